package lib.common.util.ext.action

import android.app.Activity

object ActionRunner {
    fun run(activity: Activity, block: () -> Unit) = block()
}
