/*
 * Every call looks up the "mmkv" preferences file through App.instance, so App.onCreate must have
 * run; writes use apply, which returns before the disk write ends.
 */
package com.xy.wf.lilian.util

import android.content.Context
import com.xy.wf.lilian.App

/** Key-value store kept across restarts, backed by SharedPreferences. */
object MmkvUtil {
    private val prefs get() = App.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun set(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun set(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * Missing keys read as 0 from getInt and null from getString.
     */
    fun getInt(key: String) = prefs.getInt(key, 0)

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun getString(key: String): String? = prefs.getString(key, null)
}
