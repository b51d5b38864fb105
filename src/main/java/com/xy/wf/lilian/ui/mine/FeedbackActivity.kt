/*
 * Sends the trimmed text from the input as a FeedbackBean through FeedbackViewModel. On any value
 * from feedbackData it shows a thank-you toast and closes.
 */
package com.xy.wf.lilian.ui.mine

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.Observer
import com.xy.wf.lilian.R
import com.xy.wf.lilian.model.FeedbackBean
import com.xy.wf.lilian.ui.base.BaseActivity
import com.xy.wf.lilian.util.RxUtils
import com.xy.wf.lilian.util.ToastUtils
import com.xy.wf.lilian.viewmodel.FeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar("意见反馈")
    }

    override fun initData() {
        val viewModel = getViewModel<FeedbackViewModel>()
        viewModel.feedbackData.observe(this, Observer {
            ToastUtils.showShort("反馈已提交，感谢您的建议")
            finish()
        })
        // A quick double tap sends only once.
        RxUtils.doubleClick(findViewById(R.id.tv_send), object : RxUtils.OnEvent {
            override fun onEventClick() {
                val content = findViewById<EditText>(R.id.et_feedback).text.toString().trim()
                // Blank or whitespace-only input is rejected with a prompt and nothing is sent.
                if (content.isEmpty()) {
                    ToastUtils.showShort("请输入反馈内容")
                } else {
                    viewModel.getFeedback(FeedbackBean(content))
                }
            }
        })
    }
}
