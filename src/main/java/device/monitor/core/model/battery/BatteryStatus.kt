package device.monitor.core.model.battery

class BatteryStatus(private val connected: Boolean) {
    fun isConnected() = connected
}
