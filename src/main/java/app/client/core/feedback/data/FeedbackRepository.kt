/*
 * Submits feedback through FeedbackService and turns both the server's answer and any thrown
 * exception into a ResultData, so callers never see an exception.
 */
package app.client.core.feedback.data

import com.xy.wf.lilian.model.FeedbackBean
import com.xy.wf.lilian.model.base.ResultData

class FeedbackRepository(private val feedbackService: FeedbackService) {
    suspend fun fetchFeedback(bean: FeedbackBean): ResultData<String> =
        try {
            ResultData.Success(feedbackService.submit(bean))
        } catch (e: Exception) {
            ResultData.Error(e)
        }
}
