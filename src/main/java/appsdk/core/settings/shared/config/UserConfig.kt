/*
 * Singleton holding whether the user has agreed; with nothing stored yet it reads false.
 */
package appsdk.core.settings.shared.config

import com.xy.wf.lilian.util.MmkvUtil

class UserConfig private constructor() {
    var isAgreed: Boolean
        get() = MmkvUtil.getBoolean("is_agreed", false)
        set(value) = MmkvUtil.set("is_agreed", value)

    companion object {
        val instance = UserConfig()
    }
}
