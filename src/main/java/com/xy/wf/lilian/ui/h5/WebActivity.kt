package com.xy.wf.lilian.ui.h5

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.StatusBarUtil

class WebActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.web_view)
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
