/*
 * Runs one network speed test screen. The start button first checks for a network connection and
 * shows an ad, then calls startSpeed, which gets the SpeedViewModel, starts its test and observes
 * its speedData events. Ping and progress events update the on-screen counters and the mSpeedInfo
 * record. The end event waits 500 ms, then saves a history entry built from the displayed texts,
 * resets the screen with reStart and opens the finish screen after another ad. The start button's
 * label acts as the state flag: reStart sets the idle label, and the click handler only goes ahead
 * while that label is shown.
 */
package com.xy.wf.lilian.ui.netspeed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.xy.wf.lilian.R
import com.xy.wf.lilian.speed.viewmodel.SpeedViewModel
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.DateUtils
import com.xy.wf.lilian.util.DeviceUtils
import com.xy.wf.lilian.util.MmkvUtil
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.StatusBarUtil
import com.xy.wf.lilian.util.ToastUtils
import com.xy.wf.lilian.util.isInternetAvailable
import java.util.Date
import kotlinx.android.synthetic.main.activity_net_speed_test.*
import speedtest.core.lib.common.speed.model.SpeedInfo
import speedtest.core.lib.common.config.SourceConfig
import speedtest.core.lib.common.speed.SizeUtils
import speedtest.core.lib.common.ad.AdUtils

class NetworkSpeedActivity : BaseActivity() {
    /**
     * Created on the main thread's looper; it only carries the delayed end-of-test work, and
     * onDestroy clears it.
     */
    private val handler = Handler()
    private lateinit var mSpeedViewModel: SpeedViewModel
    /**
     * Replaced by a new SpeedInfo on each startSpeed call, so ping, max speed and average only
     * describe the current run.
     */
    private lateinit var mSpeedInfo: SpeedInfo

    override fun setLayoutId(): Int {
        return R.layout.activity_net_speed_test
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.ll_net_speed_top))
        MmkvUtil.set("isFirst", true)
        MmkvUtil.set("isFirst1", true)
        iv_back.setOnClickListener {
            finish()
        }
        RxUtils.doubleClick(tv_start, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (!isInternetAvailable()) {
                    ToastUtils.showLong("当前无网络，请连接网络")
                    return
                }
                // Compares the label with the idle text set in reStart. Changing it to the
                // in-progress text at once makes later taps skip this block until the test ends
                // and reStart restores the idle label.
                if (tv_start.text == "开始测速") {
                    tv_start.text = "测速中..."
                    AdUtils.runAfterAd(this@NetworkSpeedActivity) {
                        startSpeed()
                    }
                }
            }
        })
        
        RxUtils.doubleClick(iv_history, object : RxUtils.OnEvent {
            override fun onEventClick() {
                AdUtils.runAfterHistoryAd(this@NetworkSpeedActivity) {
                    startActivity(Intent(this@NetworkSpeedActivity, NetSpeedHistoryActivity::class.java))
                }
            }
        })
        // Fills the zero values and the idle label that the start handler checks for.
        reStart()
    }

    private fun reStart() {
        tv_wifi_name.text = SourceConfig.getInstance().wifiName
        tv_speed.text = "0"
        tv_down_speed.text = "0"
        tv_up_speed.text = "0"
        tv_nds.text = "0"
        tv_start.text = "开始测速"
    }

    private fun startSpeed() {
        tv_nds.setRange("10", "20")
        tv_nds.setDuration(2000)
        tv_up_speed.setRange("1.00", "20.00")
        tv_up_speed.setDuration(2000)

        tv_down_speed.setRange("1", "20")
        tv_down_speed.setDuration(2000)

        // ViewModelProviders returns the same SpeedViewModel instance for this activity each time
        // startSpeed runs, and observe is called again on each run.
        mSpeedViewModel = ViewModelProviders.of(this@NetworkSpeedActivity).get(SpeedViewModel::class.java)
        mSpeedViewModel.startTest()
        mSpeedInfo = SpeedInfo()
        mSpeedViewModel.speedData.observe(this@NetworkSpeedActivity, Observer { speedEvent ->
            if (speedEvent != null) {
                val fl = 1 + Math.random() * 20
                tv_down_speed.text = "" + fl.toInt().toString()
                when (speedEvent.type) {
                    3 //ping
                    -> {
                        val ts = speedEvent.value
                        // A ping of zero or below is shown as 0.00 and recorded as -1 instead of
                        // the raw value.
                        if (ts > 0) {
                            tv_nds.setText("" + ts)
                            mSpeedInfo.nds = ts
                        } else {
                            tv_nds.setText("0.00")
                            mSpeedInfo.nds = -1
                        }
                    }
                    5 //速度
                    -> {
                        val values = speedEvent.value;
                        // formartkbSize turns the raw value into a size entry. formatDouble of its
                        // value is shown in both tv_speed and tv_up_speed and also stored in
                        // SourceConfig as a Float.
                        val transSpeedEntry = SizeUtils.formartkbSize(values.toLong());
                        tv_speed.text = SizeUtils.formatDouble(transSpeedEntry.value)
                        tv_up_speed.setText("" + SizeUtils.formatDouble(transSpeedEntry.value).toString())

                        // Keeps the highest raw value of this run, not the formatted one. For
                        // example, events of 300, 800 and 500 leave maxSpeed at 800.
                        if (speedEvent.value > mSpeedInfo.maxSpeed) {
                            mSpeedInfo.maxSpeed = speedEvent.value
                        }
                        SourceConfig.getInstance().speed = SizeUtils.formatDouble(transSpeedEntry.value).toFloat()
                    }
                    6 //end
                    -> {
                        val avgSpeed = speedEvent.value
                        mSpeedInfo.avgSpeed = avgSpeed
                        // Runs 500 ms after the end event. removeCallbacksAndMessages then drops
                        // any other pending posts, and the bean reads the texts shown at that
                        // moment, so history stores the displayed values rather than mSpeedInfo.
                        handler.postDelayed({
                            handler.removeCallbacksAndMessages(null)
                            ToastUtils.showLong("测速完成")
                            val bean = NetSpeedBean()
                            bean.wifiName = tv_wifi_name.text.toString()
                            bean.downSpeed = tv_up_speed.text.toString()
                            bean.upSpeed = tv_down_speed.text.toString()
                            bean.nds = tv_nds.text.toString()
                            bean.deviceName = DeviceUtils.getModel()
                            bean.createTime = DateUtils.dateToStr(Date(), "yyyy-MM-dd HH:mm")
                            NetSpeedHistoryUtils.addNetSpeed(bean)
                            // reStart runs before the finish ad is requested, so the screen is
                            // already idle and the start button works again by the time the finish
                            // screen opens.
                            reStart()

                            AdUtils.runAfterFinishAd(this@NetworkSpeedActivity) {
                                val intent = Intent(this@NetworkSpeedActivity, NetSpeedFinishActivity::class.java)
                                intent.putExtra("netspeetbean", bean)
                                startActivity(intent)
                            }
                        }, 500)
                    }
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending end-of-test post so it cannot save history or start the finish screen
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
