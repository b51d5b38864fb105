/*
 * Shows the app name and the installed version name under a fixed title; the version is empty if
 * the package reports none.
 */
package com.xy.wf.lilian.ui.mine

import android.os.Bundle
import android.widget.TextView
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.AppUtils

class AboutUsActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar("关于我们")
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_app_name).text = getString(R.string.app_name)
        findViewById<TextView>(R.id.tv_version).text = "版本 " + AppUtils.getAppVersionName()
    }
}
