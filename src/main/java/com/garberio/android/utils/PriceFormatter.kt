package com.garberio.android.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    /**
     * Formats an amount already converted into the given ISO currency, e.g. 126.968 and "CAD"
     * give "CA$126.97".
     */
    fun format(amount: Double, currency: String): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        // An unknown ISO code makes Currency.getInstance throw IllegalArgumentException. Locale.US
        // only fixes the symbol placement and separators.
        formatter.currency = Currency.getInstance(currency)
        formatter.minimumFractionDigits = 2
        formatter.maximumFractionDigits = 2
        return formatter.format(amount)
    }
}
