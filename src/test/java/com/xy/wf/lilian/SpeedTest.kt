package com.xy.wf.lilian

import android.content.Context
import android.net.ConnectivityManager
import android.widget.ListView
import com.wifikit.lib.core.bus.WifiBus
import com.xy.wf.lilian.ui.netspeed.NetSpeedFinishActivity
import com.xy.wf.lilian.ui.netspeed.NetSpeedHistoryActivity
import com.xy.wf.lilian.ui.netspeed.NetSpeedHistoryUtils
import com.xy.wf.lilian.ui.netspeed.NetworkSpeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SpeedTest : AppTest() {
    @Test
    fun measuredTestIsSavedListedAndShown() {
        startServer()
        WifiBus.instance().notifyWifiName("Home")
        val activity = start<NetworkSpeedActivity>()
        assertEquals("Home", text(activity, R.id.tv_wifi_name))
        click(activity.findViewById(R.id.tv_start))
        waitFor { NetSpeedHistoryUtils.getNetSpeeds().isNotEmpty() }
        val saved = NetSpeedHistoryUtils.getNetSpeeds().single()
        assertEquals("Home", saved.wifiName)
        assertTrue(saved.downSpeed!!.toDouble() > 0)
        assertEquals("开始测速", text(activity, R.id.tv_start))
        val finish = start<NetSpeedFinishActivity>(nextStarted())
        assertEquals("下载 ${saved.downSpeed}MB/s", text(finish, R.id.tv_down_speed))
        assertEquals(1, start<NetSpeedHistoryActivity>().findViewById<ListView>(R.id.lv_history).adapter.count)
    }

    @Test
    fun noNetworkToastsAndStartsNothing() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = start<NetworkSpeedActivity>()
        click(activity.findViewById(R.id.tv_start))
        assertEquals("当前无网络，请连接网络", toast())
        assertEquals("开始测速", text(activity, R.id.tv_start))
    }
}
