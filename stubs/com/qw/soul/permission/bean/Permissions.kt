// Stand-in for SoulPermission's Permissions (not served): the permissions of one request.
package com.qw.soul.permission.bean

class Permissions private constructor(val names: Array<String>) {
    companion object {
        @JvmStatic
        fun build(vararg names: String) = Permissions(arrayOf(*names))
    }
}
