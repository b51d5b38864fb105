/*
 * Replaces a view's click listener with one that drops quick repeats; each call keeps its own
 * last-tap time.
 */
package com.xy.wf.lilian.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    /** Taps within this many ms of the last handled one are dropped. */
    private const val INTERVAL = 1000L

    fun doubleClick(view: View, event: OnEvent) {
        // Starting at -INTERVAL lets the very first tap through; e.g. taps at 5000, 5600 and 6100
        // ms run, are skipped, and run.
        var last = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL) {
                last = now
                event.onEventClick()
            }
        }
    }

    interface OnEvent {
        fun onEventClick()
    }
}
