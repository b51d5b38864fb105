/*
 * Singleton that stores a name by writing it into wifiName of the SourceConfig singleton from the
 * speedtest package.
 */
package com.wifikit.lib.core.bus

import speedtest.core.lib.common.config.SourceConfig

/** Hands the current Wi-Fi name on to the speed test. */
class WifiBus private constructor() {

    fun notifyWifiName(name: String) {
        SourceConfig.getInstance().wifiName = name
    }

    companion object {
        private val bus = WifiBus()

        @JvmStatic
        fun instance() = bus
    }
}
