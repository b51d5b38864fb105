package com.xy.wf.lilian.wfcode

/** One Wi-Fi network: signalLevel is 0 to 99. */
class WifiInfo {
    var ssid: String? = null
    var isConnected = false
    var security: String? = null
    var signalLevel = 0

    fun ssid() = ssid

    fun signalStrength() = signalLevel

    fun encryptionType() = security

    fun describe() = "ssid=$ssid, connected=$isConnected, security=$security, signalLevel=$signalLevel"
}
