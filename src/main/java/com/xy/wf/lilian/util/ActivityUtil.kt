/*
 * Singleton list of live activities that BaseActivity adds to in onCreate and removes from in
 * onDestroy; popAllActivity finishes them all.
 */
package com.xy.wf.lilian.util

import android.app.Activity

class ActivityUtil private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun popAllActivity() {
        // Iterates a copy, since finishing can lead back to removeActivity.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val instance = ActivityUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
