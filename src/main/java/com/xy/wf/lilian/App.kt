/*
 * Sets the static instance first, because MmkvUtil, RetrofitClient and AppUtils all read
 * App.instance, then starts Koin with the modules list from the feedback di package and
 * SoulPermission, and listens for power connection for the whole life of the process.
 */
package com.xy.wf.lilian

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.client.core.feedback.di.modules
import com.qw.soul.permission.SoulPermission
import com.xy.wf.lilian.util.MmkvUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@App)
            modules(modules)
        }
        SoulPermission.init(this)
        // The battery health screen shows how often charging has started.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A key never written reads 0, so the first charge stores 1.
                MmkvUtil.set("open_power_charging_count", MmkvUtil.getInt("open_power_charging_count") + 1)
            }
        }, IntentFilter(Intent.ACTION_POWER_CONNECTED))
    }

    companion object {
        lateinit var instance: App
    }
}
