/*
 * Keeps one broadcast receiver per listener and runs report both on register and on every Wi-Fi
 * broadcast. report checks in a fixed order: Wi-Fi on or off, then the location permission, then
 * GPS, and only then builds the scan list, stopping at the first denial.
 */
package com.wifikit.lib.core.wifi

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import com.xy.wf.lilian.wfcode.WifiInfo

/** Reports the Wi-Fi state to a listener when it registers and again on each change. */
object WifiHelper {
    /**
     * Keyed by listener, so each gets at most one receiver; unregister needs the same instance to
     * find it.
     */
    private val registered = HashMap<WifiStateListener, BroadcastReceiver>()

    fun register(context: Context, listener: WifiStateListener) {
        val app = context.applicationContext
        WifiConnectInfoProvider.context = app
        // A repeated register adds no receiver but still reports below.
        if (listener !in registered) {
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            registered[listener] = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = report(app, listener)
            }
            app.registerReceiver(registered[listener], filter)
        }
        // Reports at once, so the listener need not wait for a broadcast.
        report(app, listener)
    }

    fun unregister(context: Context, listener: WifiStateListener) {
        registered.remove(listener)?.let { context.applicationContext.unregisterReceiver(it) }
    }

    private fun report(context: Context, listener: WifiStateListener) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        listener.onWifiStateChange(wifiManager.isWifiEnabled)
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationPermissionDeny()
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener.onGpsPermissionDeny()
            return
        }
        val connected = WifiConnectInfoProvider.current()
        // A null scanResults is passed on as a null list.
        listener.onWiFiListChange(wifiManager.scanResults?.map {
            WifiInfo().apply {
                ssid = it.SSID
                // Every row whose SSID equals the quote-stripped connected name is marked
                // connected.
                isConnected = connected.isConnected && it.SSID == connected.ssid
                // WPA is tested first, so WPA2 strings land there; with neither WPA nor WEP the
                // row gets the open-network label.
                security = if (it.capabilities.contains("WPA")) "WPA/WPA2" else if (it.capabilities.contains("WEP")) "WEP" else "开放WIFI"
                signalLevel = WifiManager.calculateSignalLevel(it.level, 100)
            }
        })
    }
}
