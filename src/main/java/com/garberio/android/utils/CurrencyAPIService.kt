package com.garberio.android.utils

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Must end with a slash, or Retrofit rejects it and the relative path latest.json would not
 * resolve under api.
 */
private const val BASE_URL = "https://openexchangerates.org/api/"

/**
 * Build the Retrofit object with the Gson converter factory.
 */
internal val retrofit = Retrofit.Builder()
    .baseUrl(BASE_URL)
    .addConverterFactory(GsonConverterFactory.create())
    .build()

/**
 * A public interface that exposes the [getRates] method
 */
interface CurrencyAPIService {
    /**
     * Returns a Call object of type ResponseBody.
     */
    @GET("latest.json")
    fun getRates(@Query("app_id") appID: String):
            Call<ResponseBody>
}
