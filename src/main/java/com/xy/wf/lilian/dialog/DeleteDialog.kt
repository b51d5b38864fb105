/*
 * Confirm dialog whose text depends on mode; any mode other than 0 gets the second confirmation
 * text.
 */
package com.xy.wf.lilian.dialog

import android.content.Context

/** Account deletion: mode 0 is the first confirmation, 1 the second. */
class DeleteDialog(context: Context, mode: Int) : ConfirmDialog(
    context,
    if (mode == 0) "注销账号后，您在本应用的所有数据将被清除，确定要注销吗？" else "请再次确认：注销后数据无法恢复，确定注销账号吗？"
) {
    private var listen: OnClickListen? = null

    interface OnClickListen {
        fun onClickAgree()
    }

    fun setSurekListen(listen: OnClickListen) {
        this.listen = listen
    }

    override fun onSure() {
        // Without a listener a confirm tap only closes the dialog.
        listen?.onClickAgree()
    }
}
