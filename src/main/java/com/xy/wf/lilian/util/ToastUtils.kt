package com.xy.wf.lilian.util

import android.widget.Toast
import com.xy.wf.lilian.App

object ToastUtils {
    fun showShort(message: String) = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()

    fun showLong(message: String) = Toast.makeText(App.instance, message, Toast.LENGTH_LONG).show()
}
