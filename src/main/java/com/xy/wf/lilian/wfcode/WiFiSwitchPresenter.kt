package com.xy.wf.lilian.wfcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.wifikit.lib.core.wifi.WifiSwitchListener

class WiFiSwitchPresenter(context: Context?, listener: WifiSwitchListener) {
    init {
        val app = context?.applicationContext
        app?.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1) == WifiManager.WIFI_STATE_ENABLED) {
                    app.unregisterReceiver(this)
                    listener.wifiSwitchOpen()
                }
            }
        }, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }
}
