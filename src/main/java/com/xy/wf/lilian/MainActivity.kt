/*
 * Hosts the home and mine fragments in one container and switches between them by showing one and
 * hiding the other, so both keep their state. BaseActivity calls initView before initData, so the
 * fragments and tabs are ready before the view model is fetched.
 */
package com.xy.wf.lilian

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.ui.home.HomeFragment
import com.xy.wf.lilian.ui.mine.MineFragment
import com.xy.wf.lilian.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : BaseActivity() {
    private lateinit var mainViewModel: MainViewModel
    private lateinit var homeFragment: Fragment
    private lateinit var mineFragment: Fragment

    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After a recreation the fragment manager has restored both tabs already.
        homeFragment = supportFragmentManager.findFragmentByTag("home") ?: HomeFragment()
        mineFragment = supportFragmentManager.findFragmentByTag("mine") ?: MineFragment()
        // Adding only on a fresh start avoids a second copy of each tab after recreation;
        // commitNow attaches both before showTab runs below.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, homeFragment, "home")
                .add(R.id.fl_container, mineFragment, "mine")
                .commitNow()
        }
        val tabHome = findViewById<View>(R.id.tv_tab_home)
        val tabMine = findViewById<View>(R.id.tv_tab_mine)
        tabHome.setOnClickListener { showTab(homeFragment, mineFragment, tabHome, tabMine) }
        tabMine.setOnClickListener { showTab(mineFragment, homeFragment, tabMine, tabHome) }
        // The home tab is selected on every initView, including after recreation.
        showTab(homeFragment, mineFragment, tabHome, tabMine)
    }

    private fun showTab(shown: Fragment, hidden: Fragment, shownTab: View, hiddenTab: View) {
        supportFragmentManager.beginTransaction().show(shown).hide(hidden).commitNow()
        shownTab.isSelected = true
        hiddenTab.isSelected = false
    }

    override fun initData() {
        mainViewModel = getViewModel()
    }
}
