/*
 * Every screen passes through onCreate here: it is added to ActivityUtil's list, its layout is
 * set, then initView and initData run in that order; onDestroy takes it off the list.
 */
package com.xy.wf.lilian.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xy.wf.lilian.R
import com.xy.wf.lilian.util.ActivityUtil
import com.xy.wf.lilian.util.StatusBarUtil

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        ActivityUtil.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /** Sets up layout_title's bar: its title, and back closes the screen. */
    fun setTitleBar(title: String?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}
