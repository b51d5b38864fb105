/*
 * Reads the installed version name through App.instance; a null name becomes "".
 */
package com.xy.wf.lilian.util

import com.xy.wf.lilian.App

object AppUtils {
    fun getAppVersionName(): String {
        val app = App.instance
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
