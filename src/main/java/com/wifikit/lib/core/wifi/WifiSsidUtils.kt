package com.wifikit.lib.core.wifi

object WifiSsidUtils {
    /** The system gives a named SSID in double quotes. */
    fun removeQuotes(ssid: String?): String? = ssid?.removeSurrounding("\"")
}
