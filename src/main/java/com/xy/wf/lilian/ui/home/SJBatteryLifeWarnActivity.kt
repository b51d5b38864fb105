/*
 * Shows a battery life warning with a button that opens the battery health screen, and a back
 * arrow that just closes the warning.
 */
package com.xy.wf.lilian.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.StatusBarUtil

class SJBatteryLifeWarnActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_battery_life_warn
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        findViewById<View>(R.id.iv_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        // The button goes through RxUtils.doubleClick instead of a plain listener. The health
        // screen is started and this one finished, so leaving the health screen skips the warning.
        RxUtils.doubleClick(
            findViewById(R.id.tv_jiance),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    startActivity(
                        Intent(this@SJBatteryLifeWarnActivity, SJBatteryHealthyActivity::class.java)
                    )
                    finish()
                }
            })
    }
}
