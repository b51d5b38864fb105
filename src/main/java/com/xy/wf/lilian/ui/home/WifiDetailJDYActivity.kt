/*
 * Shows details of one Wi-Fi network that is handed over through a companion field instead of
 * Intent extras. Callers must use actionStart, which stores the network and an optional listener
 * before starting the screen. initData fills in the name, strength and encryption from the stored
 * network. For a connected network it also shows the link speed and IP address, read from the
 * system's current connection.
 */
package com.xy.wf.lilian.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.StatusBarUtil
import com.xy.wf.lilian.wfcode.WifiInfo

import device.monitor.core.model.wifi.IpFormatter
import device.monitor.core.model.wifi.WifiListener

class WifiDetailJDYActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_wifi_detail
    }

    /**
     * With no stored network the safe calls give null, so the strength text becomes "null%" and
     * the else branch shows the connect label.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_wifi_name).text = mWifiInfo?.ssid()
        findViewById<TextView>(R.id.tv_wifi_strength).text = "${mWifiInfo?.signalStrength()}%"
        findViewById<TextView>(R.id.tv_wifi_encryption_type).text = mWifiInfo?.encryptionType()
        if (mWifiInfo != null && mWifiInfo!!.isConnected) {
            findViewById<TextView>(R.id.tv_connect_or_disconnect).text = "断开连接"
            findViewById<LinearLayout>(R.id.ll_wifi_ip).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_wifi_speed).visibility = View.VISIBLE
            // Speed and IP come from WifiManager's current connection, not from mWifiInfo. They
            // describe whatever network the device is on at that moment.
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val speed = wifiInfo.linkSpeed
            findViewById<TextView>(R.id.tv_wifi_most_speed).text = "${speed}Mbps"
            // ipAddress is an Int, and IpFormatter turns it into the text shown.
            findViewById<TextView>(R.id.tv_wifi_ip).text = IpFormatter.format(wifiInfo.ipAddress)
        } else {
            findViewById<TextView>(R.id.tv_connect_or_disconnect).text = "立即连接"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_com_title))
        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener {
            finish()
        }
    }

    /**
     * These fields outlive any one screen instance. Each actionStart call overwrites the network
     * and listener left by the previous one.
     */
    companion object {
        private var mWifiInfo: WifiInfo? = null
        /**
         * Public so other code can read the listener given to actionStart. It is null when none
         * was passed.
         */
        var listener: WifiListener? = null
        fun actionStart(activity: Activity, wifiInfo: WifiInfo, wifiListener: WifiListener?) {
            mWifiInfo = wifiInfo
            listener = wifiListener
            val intent = Intent(activity, WifiDetailJDYActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
