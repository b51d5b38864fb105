/*
 * Sends one feedback bean to the feedback endpoint, building a fresh RetrofitClient for every
 * call.
 */
package app.client.core.feedback.data.api

import com.xy.wf.lilian.model.FeedbackBean
import com.xy.wf.lilian.net.BaseResponse
import com.xy.wf.lilian.net.RetrofitClient

class FeedbackApi {
    suspend fun sendFeedback(bean: FeedbackBean): BaseResponse<String> = RetrofitClient(1).service.sendFeedback(bean)
}
