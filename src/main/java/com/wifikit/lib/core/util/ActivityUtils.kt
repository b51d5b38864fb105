/*
 * Runs the given block at once, on the calling thread, and does nothing else.
 */
package com.wifikit.lib.core.util

import android.app.Activity

object ActivityUtils {
    fun start(activity: Activity, block: () -> Unit) = block()
}
