/*
 * Sends feedback through FeedbackApi and unwraps the server's envelope into plain text, throwing
 * on any code other than 200.
 */
package app.client.core.feedback.data

import app.client.core.feedback.data.api.FeedbackApi
import com.xy.wf.lilian.model.FeedbackBean

class FeedbackService(private val feedbackApi: FeedbackApi) {
    /** The server's answer; a code other than 200 is an error. */
    suspend fun submit(bean: FeedbackBean): String {
        val response = feedbackApi.sendFeedback(bean)
        if (response.code != 200) throw IllegalStateException("feedback refused: ${response.code}")
        // A 200 answer with no data gives "" rather than null.
        return response.data ?: ""
    }
}
