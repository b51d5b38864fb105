/*
 * Sends a feedback bean to the repository on the IO dispatcher inside the block given to launch,
 * then publishes the returned string to feedbackData when the result is a success.
 */
package com.xy.wf.lilian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.xy.wf.lilian.model.FeedbackBean
import com.xy.wf.lilian.model.base.ResultData
import com.xy.wf.lilian.util.ToastUtils
import com.xy.wf.lilian.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.client.core.feedback.data.FeedbackRepository

class FeedbackViewModel(private val feedbackRepository: FeedbackRepository) : BaseViewModel() {

    val feedbackData = MutableLiveData<String>()


    fun getFeedback(bean: FeedbackBean) = launch {
        // Only the repository call runs on Dispatchers.IO; the result handling below resumes on
        // launch's own context, where setting LiveData.value requires the main thread.
        withContext(Dispatchers.IO) { feedbackRepository.fetchFeedback(bean) }.let {
            // An error leaves feedbackData unchanged and is shown as a toast.
            when (it) {
                is ResultData.Success -> {
                   feedbackData.value = it.data
                }
                is ResultData.Error -> ToastUtils.showShort("反馈提交失败")
            }
        }
    }
}
