package com.wifikit.lib.core.wifi

object WifiSsidUtils {
    /** The system gives a named SSID in double quotes. */
    fun removeQuotes(ssid: String?): String? =
        if (ssid != null && ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid.substring(1, ssid.length - 1) else ssid
}
