package com.xy.wf.lilian

import android.app.Activity
import com.xy.wf.lilian.ui.home.HomeFragment
import com.xy.wf.lilian.viewmodel.FeedbackViewModel
import com.xy.wf.lilian.viewmodel.MainViewModel
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import unnamed.CoroutineServiceLoader

class StartTest : AppTest() {
    @Test
    fun launcherOpensOnTheHomeTab() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).setup().get()
            as MainActivity
        val tabs = activity.supportFragmentManager.fragments
        assertTrue(tabs[0] is HomeFragment && tabs[0].isVisible && tabs[1].isHidden)
        GlobalContext.get().get<MainViewModel>()
        GlobalContext.get().get<FeedbackViewModel>()
    }

    @Test
    @OptIn(InternalCoroutinesApi::class)
    fun coroutineServicesGiveMainDispatcherAndExceptionHandler() {
        val factory = CoroutineServiceLoader.loadMainDispatcherFactories().next() as MainDispatcherFactory
        var ran = false
        CoroutineScope(factory.createDispatcher(listOf(factory))).launch { ran = true }
        idle()
        assertTrue(ran)
        assertTrue(CoroutineServiceLoader.loadExceptionHandlers().next() is CoroutineExceptionHandler)
    }

    @Test
    fun signValueIsTenCharactersOfTheSha256() {
        val hex = MessageDigest.getInstance("SHA-256").digest("data=1YOUR_SIGN_KEY".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(hex.substring(10, 20), HomeFragment.KeySignUtils.getValue("data=1"))
    }
}
