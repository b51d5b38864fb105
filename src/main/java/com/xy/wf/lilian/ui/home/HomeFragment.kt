/*
 * Shows the device's Wi-Fi status on a home screen and opens the tool, battery, speed-test and
 * network-detail screens. WifiHelper reports Wi-Fi on/off changes to wiFiObserver. When Wi-Fi is
 * on, showWifiOpen waits 500 ms and then reads the current connection from
 * WifiConnectInfoProvider. setConnectInfo then updates the labels, the icon, the signal area and
 * wifiState, and the status-label tap handler branches on wifiState. The connected network name is
 * sent to WifiBus from that path and from scan lists. The nested KeySignUtils derives a short hex
 * string from a SHA-256 digest of its input plus a fixed key.
 */
package com.xy.wf.lilian.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseFragment
import com.xy.wf.lilian.ui.netspeed.NetworkSpeedActivity
import com.xy.wf.lilian.ui.tools.BLBMICalculatorActivity
import com.xy.wf.lilian.ui.tools.BLCalHealthActivity
import com.xy.wf.lilian.ui.tools.BLCalSCActivity
import com.xy.wf.lilian.util.MmkvUtil
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.StatusBarUtil
import com.xy.wf.lilian.util.ToastUtils
import com.xy.wf.lilian.wfcode.WiFiSwitchPresenter
import com.xy.wf.lilian.wfcode.WifiInfo
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.wifikit.lib.core.bus.WifiBus
import com.wifikit.lib.core.util.ActivityUtils
import com.wifikit.lib.core.wifi.WifiConnectChangeListener
import com.wifikit.lib.core.wifi.WifiConnectInfo
import com.wifikit.lib.core.wifi.WifiConnectInfoProvider
import com.wifikit.lib.core.wifi.WifiHelper
import com.wifikit.lib.core.wifi.WifiSsidUtils
import com.wifikit.lib.core.wifi.WifiStateListener
import com.wifikit.lib.core.wifi.WifiSwitchListener
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : BaseFragment(), WifiConnectChangeListener {

    /**
     * Set only by onWifiStateChange. While it is false, setConnectInfo returns early, so
     * connection info is ignored until the listener has reported Wi-Fi as enabled.
     */
    private var wifiOpen: Boolean = false
    /**
     * Cleared only when the listener reports that location permission was denied. It is set back
     * to true once the speed-test permission request succeeds.
     */
    private var wifiLoca: Boolean = true // 默认有定位权限
    /**
     * Decides what a tap on tv_wifi_state does: -1 turns Wi-Fi on, 0 opens the system Wi-Fi
     * settings, and 1 does nothing.
     */
    private var wifiState = 1 // -1关闭 0未连接 1已连接
    /**
     * Posts the delayed connection reads on the main thread. onDestroy removes every pending
     * callback.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun setLayoutResId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Re-reads the connection through the same 500 ms delayed path that runs when Wi-Fi turns on.
     */
    override fun connectChange(status: String) {
        showWifiOpen()

    }

    override fun initData() {

    }

    override fun initView() {
        MmkvUtil.set("isFirst1",true)
        StatusBarUtil.setPaddingSmart(requireActivity(),rl_home_top)

        // Registering here delivers the first on/off state, which drives the initial labels.
        WifiHelper.register(context!!,wiFiObserver)

        refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh re-registers the same observer to get fresh state. It finishes
                // the refresh at once, without waiting for that state to arrive.
                WifiHelper.register(context!!,wiFiObserver)
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })

        RxUtils.doubleClick(tv_wifi_state,object : RxUtils.OnEvent{
            override fun onEventClick() {
                if(wifiState==-1){
                    wifiSwitchListener()
                    // wifiSwitchListener runs before the enable request, so the presenter's open
                    // callback can re-register the observer. The safe cast gives null and skips
                    // the request when context is missing.
                    val wifiManager =context?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    wifiManager?.isWifiEnabled = true

                }else if(wifiState==0){
                    val intent =  Intent(Settings.ACTION_WIFI_SETTINGS)
                    // Request code 222 tags the return from the system settings screen.
                    startActivityForResult(intent,222)
                }

            }

        })


        RxUtils.doubleClick(iv_bmi,object :RxUtils.OnEvent{
            override fun onEventClick() {
                startActivity<BLBMICalculatorActivity>()
            }

        })

        RxUtils.doubleClick(iv_stature,object :RxUtils.OnEvent{
            override fun onEventClick() {
                startActivity<BLCalSCActivity>()
            }

        })

        RxUtils.doubleClick(iv_heath,object :RxUtils.OnEvent{
            override fun onEventClick() {
                startActivity<BLCalHealthActivity>()
            }

        })

        RxUtils.doubleClick(tv_ljxf,object :RxUtils.OnEvent{
            override fun onEventClick() {
                ActivityUtils.start(requireActivity()){
                    // Request code 888 tags the result from the battery warning screen.
                    startActivityForResult(Intent(requireActivity(),SJBatteryLifeWarnActivity::class.java),888)
                }
            }

        })

        RxUtils.doubleClick(tv_mscs,object : RxUtils.OnEvent{
            override fun onEventClick() {
                // Opens the speed test directly unless location was reported as denied. Otherwise
                // it asks for fine location first.
                if(wifiLoca){
                    ActivityUtils.start(requireActivity()){
                        startActivity<NetworkSpeedActivity>()
                    }
                }else{
                    SoulPermission.getInstance()
                        .checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION), object : CheckRequestPermissionsListener {
                            override fun onAllPermissionOk(permissions: Array<out Permission>) {
                                wifiLoca = true
                                // After the grant, it waits 500 ms and refreshes the labels and
                                // the bus name, as showWifiOpen does, before opening the speed
                                // test. A null or empty ssid is sent as "未知".
                                handler.postDelayed({
                                    val info = WifiConnectInfoProvider.current()
                                    setConnectInfo(info)
                                    val wifiName =if (info.ssid.isNullOrEmpty()) "未知" else info.ssid
                                    WifiBus.instance().notifyWifiName(wifiName)
                                    ActivityUtils.start(requireActivity()){
                                        startActivity<NetworkSpeedActivity>()
                                    }
                                }, 500)
                            }

                            override fun onPermissionDenied(permissions: Array<out Permission>) {
                                ToastUtils.showShort("获取网络信息，需要给予相关的位置权限")
                            }
                        })
                }
            }

        })


        RxUtils.doubleClick(tv_ljjc,object : RxUtils.OnEvent{
            override fun onEventClick() {
                ActivityUtils.start(requireActivity()){
                    startActivity(Intent(requireActivity(),SJBatteryHealthyActivity::class.java))
                }
            }

        })

        RxUtils.doubleClick(tv_djck,object : RxUtils.OnEvent{
            override fun onEventClick() {
                // Location permission is requested on every tap, whatever wifiLoca holds.
                SoulPermission.getInstance()
                    .checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION), object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(permissions: Array<out Permission>) {
                            ActivityUtils.start(requireActivity()) {
                                // mWifiInfo is filled only by getConnectWifiInfo, so while it is
                                // null the tap opens nothing.
                                mWifiInfo?.let {
                                    WifiDetailJDYActivity.actionStart(requireActivity(),it,this@HomeFragment)
                                }
                            }
                        }

                        override fun onPermissionDenied(permissions: Array<out Permission>) {
                            ToastUtils.showShort("获取网络信息，需要给予相关的位置权限")
                        }
                    })
            }

        })

    }

    var mWifiInfo : WifiInfo? = null
    /**
     * Registered on view setup, on refresh and after Wi-Fi is switched on. It is unregistered in
     * onDestroy.
     */
    private val wiFiObserver = object : WifiStateListener {
        override fun onWifiStateChange(wifiEnable: Boolean) {
            Log.e("home","onWifiStateChange"+wifiEnable)
            // Stored before the UI update so that setConnectInfo's early return sees the new
            // value.
            wifiOpen = wifiEnable
            if (wifiEnable) {
                showWifiOpen()
            } else {
                showWifiClose()
            }

        }

        override fun onWiFiListChange(list: List<WifiInfo>?) {
            // Null or empty scan lists are dropped, so the bus keeps the last name it received.
            if(!list.isNullOrEmpty()){
                saveWifiName(list)
            }
        }

        override fun onLocationPermissionDeny() {
            wifiLoca = false
        }

        override fun onGpsPermissionDeny() {

        }

        fun onGpsStateChange(open: Boolean) {

        }

    }
    override fun onDestroy() {
        // Pending delayed reads are removed before teardown so they cannot touch views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        WifiHelper.unregister(requireContext(), wiFiObserver)
        super.onDestroy()
    }
    /**
     * Replaces mWifiInfo with a new object whenever connectionInfo is non-null. The object is
     * assigned before the loop, so it exists even if no configured network matches.
     */
    private fun getConnectWifiInfo(){
        val wifiManager =
            requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo = wifiManager!!.connectionInfo
        if (wifiInfo != null) {
            val info = WifiInfo()
            mWifiInfo = info
            val wificonfiguration = wifiManager.configuredNetworks
            for (i in wificonfiguration.indices) {
                val configSSID = WifiSsidUtils.removeQuotes(wificonfiguration[i].SSID)
                val connectSSID =
                    WifiSsidUtils.removeQuotes(wifiInfo.ssid)
                // Written on every pass, so the ssid is set even when no configuration matches.
                info.ssid = connectSSID
                // A match needs the same quote-stripped SSID, the same networkId and a COMPLETED
                // supplicant state. The first match fills in the details and ends the loop.
                if (connectSSID == configSSID && wifiInfo.networkId == wificonfiguration[i].networkId && wifiInfo.supplicantState == SupplicantState.COMPLETED) {
                    info.isConnected = true
                    // WPA_EAP or WPA_PSK means WPA. Otherwise a first WEP key means WEP, and
                    // anything else counts as open.
                    info.security =
                        if (wificonfiguration[i].allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_EAP]||wificonfiguration[i].allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] ) "WPA/WPA2" else if (wificonfiguration[i].wepKeys[0] != null) "WEP" else "开放WIFI"
                    //计算信号强度
                    val rssi = wifiInfo.rssi
                    // With 100 levels the result lies from 0 to 99. A stronger (less negative)
                    // rssi gives a higher level.
                    val signalLevel = WifiManager.calculateSignalLevel(rssi, 100)
                    info.signalLevel = signalLevel
                    Log.e(
                        "123:",
                        wifiInfo.ssid + ",wifiInfo=" + info.describe() + "--rssi=" + signalLevel + "--connectSSID=" + connectSSID
                    )

                    break
                }
            }
        }else{
            mWifiInfo =null
        }
    }

    /**
     * connectInfo is force-unwrapped, so a null value throws once Wi-Fi is marked open.
     */
    fun setConnectInfo(connectInfo: WifiConnectInfo?) {
        if (!wifiOpen) return
        if (connectInfo!!.isConnected) {
            getConnectWifiInfo()
            tv_wifi_name.text = connectInfo.ssid
            ll_connect.setImageResource(R.drawable.icon_lianjie)
            // A connection that reports "unknown ssid" still counts as connected, but the signal
            // area stays hidden.
            if(connectInfo.ssid =="unknown ssid"){
                refreshUi(3)
            }else{
                refreshUi(4)
            }
            // Setting 1 makes later taps on the status label do nothing until the state changes.
            wifiState =1
            tv_wifi_state.text="已连接"
        } else {
            ll_connect.setImageResource(R.drawable.icon_duankai)
            refreshUi(3)
            wifiState =0
            tv_wifi_name.text="请选择一个WiFi连接"
            tv_wifi_state.text="立即连接"
        }
    }


    /**
     * Only state 4 shows the signal area. Every other value, such as the 3 used by the callers,
     * hides it.
     */
    private fun refreshUi(state: Int){
        if(state!=4){
            rl_xhqd_all.visibility = View.GONE
        }else{
            rl_xhqd_all.visibility = View.VISIBLE
        }
    }

    fun showWifiClose() {

        ll_connect.setImageResource(R.drawable.icon_duankai)
        refreshUi(3)
        // Setting -1 makes the next tap on the status label turn Wi-Fi on.
        wifiState =-1
        tv_wifi_name.text="请打开WiFi开关，获取更多免费WiFi"
        tv_wifi_state.text="请打开WiFi开关"
    }

    fun showWifiOpen() {

        // The 500 ms delay runs before WifiConnectInfoProvider is read. If the fragment is
        // destroyed first, onDestroy removes this callback.
        handler.postDelayed({
            val info = WifiConnectInfoProvider.current()
            setConnectInfo(info)

            val wifiName =if (info.ssid.isNullOrEmpty()) "未知" else info.ssid
            WifiBus.instance().notifyWifiName(wifiName)
        }, 500)

    }

    object KeySignUtils {

        const val MY_KEY = "YOUR_SIGN_KEY"

        /**
         * The 0xFF mask turns negative bytes into 0..255, and single digits get a leading zero.
         * For example, 10 becomes "0a" and -1 becomes "ff", so a 32-byte digest gives 64
         * characters.
         */
        private fun byte2Hex(bytes: ByteArray): String {
            val buf = StringBuffer()
            for (aByte in bytes) {
                val hex = Integer.toHexString(aByte.toInt() and 0xFF)
                if (hex.length == 1) {
                    buf.append("0")
                }
                buf.append(hex)
            }
            return buf.toString()
        }

        /**
         * Hashes the UTF-8 bytes of data. If either exception is caught, it returns an empty
         * string.
         */
        private fun getSHA256(data: String): String {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(data.toByteArray(charset("UTF-8")))
                val sha256Digest = messageDigest.digest()
                return byte2Hex(sha256Digest)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return ""
        }


        /**
         * Appends MY_KEY to data before hashing. From the 64-character hex digest it returns
         * characters 10 through 19, which is ten characters. If hashing fails, it returns an empty
         * string.
         */
        fun getValue(data:String): String {
            val sha256Hex = getSHA256(data+MY_KEY)
            Log.e("sign--111", sha256Hex)
            if (sha256Hex.isEmpty()) return ""
            return sha256Hex.substring(10,20)
        }
    }


    private fun wifiSwitchListener() {
        // When the presenter reports that Wi-Fi has been switched on, the observer is registered
        // again so the new state reaches the UI.
        WiFiSwitchPresenter(context, object : WifiSwitchListener {

            override fun wifiSwitchOpen() {
                WifiHelper.register(
                        context!!,
                        wiFiObserver
                )

            }
        })
    }



    /**
     * Takes the first connected entry. If there is none, or its ssid is empty, it sends "未知", so
     * target is never null and the bus always gets a name.
     */
    private fun saveWifiName(list: List<WifiInfo>) {
        val wifiInfo = list.firstOrNull { it.isConnected }
        val target = if (wifiInfo?.ssid.isNullOrEmpty())"未知" else wifiInfo?.ssid
        target?.let {
            WifiBus.instance().notifyWifiName(it)
        }
    }



}
