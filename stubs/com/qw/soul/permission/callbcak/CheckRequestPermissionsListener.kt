// Stand-in for SoulPermission's listener (not served).
package com.qw.soul.permission.callbcak

import com.qw.soul.permission.bean.Permission

interface CheckRequestPermissionsListener {
    fun onAllPermissionOk(allPermissions: Array<out Permission>)

    fun onPermissionDenied(refusedPermissions: Array<out Permission>)
}
