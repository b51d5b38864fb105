/*
 * Converts cm to metres, rounds the BMI to one decimal and picks its band; e.g. 70 kg at 175 cm
 * gives 22.9.
 */
package com.xy.wf.lilian.ui.tools

import java.util.Locale

/** BMI = kg / m², one decimal, with its band. */
class BLBMICalculatorActivity : CalculatorActivity("BMI计算", "体重（kg）", "身高（cm）", false) {
    override fun calculate(first: Double, second: Double, male: Boolean): String {
        val metres = second / 100
        // Rounding comes first, so 23.97 becomes 24.0 and takes the next band.
        val bmi = String.format(Locale.US, "%.1f", first / (metres * metres)).toDouble()
        val band = when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24 -> "正常"
            bmi < 28 -> "偏胖"
            else -> "肥胖"
        }
        return "BMI：$bmi，$band"
    }
}
