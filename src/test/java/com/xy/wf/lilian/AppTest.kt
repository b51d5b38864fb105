package com.xy.wf.lilian

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import java.net.Socket
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var server: Process? = null
    val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun tearDown() {
        stopServer()
        stopKoin()
    }

    fun startServer(config: File? = null) {
        server = ProcessBuilder(listOfNotNull("python3", "stubs/server/server.py", "18080", config?.path)).inheritIO().start()
        waitFor { runCatching { Socket("127.0.0.1", 18080).close() }.isSuccess }
    }

    fun stopServer() {
        server?.destroy()
        server?.waitFor()
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun click(view: View) {
        idle(1000)
        view.performClick()
        idle()
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
            idle(100)
        }
    }

    inline fun <reified T : Activity> start(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
