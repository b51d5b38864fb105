/*
 * One-method callback that receives a status string.
 */
package com.wifikit.lib.core.wifi

interface WifiConnectChangeListener {
    fun connectChange(status: String)
}
