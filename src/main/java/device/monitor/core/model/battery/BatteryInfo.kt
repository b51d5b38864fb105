package device.monitor.core.model.battery

/** One battery reading: voltage in mV and temperature in tenths of a °C, as the system gives them. */
class BatteryInfo(private val percent: Int, private val health: Int, private val voltage: Int, private val temperature: Int) {
    fun percent() = percent

    fun health() = health

    fun voltage() = String.format("%.2fV", voltage / 1000f)

    fun temperature() = temperature / 10f
}
