package com.xy.wf.lilian.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * A text view that, after setRange and setDuration, rolls random numbers in that range for that
 * long, until a text is set; the numbers keep the decimals of the range's start.
 */
class RollingNumberView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var from = 0.0
    private var to = 0.0
    private var decimals = 0
    private var rolling: ValueAnimator? = null

    fun setRange(from: String, to: String) {
        this.from = from.toDouble()
        this.to = to.toDouble()
        decimals = from.substringAfter('.', "").length
    }

    fun setDuration(duration: Int) {
        rolling?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration.toLong())
        animator.addUpdateListener {
            showNumber(String.format(Locale.US, "%.${decimals}f", from + Math.random() * (to - from)))
        }
        rolling = animator
        animator.start()
    }

    private fun showNumber(number: String) = super.setText(number, BufferType.NORMAL)

    override fun setText(text: CharSequence?, type: BufferType?) {
        rolling?.cancel()
        super.setText(text, type)
    }
}
