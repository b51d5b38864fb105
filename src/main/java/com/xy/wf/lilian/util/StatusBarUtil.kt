/*
 * Pads a view below a translucent status bar and turns the bar's icons dark.
 */
package com.xy.wf.lilian.util

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    /** Pads the view below the status bar when the window draws behind it. */
    fun setPaddingSmart(activity: Activity, view: View) {
        if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == 0) return
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // The height is added to the current top padding, so each call adds it again.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun darkMode(activity: Activity) {
        val decor = activity.window.decorView
        // The OR keeps every other visibility flag already set.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
