package com.xy.wf.lilian.model

/** The offered version, as the server's configValue gives it. */
class UpdateInfoBean {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    var mustUpdate: Boolean? = null
}
