package com.wifikit.lib.core.wifi

import com.xy.wf.lilian.wfcode.WifiInfo

interface WifiStateListener {
    fun onWifiStateChange(wifiEnable: Boolean)

    fun onWiFiListChange(list: List<WifiInfo>?)

    fun onLocationPermissionDeny()

    fun onGpsPermissionDeny()
}
