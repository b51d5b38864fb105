package com.xy.wf.lilian

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xy.wf.lilian.ui.home.WifiDetailJDYActivity
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import speedtest.core.lib.common.config.SourceConfig

class HomeTest : AppTest() {
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun home() = start<MainActivity>().also { idle(600) }

    @Test
    fun wifiOffAsksToTurnItOnAndTheButtonDoes() {
        wifi.isWifiEnabled = false
        val main = home()
        assertEquals("请打开WiFi开关", text(main, R.id.tv_wifi_state))
        click(main.findViewById(R.id.tv_wifi_state))
        assertTrue(wifi.isWifiEnabled)
    }

    @Test
    fun notConnectedButtonOpensWifiSettings() {
        wifi.isWifiEnabled = true
        val main = home()
        assertEquals("请选择一个WiFi连接", text(main, R.id.tv_wifi_name))
        click(main.findViewById(R.id.tv_wifi_state))
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().action)
        wifi.isWifiEnabled = false
        main.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        idle(2000)
        assertEquals("请打开WiFi开关", text(main, R.id.tv_wifi_state))
    }

    @Test
    fun connectedShowsSsidAndItsDetail() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val config = WifiConfiguration()
        config.SSID = "\"Home\""
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("Home")
            setNetworkId(wifi.addNetwork(config))
            setSupplicantState(SupplicantState.COMPLETED)
            setRssi(-60)
            setLinkSpeed(72)
            setInetAddress(InetAddress.getByName("127.0.0.9"))
        }
        shadowOf(wifi).setConnectionInfo(info)
        val main = home()
        assertEquals("Home", text(main, R.id.tv_wifi_name))
        assertEquals("已连接", text(main, R.id.tv_wifi_state))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_xhqd_all).visibility)
        assertEquals("Home", SourceConfig.getInstance().wifiName)
        click(main.findViewById(R.id.tv_djck))
        val detail = start<WifiDetailJDYActivity>(nextStarted())
        assertEquals("Home", text(detail, R.id.tv_wifi_name))
        assertEquals("${WifiManager.calculateSignalLevel(-60, 100)}%", text(detail, R.id.tv_wifi_strength))
        assertEquals("WPA/WPA2", text(detail, R.id.tv_wifi_encryption_type))
        assertEquals("72Mbps", text(detail, R.id.tv_wifi_most_speed))
        assertEquals("127.0.0.9", text(detail, R.id.tv_wifi_ip))
    }

    @Test
    fun leavingHomeDropsItsPendingWork() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.get().findViewById<View>(R.id.tv_mscs).performClick()
        main.destroy()
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
        idle(600)
    }
}
