/*
 * True only when an active network exists and reports itself connected; no active network gives
 * false.
 */
package com.xy.wf.lilian.util

import android.content.Context
import android.net.ConnectivityManager

fun Context.isInternetAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
