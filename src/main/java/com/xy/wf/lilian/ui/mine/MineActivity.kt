/*
 * Shows the settings screen with links to the privacy policy and user agreement pages, a switch
 * bound to SourceConfig.isSwitchOn, and two exit flows. Cancelling the account takes two
 * confirmations through two separately cached DeleteDialog instances, while revoking the agreement
 * takes one through DeleteUserDialog. Both flows end the same way: a toast, then mGoUnlockTask is
 * posted on the shared main-thread handler to run after 3000 ms, which clears the agreement state
 * and pops all activities.
 */
package com.xy.wf.lilian.ui.mine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.umeng.analytics.MobclickAgent
import com.xy.wf.lilian.R
import com.xy.wf.lilian.dialog.DeleteDialog
import com.xy.wf.lilian.dialog.DeleteUserDialog
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.ui.h5.CTWebHelper
import com.xy.wf.lilian.util.ActivityUtil
import com.xy.wf.lilian.util.MmkvUtil
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.StatusBarUtil

import appsdk.core.settings.shared.config.SourceConfig
import appsdk.core.settings.shared.config.UserConfig

/**
 * 设置页面
 */
class MineActivity : BaseActivity() {

    /**  删除用户对话框  */
    private var deleteUserDialog: DeleteUserDialog? = null
    /**  注销账号对话框  */
    private var unRegistAccountDialog: DeleteDialog? = null
    /**  注销账号对话框2  */
    private var unRegistAccountDialogTwo: DeleteDialog? = null
    /**
     * Main-looper handler shared by both exit flows, so the reset task runs on the UI thread and a
     * single call can drop every pending post.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun setLayoutId(): Int {
        return R.layout.activity_mine
    }

    /**
     * Sets "isFirst" and "isFirst2" to true in MMKV each time the screen opens, before any views
     * are wired.
     */
    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this@MineActivity, "setting")
        MmkvUtil.set("isFirst", true)
        MmkvUtil.set("isFirst2", true)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        findViewById<TextView>(R.id.tv_title).text = "协议政策"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        RxUtils.doubleClick(findViewById(R.id.rl_ys), object : RxUtils.OnEvent {
            override fun onEventClick() {
                CTWebHelper.showWeb(this@MineActivity, "privacy_agreement", "隐私政策")
            }
        })

        RxUtils.doubleClick(findViewById(R.id.rl_user), object : RxUtils.OnEvent {
            override fun onEventClick() {
                CTWebHelper.showWeb(this@MineActivity, "user_agreement", "用户协议")
            }
        })

        RxUtils.doubleClick(findViewById(R.id.rl_delete), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // The first-step dialog is built once and reused; its listener is set again on
                // every click, and agreeing opens the second confirmation instead of exiting.
                if (unRegistAccountDialog == null) {
                    unRegistAccountDialog = DeleteDialog(this@MineActivity, 0)
                }
                unRegistAccountDialog!!.setSurekListen(object : DeleteDialog.OnClickListen {
                    override fun onClickAgree() {
                        showUnRegistAccoutTwo()
                    }
                })
                unRegistAccountDialog!!.show()
            }
        })

        RxUtils.doubleClick(findViewById(R.id.rl_delete_user), object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (deleteUserDialog == null) {
                    deleteUserDialog = DeleteUserDialog(this@MineActivity)
                }
                deleteUserDialog!!.setSureListen(object : DeleteUserDialog.OnClickListen {
                    override fun onClickSure() {
                        Toast.makeText(this@MineActivity, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                        // The 3000 ms delay matches the three seconds announced in the toast.
                        mHandler.postDelayed(mGoUnlockTask, 3000)
                    }
                })
                deleteUserDialog!!.show()
            }
        })

        // The saved value is applied before the listener is attached, so loading it does not write
        // it back to SourceConfig.
        findViewById<CheckBox>(R.id.cb_switch).isChecked = SourceConfig.getInstance().isSwitchOn
        findViewById<CheckBox>(R.id.cb_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            SourceConfig.getInstance().isSwitchOn = isChecked
        }
    }

    /** 注销账号二次认证 */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = DeleteDialog(this, 1)
        }
        // Only agreeing in this second dialog starts the delayed reset.
        unRegistAccountDialogTwo!!.setSurekListen(object : DeleteDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@MineActivity, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                mHandler.postDelayed(mGoUnlockTask, 3000)
            }
        })
        unRegistAccountDialogTwo!!.show()
    }

    val mGoUnlockTask = object : Runnable {
        override fun run() {
            // If the user confirms twice, the runnable is queued twice; the first run removes the
            // second, so the reset happens only once.
            mHandler.removeCallbacksAndMessages(null)
            // The stored permission and the agreement flag are cleared before the activities are
            // popped, so the state is already reset when the screens close.
            MmkvUtil.set("permission", 0)
            UserConfig.instance.isAgreed = false
            ActivityUtil.getInstance().popAllActivity()
        }
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {
    }

}
