/*
 * One speed-test result as display strings; Serializable so it fits in an Intent extra, and Gson
 * stores lists of it.
 */
package com.xy.wf.lilian.ui.netspeed

import java.io.Serializable

class NetSpeedBean : Serializable {
    var wifiName: String? = null
    var downSpeed: String? = null
    var upSpeed: String? = null
    var nds: String? = null
    var deviceName: String? = null
    var createTime: String? = null
}
