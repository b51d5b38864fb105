package com.xy.wf.lilian.ui.home

import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.MmkvUtil
import com.xy.wf.lilian.util.StatusBarUtil
import com.xy.wf.lilian.viewmodel.YJBatteryViewModel

import device.monitor.core.model.battery.BatteryInfo
import device.monitor.core.model.battery.BatteryStatus
import helpers.view.ext.ViewResources

/**
 * The percent is -1 until the first BatteryInfo is seen, so the first one always passes the change
 * check below.
 */
class SJBatteryHealthyActivity : BaseActivity() {
    private var percent = -1
    private var isConnected = false
    override fun setLayoutId(): Int {
        return R.layout.activity_battery_healthy
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        val viewModel =
            ViewModelProviders.of(this)[YJBatteryViewModel::class.java]
        // This observer reads the stored percent and does not refresh it, so its text shows the
        // value from the last BatteryInfo.
        viewModel.batteryStatus()
            .observe(this, object : Observer<BatteryStatus> {
                override fun onChanged(batteryStatus: BatteryStatus) {
                    isConnected = batteryStatus.isConnected()
                    if (isConnected) {
                        (findViewById<View>(R.id.tv_percent) as TextView).text =
                            "正在充电：" + percent + "%"
                        (findViewById<View>(R.id.tv_charging_way) as TextView).text =
                            "充电中"
                    } else {
                        (findViewById<View>(R.id.tv_percent) as TextView).text =
                            "正在放电：" + percent + "%"
                        (findViewById<View>(R.id.tv_charging_way) as TextView).text =
                            "放电中"
                    }
                }
            })
        viewModel.batteryInfo()
            .observe(this, object : Observer<BatteryInfo> {
                override fun onChanged(batteryInfo: BatteryInfo) {
                    // Every field in this block is refreshed only when the percent differs from
                    // the last one seen. A change in voltage, temperature or current alone leaves
                    // the screen as it was.
                    if (percent != batteryInfo.percent()) {
                        percent = batteryInfo.percent()
                        (findViewById<View>(R.id.tv_percent) as TextView).text =
                            (if (isConnected) "正在充电：" else "正在放电：") + percent + "%"
                        // Good and cold health get the same background and image and differ only
                        // in label. Every other code falls to the last branch.
                        if (batteryInfo.health() == BatteryManager.BATTERY_HEALTH_GOOD) {
                            (findViewById<View>(R.id.tv_health) as TextView).text =
                                "优秀"
                            (findViewById<View>(R.id.tv_healthy_state) as TextView).text =
                                "优秀"
                            ViewResources.setHealthBackground(
                                findViewById<LinearLayout>(R.id.ll_health),
                                R.drawable.bg_health_good
                            )
                            ViewResources.setHealthImage(
                                findViewById<ImageView>(R.id.iv_healthy),
                                R.mipmap.ic_health_good
                            )
                        } else if (batteryInfo.health() == BatteryManager.BATTERY_HEALTH_COLD) {
                            (findViewById<View>(R.id.tv_health) as TextView).text =
                                "良好"
                            (findViewById<View>(R.id.tv_healthy_state) as TextView).text =
                                "良好"
                            ViewResources.setHealthBackground(
                                findViewById<LinearLayout>(R.id.ll_health),
                                R.drawable.bg_health_good
                            )
                            ViewResources.setHealthImage(
                                findViewById<ImageView>(R.id.iv_healthy),
                                R.mipmap.ic_health_good
                            )
                        } else {
                            (findViewById<View>(R.id.tv_health) as TextView).text =
                                "较差"
                            (findViewById<View>(R.id.tv_healthy_state) as TextView).text =
                                "较差"
                            ViewResources.setHealthBackground(
                                findViewById<LinearLayout>(R.id.ll_health),
                                R.drawable.bg_health_poor
                            )
                            ViewResources.setHealthImage(
                                findViewById<ImageView>(R.id.iv_healthy),
                                R.mipmap.ic_health_poor
                            )
                        }
                        (findViewById<View>(R.id.tv_charging_count) as TextView).text =
                            MmkvUtil.getInt(
                                "open_power_charging_count"
                            ).toString() + "次"
                        (findViewById<View>(R.id.tv_voltage) as TextView).text =
                            batteryInfo.voltage()
                        (findViewById<View>(R.id.tv_temp) as TextView).text =
                            batteryInfo.temperature().toString() + "°C"
                        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The current is reported in microamperes
                            val value = bm!!.getLongProperty(
                                BatteryManager.BATTERY_PROPERTY_CURRENT_NOW
                            )
                            (findViewById<View>(R.id.tv_electricity) as TextView).text =
                                Math.abs(value / 1000).toString() + "mA"
                        }
                    }
                }
            })
        findViewById<View>(R.id.iv_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
    }
}
