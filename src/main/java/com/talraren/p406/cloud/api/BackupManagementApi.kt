/*
 * Declares the Retrofit endpoints for the cloud's bck payloads, bck locks, plants, device
 * associations, invitations, net keys and access-log events. The paths are split between an
 * ngvcloud/inst/ tree and an ngvcloud/user/ tree, and many operations appear in both. Most methods
 * return a Retrofit Call, which sends nothing until the caller runs execute() or enqueue(). A few
 * are suspend functions that return the Response directly, and createPlant delivers its Response
 * through an RxJava Flowable. No state is held here: each method builds one HTTP request from its
 * path, query, header and body arguments.
 */
package com.talraren.p406.cloud.api

import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.cloud.jsonmodel.InstallerAccess
import com.talraren.p406.cloud.jsonmodel.LfpConfiguration
import com.talraren.p406.cloud.model.AccessLogDto
import com.talraren.p406.cloud.model.PlantAssociationDto
import com.talraren.p406.cloud.model.PlantDto
import com.talraren.p406.cloud.model.ProfileDto
import com.talraren.p406.cloud.model.TimezoneDto
import com.talraren.p406.cloud.model.UserPlantDto
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BackupManagementApi {

    /**
     * Requests exactly the same URL as getBackupInst, and the response body is typed as a String.
     */
    @Deprecated("")
    @GET("ngvcloud/inst/bck/{puid}/{dmodel}/{customid}")
    fun getBackup(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String) : Call<String>

    @Deprecated("")
    @Headers("Content-Type:application/octet-stream")
    @PUT("ngvcloud/inst/bck/{puid}/{dmodel}/{customid}")
    fun saveBackup(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String, @Body filecontents: String, @Header("FileName") filename: String, @Header("auid") auid: String): Call<Void>

    /**
     * Lists under inst/bck without the common segment. The result is typed as a list of strings.
     */
    @Deprecated("")
    @GET("ngvcloud/inst/bck/{puid}/{dmodel}")
    fun listBackup(@Path("puid") puid: String, @Path("dmodel") dmodel: String) : Call<List<String>>

    @GET("ngvcloud/inst/bck/{puid}/{dmodel}/{customid}")
    fun getBackupInst(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String) : Call<String>

    /**
     * The common segment comes before the IDs, so {puid} here is the third path segment rather
     * than the second.
     */
    @GET("ngvcloud/inst/bck/common/{puid}/{dmodel}")
    fun listBackupInstCommon(@Path("puid") puid: String, @Path("dmodel") dmodel: String) : Call<List<String>>

    @GET("ngvcloud/inst/bck/common/{puid}/{dmodel}/{customid}")
    fun getBackupInstCommon(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String) : Call<String>

    /**
     * The static header sets Content-Type to application/octet-stream for the String body. A null
     * filename leaves out the FileName header, while auid is always required.
     */
    @Headers("Content-Type:application/octet-stream")
    @PUT("ngvcloud/inst/bck/common/{puid}/{dmodel}/{customid}")
    fun saveBackupInstCommon(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String, @Body filecontents: String, @Header("FileName") filename: String?, @Header("auid") auid: String): Call<Void>

    @GET("ngvcloud/user/bck/{puid}/{dmodel}")
    fun listBackupAdmin(@Path("puid") puid: String, @Path("dmodel") dmodel: String) : Call<List<String>>

    @GET("ngvcloud/user/bck/common/{puid}/{dmodel}")
    fun listBackupAdminCommon(@Path("puid") puid: String, @Path("dmodel") dmodel: String) : Call<List<String>>

    @GET("ngvcloud/user/bck/{puid}/{dmodel}/{customid}")
    fun getBackupAdmin(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String) : Call<String>

    @GET("ngvcloud/user/bck/common/{puid}/{dmodel}/{customid}")
    fun getBackupAdminCommon(@Path("puid") puid: String?, @Path("dmodel") dmodel: String, @Path("customid") customid: String) : Call<String>

    @Headers("Content-Type:application/octet-stream")
    @PUT("ngvcloud/user/bck/{puid}/{dmodel}/{customid}")
    fun saveBackupAdmin(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String, @Body filecontents: String, @Header("FileName") filename: String?, @Header("auid") auid: String): Call<Void>

    @Headers("Content-Type:application/octet-stream")
    @PUT("ngvcloud/user/bck/common/{puid}/{dmodel}/{customid}")
    fun saveBackupAdminCommon(@Path("puid") puid: String, @Path("dmodel") dmodel: String, @Path("customid") customid: String, @Body filecontents: String, @Header("FileName") filename: String?, @Header("auid") auid: String): Call<Void>

    /**
     * The body is a JSON string that the caller must already have serialized, and the header marks
     * it as application/json.
     */
    @Headers("Content-Type:application/json")
    @PUT("ngvcloud/inst/bck/lock/{puid}")
    fun lockInstaller(@Path("puid") puid: String, @Body filecontents: String): Call<Void>

    @Headers("Content-Type:application/json")
    @PUT("ngvcloud/inst/bck/unlock/{puid}")
    fun unlockInstaller(@Path("puid") puid: String, @Body filecontents: String): Call<Void>

    @Headers("Content-Type:application/json")
    @PUT("ngvcloud/user/bck/lock/{puid}")
    fun lockAdmin(@Path("puid") puid: String, @Body filecontents: String): Call<Void>

    @Headers("Content-Type:application/json")
    @PUT("ngvcloud/user/bck/unlock/{puid}")
    fun unlockAdmin(@Path("puid") puid: String, @Body filecontents: String): Call<Void>

    @POST("ngvcloud/inst/bck/{src_puid}/{dest_puid}")
    fun cloneBackup(@Path("src_puid") src_puid: String, @Path("dest_puid") dest_puid: String) : Call<Void>

    @GET("ngvcloud/inst/plants/{plantuid}")
    fun getPlant(@Path("plantuid") plantuid: String): Call<PlantDto>

    @GET("ngvcloud/profile/wireless/{duid}")
    fun getProfile(@Path("duid") duid: String): Call<ProfileDto>

    @GET("ngvcloud/inst/devices/{duid}")
    fun getAssociations(@Path("duid") duid: String): Call<BackupConfDoc>

    @PUT("ngvcloud/inst/devices/{duid}")
    fun setAssociations(@Path("duid") duid: String, @Body bcd: BackupConfDoc): Call<Void>

    /**
     * A null includeVSD leaves the query parameter out entirely, while true produces
     * ?includeVSD=true.
     */
    @GET("ngvcloud/inst/associations")
    fun instAssociations(@Query("includeVSD") includeVSD: Boolean?): Call<List<PlantAssociationDto>>

    /**
     * Same POST as createPlantSync. The result comes through a Flowable instead of a Call, so the
     * request is made when the Flowable is subscribed to.
     */
    @POST("ngvcloud/inst/plants")
    fun createPlant(@Body plantDto: PlantDto): Flowable<Response<Void>>

    @POST("ngvcloud/inst/plants")
    fun createPlantSync(@Body plantDto: PlantDto): Call<Void>

    @PUT("ngvcloud/inst/plants/association/{plantuid}")
    fun addInstallerToPlant(@Path("plantuid") plantuid: String): Call<Void>

    /**
     * Same URL as renamePlantAdmin, but this is a suspend function and sends an InstallerAccess
     * body instead of a PlantDto.
     */
    @PUT("ngvcloud/user/plants/{puid}")
    suspend fun setInstallerAccess(@Path("puid") plantuid: String, @Body installerAccess: InstallerAccess): Response<Void>

    /**
     * Uses the viewportalbridge path tree rather than ngvcloud. The deviceId argument fills the
     * {device_serial} segment.
     */
    @PUT("viewportalbridge/inst/plants/{puid}/devices/{device_serial}/viewkeyparameters")
    suspend fun setLFPConfiguration(@Path("puid") plantuid: String, @Path("device_serial") deviceId: String, @Body lfpConfig: LfpConfiguration): Response<Void>

    /**
     * Shares its URL with setPlantTimezone. A null sendDoAction omits that query parameter.
     */
    @PUT("ngvcloud/inst/plants/{plantuid}")
    fun renamePlant(@Path("plantuid") plantuid: String, @Query("sendDoAction") sendDoAction: Boolean?, @Body plantDto: PlantDto): Call<Void>

    /**
     * A null planttype sends no filterByplantType parameter.
     */
    @GET("ngvcloud/inst/plants")
    fun getAllPlants(@Query("filterByplantType") planttype: String?): Call<List<PlantDto>>

    @PUT("ngvcloud/inst/plants/{plantuid}")
    fun setPlantTimezone(@Path("plantuid") plantuid: String, @Body timezoneDto: TimezoneDto): Call<Void>

    /**
     * Passing null for duid fails in Retrofit with an IllegalArgumentException before any request
     * is made. The same holds for deleteUserAssociation and deleteDeviceFromPlantInst.
     */
    @DELETE("ngvcloud/inst/associations/{duid}")
    fun deleteInstAssociation(@Path("duid") duid: String?): Call<Void>

    @DELETE("ngvcloud/user/associations/{duid}")
    fun deleteUserAssociation(@Path("duid") duid: String?): Call<Void>

    @DELETE("ngvcloud/inst/plants/{plantuid}")
    fun deletePlant(@Path("plantuid") plantuid: String): Call<Void>

    @GET("ngvcloud/user/associations")
    fun getUserPlants(@Query("includeVSD") includeVSD: Boolean?): Call<List<UserPlantDto>>

    @GET("ngvcloud/user/plants/{puid}")
    suspend fun getUserPlant(@Path("puid") plantuid: String): Response<UserPlantDto>

    @PUT("ngvcloud/user/plants/{puid}")
    fun renamePlantAdmin(@Path("puid") plantuid: String, @Query("sendDoAction") sendDoAction: Boolean?, @Body plantDto: PlantDto): Call<Void>

    /**
     * The plantuid argument fills the {duid} segment. A null invitedUserdId fails as a null path
     * value.
     */
    @PUT("ngvcloud/inst/invite/{duid}/{invitedUserId}")
    fun inviteAdmin(@Path("duid") plantuid: String, @Path("invitedUserId") invitedUserdId: String?): Call<Void>

    @PUT("ngvcloud/user/invite/{duid}/{invitedUserId}/{userType}")
    fun inviteAdminAsAdmin(@Path("duid") plantuid: String, @Path("invitedUserId") invitedUserdId: String?, @Path("userType") userType: String): Call<Void>

    /**
     * The email is placed in a path segment, which Retrofit percent-encodes; for example, a space
     * becomes %20. A null email fails before sending.
     */
    @GET("ngvcloud/inst/invite/{duid}/email/{userEmail}")
    fun getInvitedUserId(@Path("duid") plantuid: String, @Path("userEmail") invitedUserEmail: String?): Call<String>

    @GET("ngvcloud/user/invite/{duid}/email/{userEmail}")
    fun getInvitedUserIdAsAdmin(@Path("duid") plantuid: String, @Path("userEmail") invitedUserEmail: String?): Call<String>

    // Operations on devices
    @GET("ngvcloud/inst/events/{duid}/access")
    fun getInstAccessLogByDeviceId(@Path("duid") plantuid: String, @Query("\$filter") deviceFilter: String): Call<List<AccessLogDto>>

    /**
     * Always asks for the first 100 entries with skip 0, ordered by timestamp. There is no
     * parameter for requesting further pages.
     */
    @GET("ngvcloud/user/events/{duid}/access?\$top=100&\$skip=0&\$count=true&\$orderby=timestamp")
    fun getUserGlobalAccessLog(@Path("duid") plantuid: String): Call<List<AccessLogDto>>

    /**
     * Sends only $filter, with no $top, $skip or $orderby.
     */
    @GET("ngvcloud/user/events/{duid}/access")
    fun getUserAccessLogByDeviceId(@Path("duid") plantuid: String, @Query("\$filter") deviceFilter: String): Call<List<AccessLogDto>>

    @GET("ngvcloud/user/devices/{duid}/netkey")
    fun getNetKey(@Path("duid") plantuid: String): Call<String>

    /**
     * The net key travels in the URL path rather than in a body, and Retrofit sends an empty PUT
     * body.
     */
    @PUT("ngvcloud/inst/devices/{duid}/netkey/{netkey}")
    fun setNetKey(@Path("duid") plantuid: String, @Path("netkey") netkey: String): Call<Void>

    /**
     * Retrofit appends $filter after the fixed query, giving
     * ...&$orderby=timestamp&$filter=<encoded deviceFilter>.
     */
    @GET("ngvcloud/user/events/{duid}/access?\$top=100&\$skip=0&\$count=true&\$orderby=timestamp")
    fun getDeviceLog(@Path("duid") plantuid: String, @Query("\$filter") deviceFilter: String): Call<List<AccessLogDto>>

    @GET("ngvcloud/inst/events/{duid}/access?\$top=100&\$skip=0&\$count=true&\$orderby=timestamp")
    fun getInstGlobalAccessLog(@Path("duid") plantuid: String): Call<List<AccessLogDto>>

    @PUT("ngvcloud/inst/events/{duid}")
    fun putInstAccessLog(@Path("duid") plantuid: String): Call<Void>

    @PUT("ngvcloud/user/events/{duid}")
    fun putUserAccessLog(@Path("duid") plantuid: String): Call<Void>

    @DELETE("ngvcloud/inst/plants/{plantuid}/device/{duid}")
    fun deleteDeviceFromPlantInst(@Path("plantuid") plantuid: String, @Path("duid") deviceUid: String?): Call<Void>
}
