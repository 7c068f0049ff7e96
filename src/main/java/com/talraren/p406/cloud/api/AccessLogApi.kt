package com.talraren.p406.cloud.api

import com.talraren.p406.wizard.verifyplant.p436.logpaging.model.AccessLogResponseItem
import com.talraren.p406.wizard.verifyplant.p436.logpaging.model.GwTimezoneResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API for fetching access log events from the cloud.
 */
interface AccessLogApi {

    /**
     * Get global access log for a plant (all devices).
     */
    @GET("ngvcloud/user/events/{puid}/access?\$count=true&\$orderby=timestamp desc")
    suspend fun fetchGlobalAccessLog(
        @Path("puid") plantUid: String,
        @Query("\$top") top: Int,
        @Query("\$skip") skip: Int
    ): Response<List<AccessLogResponseItem>>

    /**
     * Get access log filtered by a specific device.
     */
    @GET("ngvcloud/user/events/{puid}/access?\$count=true&\$orderby=timestamp desc")
    suspend fun fetchDeviceAccessLog(
        @Path("puid") plantUid: String,
        @Query("\$top") top: Int,
        @Query("\$skip") skip: Int,
        @Query("\$filter") filter: String
    ): Response<List<AccessLogResponseItem>>

    /**
     * Fetch an initial page of device access log.
     * Identical to fetchDeviceAccessLog but always top=100&skip=0.
     */
    @GET("ngvcloud/user/events/{puid}/access?\$top=100&\$skip=0&\$count=true&\$orderby=timestamp desc")
    suspend fun fetchUserInitialDeviceAccessLog(
        @Path("puid") plantUid: String,
        @Query("\$filter") filter: String
    ): Response<List<AccessLogResponseItem>>

    /**
     * Get the timezone configuration of this gateway
     */
    @GET("ngvcloud/user/confgw/{deviceid}")
    suspend fun getGwTimezone(
        @Path("deviceid") deviceId: String
    ): Response<GwTimezoneResponseItem>
}
