/*
 * Shows the title extra in the title bar and loads the url extra in a WebView; with no url extra
 * nothing is loaded.
 */
package com.xy.wf.lilian.ui.h5

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity

class WebActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar(intent.getStringExtra("title"))
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.web_view)
        // Setting a WebViewClient keeps followed links inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
