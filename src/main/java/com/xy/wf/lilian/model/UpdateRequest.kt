/*
 * Body for the config endpoint; every field starts null until set.
 */
package com.xy.wf.lilian.model

class UpdateRequest {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
