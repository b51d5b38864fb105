/*
 * Formats a date by pattern in the default locale, with a new formatter per call.
 */
package com.xy.wf.lilian.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun dateToStr(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
