/*
 * Retrofit interface: both calls POST a JSON body to paths relative to the base URL and return a
 * BaseResponse envelope whose data may be null.
 */
package com.xy.wf.lilian.net

import com.xy.wf.lilian.model.FeedbackBean
import com.xy.wf.lilian.model.UpdateRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("config")
    suspend fun getUpdate(@Body request: UpdateRequest): BaseResponse<ConfigData>

    @POST("feedback")
    suspend fun sendFeedback(@Body bean: FeedbackBean): BaseResponse<String>
}

class BaseResponse<T>(val code: Int, val data: T?)

/** A config entry: configValue holds its JSON, status 1 means it is on offer. */
class ConfigData(val configValue: String?, val status: Int)
