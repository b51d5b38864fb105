/*
 * Shows the "mine" tab: six rows on the layout each open a screen, open a web page or start an
 * update check when tapped. Every row goes through RxUtils.doubleClick and then ActionRunner.run
 * with the host activity, so each action runs inside that runner's block. checkupdate sends a
 * request, decodes the JSON config the server returns and compares the installed version name with
 * the server's version. It then shows UpdateDialog or a toast.
 */
package com.xy.wf.lilian.ui.mine

import android.content.Intent
import android.widget.LinearLayout
import com.google.gson.Gson
import com.xy.wf.lilian.R
import com.xy.wf.lilian.dialog.UpdateDialog
import com.xy.wf.lilian.model.UpdateInfoBean
import com.xy.wf.lilian.model.UpdateRequest
import com.xy.wf.lilian.net.RetrofitClient
import com.xy.wf.lilian.ui.base.BaseFragment
import com.xy.wf.lilian.ui.h5.CTWebHelper
import com.xy.wf.lilian.util.AppSizeUtils
import com.xy.wf.lilian.util.AppUtils
import com.xy.wf.lilian.util.ChannelUtil
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.common.util.ext.action.ActionRunner

class MineFragment : BaseFragment() {
    override fun setLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Nothing is loaded up front; all work starts from row taps.
     */
    override fun initData() {
    }

    /**
     * requireView throws unless the fragment's view already exists, so this only works after
     * fragment_mine has been inflated.
     */
    override fun initView() {
        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_xyzc),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    ActionRunner.run(requireActivity()) {
                        startActivity(Intent(requireActivity(), MineActivity::class.java))
                    }
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_sdk),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    ActionRunner.run(requireActivity()) {
                        // The first argument is the key that picks the web page to load, and the
                        // second is the title passed along with it.
                        CTWebHelper.showWeb(requireActivity(), "sdk_list_agreement", "第三方SDK列表")
                    }
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_gywm),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    ActionRunner.run(requireActivity()) {
                        startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
                    }
                }
            })

        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_yjfk_mine),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    ActionRunner.run(requireActivity()) {
                        startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
                    }
                }
            })

        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_update),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    ActionRunner.run(requireActivity()) {
                        // The update check is started from a tap inside the runner block, so it
                        // needs a live activity at that moment.
                        checkupdate()
                    }
                }
            })

        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_detailed),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    ActionRunner.run(requireActivity()) {
                        CTWebHelper.showWeb(
                            requireActivity(),
                            "detailed_list_agreement",
                            "收集个人信息明示清单"
                        )
                    }
                }
            })
    }

    // Asks the server for the latest version and shows the update dialog when a newer one exists.
    fun checkupdate() {
        // The source and config key are fixed strings, and the channel is read from the installed
        // package on each call.
        val updateRequest = UpdateRequest().apply {
            appSource = "llwf"
            channelName = ChannelUtil.getChannel(requireContext())
            configKey = "version_message_info"
        }

        // A new scope is created for each call, and the toasts and the dialog are shown from this
        // Main-dispatcher coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val api = RetrofitClient(1).service
                val response = api.getUpdate(updateRequest)

                // The dialog path needs three things together: code 200, a non-null and non-empty
                // configValue, and status 1. The data is read again with !! below because the
                // property is not smart-cast.
                if (response.code == 200 && response.data?.configValue?.isNotEmpty() == true) {
                    // configValue carries JSON text, not fields. Malformed JSON throws into the
                    // catch and shows the failure toast.
                    val updateBean = Gson().fromJson(response.data!!.configValue, UpdateInfoBean::class.java)
                    if (response.data!!.status == 1) {
                        val versionId: String? = updateBean?.versionId
                        // If the bean or its versionId is null, neither a toast nor the dialog is
                        // shown.
                        if(updateBean!=null&&versionId != null){
                            val lastVersion: String = AppUtils.getAppVersionName()

                            // The installed version name comes first and the server's versionId
                            // second. Only a true result from isUpdata opens the dialog.
                            if (AppSizeUtils.isUpdata(lastVersion,versionId)) {
                                // Each of versionBody, downloadUrl and mustUpdate must be present.
                                // A missing one throws here, and the catch below turns it into the
                                // failure toast.
                                UpdateDialog(requireActivity(),versionId,updateBean.versionBody!!,updateBean.downloadUrl!!,updateBean.mustUpdate!!).show()
                            } else {
                                ToastUtils.showShort("您已是最新版本")
                            }
                        }
                    } else {
                        // Any status other than 1 is reported as up to date.
                        ToastUtils.showShort("您已是最新版本")
                    }
                } else {
                    // A non-200 code or a missing or empty configValue is also reported as up to
                    // date, not as a failure.
                    ToastUtils.showShort("您已是最新版本")
                }
            }catch (e:Exception){
                // Network errors, parse errors and null-assertion failures all end here.
                ToastUtils.showShort("检查更新失败")
            }
        }
    }
}
