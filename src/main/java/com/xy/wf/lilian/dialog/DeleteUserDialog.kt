/*
 * Confirm dialog about withdrawing consent to the privacy policy and user agreement; confirm calls
 * onClickSure if a listener was set.
 */
package com.xy.wf.lilian.dialog

import android.content.Context

class DeleteUserDialog(context: Context) : ConfirmDialog(context, "撤销同意隐私政策和用户协议后，应用将退出，确定撤销吗？") {
    private var listen: OnClickListen? = null

    interface OnClickListen {
        fun onClickSure()
    }

    fun setSureListen(listen: OnClickListen) {
        this.listen = listen
    }

    override fun onSure() {
        listen?.onClickSure()
    }
}
