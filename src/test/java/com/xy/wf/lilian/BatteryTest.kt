package com.xy.wf.lilian

import android.content.Intent
import android.os.BatteryManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.xy.wf.lilian.ui.home.SJBatteryHealthyActivity
import com.xy.wf.lilian.ui.home.SJBatteryLifeWarnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BatteryTest : AppTest() {
    private fun healthScreen(health: Int): SJBatteryHealthyActivity {
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val screen = Robolectric.buildActivity(SJBatteryHealthyActivity::class.java).setup()
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_HEALTH, health)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305))
        idle()
        val activity = screen.recreate().get()
        assertEquals("正在充电：80%", text(activity, R.id.tv_percent))
        assertEquals("1次", text(activity, R.id.tv_charging_count))
        assertEquals("4.20V", text(activity, R.id.tv_voltage))
        assertEquals("30.5°C", text(activity, R.id.tv_temp))
        return activity
    }

    private fun assertLook(activity: SJBatteryHealthyActivity, label: String, background: Int, image: Int) {
        assertEquals(label, text(activity, R.id.tv_health))
        assertEquals(background, shadowOf(activity.findViewById<LinearLayout>(R.id.ll_health).background).createdFromResId)
        assertEquals(image, shadowOf(activity.findViewById<ImageView>(R.id.iv_healthy).drawable).createdFromResId)
    }

    @Test
    fun goodHealthShowsExcellent() = assertLook(healthScreen(BatteryManager.BATTERY_HEALTH_GOOD), "优秀", R.drawable.bg_health_good, R.mipmap.ic_health_good)

    @Test
    fun otherHealthShowsPoor() = assertLook(healthScreen(BatteryManager.BATTERY_HEALTH_OVERHEAT), "较差", R.drawable.bg_health_poor, R.mipmap.ic_health_poor)

    @Test
    fun warningGoesOnToHealthAndCloses() {
        val warning = start<SJBatteryLifeWarnActivity>()
        click(warning.findViewById(R.id.tv_jiance))
        assertEquals(SJBatteryHealthyActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(warning.isFinishing)
    }
}
