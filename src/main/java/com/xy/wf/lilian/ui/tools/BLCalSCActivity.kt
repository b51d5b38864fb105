/*
 * Predicts a child's height from both parents' heights; e.g. 175 and 160 cm give 180.9 for a son
 * and 160.8 for a daughter.
 */
package com.xy.wf.lilian.ui.tools

import java.util.Locale

class BLCalSCActivity : CalculatorActivity("身高预测", "父亲身高（cm）", "母亲身高（cm）", true) {
    override fun calculate(first: Double, second: Double, male: Boolean): String {
        val height = if (male) (first + second) * 1.08 / 2 else (first * 0.923 + second) / 2
        return String.format(Locale.US, "预测身高：%.1fcm", height)
    }
}
