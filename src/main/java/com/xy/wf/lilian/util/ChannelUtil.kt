/*
 * Returns the CHANNEL manifest meta-data string, or "" when there is no meta-data, no such key, or
 * a non-string value.
 */
package com.xy.wf.lilian.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }
}
