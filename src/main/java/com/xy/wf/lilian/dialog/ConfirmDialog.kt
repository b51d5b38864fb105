/*
 * Shows the given text with confirm and cancel buttons; subclasses only supply onSure, which runs
 * after a confirm tap.
 */
package com.xy.wf.lilian.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.xy.wf.lilian.R

/** A text with a confirm and a cancel button; both close it. */
abstract class ConfirmDialog(context: Context, private val text: String) : Dialog(context) {

    abstract fun onSure()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the window feature can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.tv_content).text = text
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Dismisses before calling onSure, so the callback runs with the dialog already
            // closing.
            dismiss()
            onSure()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
