package com.xy.wf.lilian

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import com.xy.wf.lilian.ui.tools.BLBMICalculatorActivity
import com.xy.wf.lilian.ui.tools.BLCalHealthActivity
import com.xy.wf.lilian.ui.tools.BLCalSCActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class CalculatorTest : AppTest() {
    private fun calculate(activity: Activity, first: String, second: String = "", female: Boolean = false): String {
        activity.findViewById<EditText>(R.id.et_first).setText(first)
        activity.findViewById<EditText>(R.id.et_second).setText(second)
        activity.findViewById<RadioButton>(if (female) R.id.rb_female else R.id.rb_male).isChecked = true
        click(activity.findViewById(R.id.tv_calculate))
        return text(activity, R.id.tv_result)
    }

    @Test
    fun bmiWithItsBands() {
        val bmi = start<BLBMICalculatorActivity>()
        assertEquals("BMI：22.9，正常", calculate(bmi, "70", "175"))
        assertEquals("BMI：16.3，偏瘦", calculate(bmi, "50", "175"))
        assertEquals("BMI：26.1，偏胖", calculate(bmi, "80", "175"))
        assertEquals("BMI：29.4，肥胖", calculate(bmi, "90", "175"))
    }

    @Test
    fun statureForSonAndDaughter() {
        val stature = start<BLCalSCActivity>()
        assertEquals("预测身高：181.4cm", calculate(stature, "175", "161"))
        assertEquals("预测身高：161.3cm", calculate(stature, "175", "161", female = true))
    }

    @Test
    fun standardWeightForManAndWoman() {
        val health = start<BLCalHealthActivity>()
        assertEquals("标准体重：63.0kg", calculate(health, "170"))
        assertEquals("标准体重：54.0kg", calculate(health, "160", female = true))
    }

    @Test
    fun emptyFieldGivesAToastAndNoResult() {
        assertEquals("", calculate(start<BLBMICalculatorActivity>(), "70"))
        assertEquals("请输入正确的数值", toast())
    }
}
