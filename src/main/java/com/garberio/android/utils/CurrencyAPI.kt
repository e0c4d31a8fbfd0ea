/*
 * Gives callers one shared service for fetching the latest currency rates.
 */
package com.garberio.android.utils

object CurrencyAPI {
    /**
     * Created from the shared Retrofit instance on first read, then reused.
     */
    val retrofitService: CurrencyAPIService by lazy { retrofit.create(CurrencyAPIService::class.java) }
}
