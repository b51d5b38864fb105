package com.xy.wf.lilian

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import appsdk.core.settings.shared.config.UserConfig
import com.xy.wf.lilian.ui.h5.WebActivity
import com.xy.wf.lilian.ui.mine.AboutUsActivity
import com.xy.wf.lilian.ui.mine.FeedbackActivity
import com.xy.wf.lilian.ui.mine.MineActivity
import com.xy.wf.lilian.ui.mine.UsageDialogActivityTT
import com.xy.wf.lilian.util.MmkvUtil
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MineTest : AppTest() {
    @Test
    fun eachRowOpensItsScreen() {
        val main = start<MainActivity>()
        for ((row, screen) in listOf(R.id.rl_xyzc to MineActivity::class, R.id.rl_gywm to AboutUsActivity::class,
            R.id.rl_yjfk_mine to FeedbackActivity::class, R.id.rl_sdk to WebActivity::class, R.id.rl_detailed to WebActivity::class)) {
            click(main.findViewById(row))
            assertEquals(screen.java.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun agreementPageComesFromTheServer() {
        startServer()
        click(start<MineActivity>().findViewById(R.id.rl_ys))
        val web = start<WebActivity>(nextStarted())
        assertEquals("隐私政策", text(web, R.id.tv_title))
        val url = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url.endsWith("privacy_agreement.html") && URL(url).readText().contains("隐私政策"))
    }

    private fun clearsAndCloses(row: Int, confirmations: Int) {
        MmkvUtil.set("permission", 1)
        UserConfig.instance.isAgreed = true
        val mine = start<MineActivity>()
        click(mine.findViewById(row))
        repeat(confirmations) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
            idle()
        }
        assertFalse(mine.isFinishing)
        idle(3000)
        assertEquals(0, MmkvUtil.getInt("permission"))
        assertFalse(UserConfig.instance.isAgreed)
        assertTrue(mine.isFinishing)
    }

    @Test
    fun accountDeletionAfterTwoConfirmations() = clearsAndCloses(R.id.rl_delete, 2)

    @Test
    fun consentRevocation() = clearsAndCloses(R.id.rl_delete_user, 1)

    @Test
    fun switchSurvivesANewStart() {
        start<MineActivity>().findViewById<CheckBox>(R.id.cb_switch).performClick()
        assertFalse(start<MineActivity>().findViewById<CheckBox>(R.id.cb_switch).isChecked)
    }

    @Test
    fun aboutUsShowsNameAndVersion() {
        val about = start<AboutUsActivity>()
        assertEquals(app.getString(R.string.app_name), text(about, R.id.tv_app_name))
        assertEquals("版本 1.0.0", text(about, R.id.tv_version))
    }

    @Test
    fun usageGuideRunsItsAnimation() = assertTrue(start<UsageDialogActivityTT>().drawable!!.isRunning)
}
