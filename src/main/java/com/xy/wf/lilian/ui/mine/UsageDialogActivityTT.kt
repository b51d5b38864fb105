/*
 * Presents a bottom-anchored, full-width activity laid out like a dialog, which plays the frame
 * animation from iv_usage_anim while it is open and stops it when it is destroyed.
 */
package com.xy.wf.lilian.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.xy.wf.lilian.R

class UsageDialogActivityTT : AppCompatActivity() {

    var drawable: AnimationDrawable? = null

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tt_dialog_usage)

        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        // 设置 Dialog 的宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置 Dialog 的高度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the edited attributes back to the window applies the new gravity-bound width
        // and height.
        window.attributes = layoutParams
        // The image's drawable in tt_dialog_usage must be an AnimationDrawable, or this cast
        // fails.
        drawable = (findViewById<ImageView>(R.id.iv_usage_anim).getDrawable() as AnimationDrawable)
        if (drawable != null) {
            drawable?.start()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //页面销毁后停止动画帧
        if (drawable != null) {
            // Stopping in onDestroy ends the frame loop once the screen is gone; an animation that
            // is no longer running is left alone.
            if (drawable!!.isRunning()) {
                drawable?.stop()
            }
        }

    }
}
