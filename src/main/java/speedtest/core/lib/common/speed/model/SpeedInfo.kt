package speedtest.core.lib.common.speed.model

/** One speed test: ping in ms, speeds in KB/s. */
class SpeedInfo {
    var nds = 0L
    var maxSpeed = 0L
    var avgSpeed = 0L
}
