/*
 * Stores the whole history as one JSON array under a single key.
 */
package com.xy.wf.lilian.ui.netspeed

import com.google.gson.Gson
import com.xy.wf.lilian.util.MmkvUtil

/** The finished speed tests, newest first, kept across restarts. */
object NetSpeedHistoryUtils {
    private const val KEY = "net_speed_history"

    fun addNetSpeed(bean: NetSpeedBean) {
        // Prepends the new result and rewrites the full list each time.
        MmkvUtil.set(KEY, Gson().toJson(listOf(bean) + getNetSpeeds()))
    }

    fun getNetSpeeds(): List<NetSpeedBean> {
        // Nothing stored yet reads as an empty list.
        val json = MmkvUtil.getString(KEY) ?: return emptyList()
        return Gson().fromJson(json, Array<NetSpeedBean>::class.java).toList()
    }
}
