// Stand-in for the ad service (not rebuilt): shows no ad and runs the block at once.
package speedtest.core.lib.common.ad

import android.app.Activity

object AdUtils {
    fun runAfterAd(activity: Activity, block: () -> Unit) = block()

    fun runAfterHistoryAd(activity: Activity, block: () -> Unit) = block()

    fun runAfterFinishAd(activity: Activity, block: () -> Unit) = block()
}
