/*
 * Singleton whose switch is read from and written to MmkvUtil on every access, so no value is held
 * in memory.
 */
package appsdk.core.settings.shared.config

import com.xy.wf.lilian.util.MmkvUtil

class SourceConfig private constructor() {
    /** The personalised-content switch, on until the user turns it off. */
    var isSwitchOn: Boolean
        get() = MmkvUtil.getBoolean("switch_on", true)
        set(value) = MmkvUtil.set("switch_on", value)

    companion object {
        private val config = SourceConfig()

        @JvmStatic
        fun getInstance() = config
    }
}
