/*
 * Shows the battery's charge state, level, health, charge count, voltage, temperature and current,
 * fed by two LiveData streams from YJBatteryViewModel. The status observer stores whether power is
 * connected and the info observer stores the level. Each observer rewrites the level line from
 * both stored fields, so the label is right whichever stream emits first. The info observer
 * redraws the rest of the screen only when the level changes, and the back arrow closes the
 * screen.
 */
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

class SJBatteryHealthyActivity : BaseActivity() {
    /**
     * Last level shown. Starting at -1 makes the first reading count as a change in the info
     * observer, unless percent() itself reports -1.
     */
    private var percent = -1
    /**
     * Set by the status observer and read by the info observer when it rebuilds the level line
     * with the charging or discharging prefix.
     */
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
        viewModel.batteryStatus()
            .observe(this, object : Observer<BatteryStatus> {
                override fun onChanged(batteryStatus: BatteryStatus) {
                    isConnected = batteryStatus.isConnected()
                    if (isConnected) {
                        // This uses the stored level, so if status arrives before any info the
                        // line reads "正在充电：-1%" until the first level comes in.
                        findViewById<TextView>(R.id.tv_percent).text =
                            "正在充电：" + percent + "%"
                        findViewById<TextView>(R.id.tv_charging_way).text =
                            "充电中"
                    } else {
                        findViewById<TextView>(R.id.tv_percent).text =
                            "正在放电：" + percent + "%"
                        findViewById<TextView>(R.id.tv_charging_way).text =
                            "放电中"
                    }
                }
            })
        viewModel.batteryInfo()
            .observe(this, object : Observer<BatteryInfo> {
                override fun onChanged(batteryInfo: BatteryInfo) {
                    // Health, charge count, voltage, temperature and current are refreshed only
                    // inside this check. A change in any of them alone stays off screen until the
                    // level moves.
                    if (percent != batteryInfo.percent()) {
                        percent = batteryInfo.percent()
                        findViewById<TextView>(R.id.tv_percent).text =
                            (if (isConnected) "正在充电：" else "正在放电：") + percent + "%"
                        // Good and cold health get the same background and image and differ only
                        // in label. Every other code falls to the last branch.
                        if (batteryInfo.health() == BatteryManager.BATTERY_HEALTH_GOOD) {
                            findViewById<TextView>(R.id.tv_health).text =
                                "优秀"
                            findViewById<TextView>(R.id.tv_healthy_state).text =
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
                            findViewById<TextView>(R.id.tv_health).text =
                                "良好"
                            findViewById<TextView>(R.id.tv_healthy_state).text =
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
                            findViewById<TextView>(R.id.tv_health).text =
                                "较差"
                            findViewById<TextView>(R.id.tv_healthy_state).text =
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
                        // The charge count is read from MMKV under this key and shown with the 次
                        // suffix. The count is only read here.
                        findViewById<TextView>(R.id.tv_charging_count).text =
                            MmkvUtil.getInt(
                                "open_power_charging_count"
                            ).toString() + "次"
                        findViewById<TextView>(R.id.tv_voltage).text =
                            batteryInfo.voltage()
                        // The value from temperature() is shown as returned, with a °C suffix
                        // added.
                        findViewById<TextView>(R.id.tv_temp).text =
                            batteryInfo.temperature().toString() + "°C"
                        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The current is reported in microamperes
                            val value = bm!!.getLongProperty(
                                BatteryManager.BATTERY_PROPERTY_CURRENT_NOW
                            )
                            // Integer division to milliamps truncates, and abs then drops the
                            // sign. For example, -1234567 µA becomes -1234 and is shown as 1234mA,
                            // so charging and discharging both display a positive current.
                            findViewById<TextView>(R.id.tv_electricity).text =
                                Math.abs(value / 1000).toString() + "mA"
                        }
                    }
                }
            })
        // The back arrow only finishes this screen and passes no result.
        findViewById<View>(R.id.iv_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
    }
}
