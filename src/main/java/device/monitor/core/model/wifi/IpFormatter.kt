package device.monitor.core.model.wifi

object IpFormatter {
    /** WifiManager gives the IPv4 address with its first byte lowest. */
    fun format(ip: Int): String = (0..3).joinToString(".") { ((ip shr (it * 8)) and 0xFF).toString() }
}
