/*
 * E.g. installed 1.2 and offered 1.10 compare as [1, 2] against [1, 10], so the result is true;
 * 1.0 against 1 is equal, so false.
 */
package com.xy.wf.lilian.util

object AppSizeUtils {
    /** True when the offered dotted version is newer than the installed one. */
    fun isUpdata(installed: String, offered: String): Boolean {
        // A part that is not a number counts as 0.
        val old = installed.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val new = offered.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(old.size, new.size)) {
            val a = old.getOrElse(i) { 0 }
            val b = new.getOrElse(i) { 0 }
            if (a != b) return b > a
        }
        return false
    }
}
