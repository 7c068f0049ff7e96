/*
 * Declares three suspend calls against one URL, ngvcloud/inst/plants/registration/products/{puid},
 * told apart only by HTTP method. GET returns a RegisterDto, while POST and PUT send a JSON string
 * the caller has already serialized.
 */
package com.talraren.p406.cloud.api

import com.talraren.p406.cloud.model.RegisterDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RegistrationApi {
    @GET("ngvcloud/inst/plants/registration/products/{puid}")
    suspend fun fetchRegistration(@Path("puid") plantuid: String): Response<RegisterDto>

    @Headers("Content-Type:application/json")
    @POST("ngvcloud/inst/plants/registration/products/{puid}")
    suspend fun registerProduct(@Path("puid") plantuid: String, @Body registrationBody: String) : Response<Void>

    /**
     * Same body and URL as registerProduct; only the HTTP method differs.
     */
    @Headers("Content-Type:application/json")
    @PUT("ngvcloud/inst/plants/registration/products/{puid}")
    suspend fun saveProduct(@Path("puid") plantuid: String, @Body registrationBody: String) : Response<Void>
}
