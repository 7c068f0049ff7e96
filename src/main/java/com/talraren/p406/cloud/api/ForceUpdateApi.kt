/*
 * Declares one suspend POST that sends a caller-built JSON string and returns the Response holding
 * a ForceUpdateDto.
 */
package com.talraren.p406.cloud.api

import com.talraren.p406.cloud.model.forceupdate.response.ForceUpdateDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ForceUpdateApi {
    @Headers("Content-Type:application/json")
    @POST("appforceupdate/checkforupdate")
    suspend fun forceUpdate(@Body bodyFilecontents: String) : Response<ForceUpdateDto>
}
