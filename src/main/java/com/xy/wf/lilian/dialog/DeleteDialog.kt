package com.xy.wf.lilian.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.xy.wf.lilian.R

/** Account deletion: mode 0 is the first confirmation, 1 the second. */
class DeleteDialog(context: Context, private val mode: Int) : Dialog(context) {
    private var listen: OnClickListen? = null

    interface OnClickListen {
        fun onClickAgree()
    }

    fun setSurekListen(listen: OnClickListen) {
        this.listen = listen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_delete)
        findViewById<TextView>(R.id.tv_content).text =
            if (mode == 0) "注销账号后，您在本应用的所有数据将被清除，确定要注销吗？"
            else "请再次确认：注销后数据无法恢复，确定注销账号吗？"
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            listen?.onClickAgree()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
