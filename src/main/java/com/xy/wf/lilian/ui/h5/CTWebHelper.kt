/*
 * Opens WebActivity with a title and a URL built from server_url; e.g. key about gives server_url
 * + "h5/about.html".
 */
package com.xy.wf.lilian.ui.h5

import android.content.Context
import android.content.Intent
import com.xy.wf.lilian.R

object CTWebHelper {
    fun showWeb(context: Context, key: String, title: String) {
        val url = context.getString(R.string.server_url) + "h5/" + key + ".html"
        context.startActivity(Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url))
    }
}
