package com.xy.wf.lilian.ui.netspeed

import java.io.Serializable

/** One finished speed test, as the history keeps it. */
class NetSpeedBean : Serializable {
    var wifiName: String? = null
    var downSpeed: String? = null
    var upSpeed: String? = null
    var nds: String? = null
    var deviceName: String? = null
    var createTime: String? = null
}
