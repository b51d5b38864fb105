package app.client.core.feedback.data.api

import com.xy.wf.lilian.model.FeedbackBean
import com.xy.wf.lilian.net.BaseResponse
import com.xy.wf.lilian.net.RetrofitClient

/** Sends a feedback to the app's server. */
class FeedbackApi {
    suspend fun sendFeedback(bean: FeedbackBean): BaseResponse<String> = RetrofitClient(1).service.sendFeedback(bean)
}
