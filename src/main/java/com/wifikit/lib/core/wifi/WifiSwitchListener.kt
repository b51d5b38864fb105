package com.wifikit.lib.core.wifi

interface WifiSwitchListener {
    fun wifiSwitchOpen()
}
