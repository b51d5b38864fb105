package com.xy.wf.lilian

import android.widget.EditText
import android.widget.TextView
import com.xy.wf.lilian.ui.mine.FeedbackActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ServerTest : AppTest() {
    private val config = File.createTempFile("config", ".json").apply { deleteOnExit() }

    private fun offer(version: String, status: Int) = config.writeText(
        """{"version_message_info": {"status": $status, "value": {"versionId": "$version",
        "versionBody": "新功能", "downloadUrl": "https://example.invalid/app.apk", "mustUpdate": false}}}"""
    )

    private fun checkUpdate(main: MainActivity): String {
        ShadowToast.reset()
        click(main.findViewById(R.id.rl_update))
        waitFor { toast() != null || ShadowDialog.getLatestDialog() != null }
        return toast() ?: ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_version).text.toString()
    }

    @Test
    fun newerVersionOpensTheUpdateDialog() {
        offer("1.1.0", 1)
        startServer(config)
        assertEquals("发现新版本 v1.1.0", checkUpdate(start()))
    }

    @Test
    fun sameVersionOrOtherStatusIsLatestNoServerFails() {
        offer("1.0.0", 1)
        startServer(config)
        val main = start<MainActivity>()
        assertEquals("您已是最新版本", checkUpdate(main))
        offer("1.1.0", 0)
        assertEquals("您已是最新版本", checkUpdate(main))
        stopServer()
        assertEquals("检查更新失败", checkUpdate(main))
    }

    @Test
    fun feedbackReachesTheServer() {
        startServer()
        val feedback = start<FeedbackActivity>()
        feedback.findViewById<EditText>(R.id.et_feedback).setText("很好用")
        click(feedback.findViewById(R.id.tv_send))
        waitFor { feedback.isFinishing }
        assertEquals("反馈已提交，感谢您的建议", toast())
        assertTrue(URL(app.getString(R.string.server_url) + "feedback").readText().contains("很好用"))
    }
}
