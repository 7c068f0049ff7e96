/*
 * Declares one suspend GET that sends the caller's langcode as a query parameter and returns a
 * list of NationResponse.
 */
package com.talraren.p406.cloud.api

import com.talraren.p406.data.model.entities.NationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NationsApi {
    @GET("ngvcloud/inst/nations")
    suspend fun fetchNations(@Query("langcode") lang: String): Response<List<NationResponse>>
}
