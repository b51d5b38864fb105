/*
 * Builds a new Retrofit service on each construction, with Gson JSON conversion and the base URL
 * from server_url; App.onCreate must have run first.
 */
package com.xy.wf.lilian.net

import com.xy.wf.lilian.App
import com.xy.wf.lilian.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(type: Int) {
    val service: ApiService = Retrofit.Builder()
        .baseUrl(App.instance.getString(R.string.server_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
