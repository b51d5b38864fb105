package com.xy.wf.lilian.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xy.wf.lilian.App
import device.monitor.core.model.battery.BatteryInfo
import device.monitor.core.model.battery.BatteryStatus

/** Battery readings from the system's battery broadcast; for each one the info comes before the status. */
class YJBatteryViewModel : ViewModel() {
    private val status = MutableLiveData<BatteryStatus>()
    private val info = MutableLiveData<BatteryInfo>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            info.value = BatteryInfo(
                if (scale > 0) level * 100 / scale else level,
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
            )
            status.value = BatteryStatus(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0)
        }
    }

    init {
        App.instance.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun batteryStatus(): LiveData<BatteryStatus> = status

    fun batteryInfo(): LiveData<BatteryInfo> = info

    override fun onCleared() {
        App.instance.unregisterReceiver(receiver)
    }
}
