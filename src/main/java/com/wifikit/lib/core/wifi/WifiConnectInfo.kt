/*
 * One connection reading; WifiConnectInfoProvider leaves ssid null whenever isConnected is false.
 */
package com.wifikit.lib.core.wifi

class WifiConnectInfo(val isConnected: Boolean, val ssid: String?)
