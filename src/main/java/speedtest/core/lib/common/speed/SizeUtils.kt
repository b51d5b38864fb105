package speedtest.core.lib.common.speed

import java.util.Locale

object SizeUtils {
    class SizeEntry(val value: Double)

    /** A speed in KB/s as MB/s. */
    fun formartkbSize(kb: Long) = SizeEntry(kb / 1024.0)

    fun formatDouble(value: Double): String = String.format(Locale.US, "%.2f", value)
}
