/*
 * Reads WifiManager anew on each current() call; nothing is cached between calls.
 */
package com.wifikit.lib.core.wifi

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager

/**
 * Reads the current Wi-Fi connection from the system; WifiHelper.register gives it the context.
 * The system's "<unknown ssid>" (no location permission) comes as "unknown ssid".
 */
object WifiConnectInfoProvider {
    /**
     * Because it is lateinit, calling current() before any WifiHelper.register throws.
     */
    internal lateinit var context: Context

    fun current(): WifiConnectInfo {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        // A network id of -1 or an unfinished supplicant handshake counts as not connected.
        val connected = wifiManager.isWifiEnabled && info != null && info.networkId != -1 &&
            info.supplicantState == SupplicantState.COMPLETED
        // Quotes come off first, so a quoted "Home" ends as Home.
        return WifiConnectInfo(connected, if (connected) WifiSsidUtils.removeQuotes(info.ssid)?.removeSurrounding("<", ">") else null)
    }
}
