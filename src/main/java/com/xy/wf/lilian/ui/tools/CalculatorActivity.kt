/*
 * Sets up one shared layout from the subclass's constructor values. On a calculate tap it parses
 * the fields and shows calculate's string in tv_result, so subclasses provide only the formula.
 */
package com.xy.wf.lilian.ui.tools

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.ToastUtils

/** The calculators' shared screen: one number field, or two (secondHint not null), maybe the sex, and the result. */
abstract class CalculatorActivity(
    private val screenTitle: String,
    private val firstHint: String,
    private val secondHint: String?,
    private val askSex: Boolean
) : BaseActivity() {

    abstract fun calculate(first: Double, second: Double, male: Boolean): String

    override fun setLayoutId(): Int {
        return R.layout.activity_calculator
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar(screenTitle)
        val first = findViewById<EditText>(R.id.et_first)
        val second = findViewById<EditText>(R.id.et_second)
        first.hint = firstHint
        // A null hint clears the second field's hint.
        second.hint = secondHint
        if (secondHint == null) second.visibility = View.GONE
        if (!askSex) findViewById<View>(R.id.rg_sex).visibility = View.GONE
        RxUtils.doubleClick(findViewById(R.id.tv_calculate), object : RxUtils.OnEvent {
            override fun onEventClick() {
                val a = first.text.toString().toDoubleOrNull()
                // With one field the second value is fixed at 0.0 and its text is never read.
                val b = if (secondHint == null) 0.0 else second.text.toString().toDoubleOrNull()
                // Empty or non-numeric text parses to null, so the user gets a prompt and no
                // result.
                if (a == null || b == null) {
                    ToastUtils.showShort("请输入正确的数值")
                    return
                }
                findViewById<TextView>(R.id.tv_result).text =
                    calculate(a, b, findViewById<RadioButton>(R.id.rb_male).isChecked)
            }
        })
    }

    override fun initData() {}
}
