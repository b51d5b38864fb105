package device.monitor.core.model.wifi

import com.wifikit.lib.core.wifi.WifiConnectChangeListener

typealias WifiListener = WifiConnectChangeListener
