package speedtest.core.lib.common.config

class SourceConfig private constructor() {
    var wifiName: String? = null
    var speed = 0f

    companion object {
        private val config = SourceConfig()

        @JvmStatic
        fun getInstance() = config
    }
}
