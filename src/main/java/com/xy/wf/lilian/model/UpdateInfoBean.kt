/*
 * Holds the values UpdateDialog takes; every field is nullable and starts null.
 */
package com.xy.wf.lilian.model

class UpdateInfoBean {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    var mustUpdate: Boolean? = null
}
