/*
 * Standard weight from height by sex; e.g. 170 cm gives 63.0 kg for a male and 60.0 kg for a
 * female.
 */
package com.xy.wf.lilian.ui.tools

import java.util.Locale

class BLCalHealthActivity : CalculatorActivity("标准体重", "身高（cm）", null, true) {
    override fun calculate(first: Double, second: Double, male: Boolean): String {
        val weight = if (male) (first - 80) * 0.7 else (first - 70) * 0.6
        return String.format(Locale.US, "标准体重：%.1fkg", weight)
    }
}
