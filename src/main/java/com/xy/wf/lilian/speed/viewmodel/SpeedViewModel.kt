/*
 * Runs a ping, then a streamed download, posting each stage to speedData: type 3 once, type 5
 * about every mebibyte, and type 6 once at the end. Any IOException in either stage ends the test
 * with type 6 and 0.
 */
package com.xy.wf.lilian.speed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.xy.wf.lilian.App
import com.xy.wf.lilian.R
import com.xy.wf.lilian.viewmodel.base.BaseViewModel
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Measures ping and download speed against the speed server that server_url names. */
class SpeedViewModel : BaseViewModel() {

    /** type 3: ping in ms; 5: the running speed in KB/s; 6: the end, with the average speed in KB/s. */
    class SpeedEvent(val type: Int, val value: Long)

    val speedData = MutableLiveData<SpeedEvent>()

    fun startTest() = launch {
        val server = App.instance.getString(R.string.server_url)
        try {
            val ping = withContext(Dispatchers.IO) {
                val start = System.nanoTime()
                // The whole request, connection included, is timed.
                URL(server + "ping").readBytes()
                (System.nanoTime() - start) / 1_000_000
            }
            speedData.value = SpeedEvent(3, ping)
            val average = withContext(Dispatchers.IO) {
                val start = System.nanoTime()
                var read = 0L
                var reported = 0L
                URL(server + "download?size=" + DOWNLOAD_SIZE).openStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    // Reads in 64 KiB chunks; the average uses the bytes actually received,
                    // whatever size the server sends.
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        read += n
                        if (read - reported >= REPORT_STEP) {
                            reported = read
                            val speed = kbPerSecond(read, start)
                            // This loop runs on IO, and a LiveData value may only be set on the
                            // main thread.
                            withContext(Dispatchers.Main) { speedData.value = SpeedEvent(5, speed) }
                        }
                    }
                }
                kbPerSecond(read, start)
            }
            speedData.value = SpeedEvent(6, average)
        } catch (e: IOException) {
            speedData.value = SpeedEvent(6, 0)
        }
    }

    private fun kbPerSecond(bytes: Long, startNanos: Long): Long {
        // At least 1 ns, so a very quick read never divides by zero.
        val nanos = maxOf(System.nanoTime() - startNanos, 1)
        // E.g. 8 MiB (8,388,608 bytes) in 2 s: 8,388,608 × 10⁹ / 1024 / (2 × 10⁹) = 4096 KB/s.
        return bytes * 1_000_000_000 / 1024 / nanos
    }

    companion object {
        private const val DOWNLOAD_SIZE = 8 * 1024 * 1024
        private const val REPORT_STEP = 1024 * 1024
    }
}
