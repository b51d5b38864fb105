/*
 * Returns the device model name that Build.MODEL reports.
 */
package com.xy.wf.lilian.util

import android.os.Build

object DeviceUtils {
    fun getModel(): String = Build.MODEL
}
