// Stand-in for SoulPermission's Permission (not served): a permission and whether it is granted.
package com.qw.soul.permission.bean

class Permission(val permissionName: String, val granted: Boolean)
