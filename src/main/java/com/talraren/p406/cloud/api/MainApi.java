/*
 * Declares cloud endpoints as a Retrofit interface, marked deprecated. It covers nations, device
 * associations, installer push tokens and plants. Each method only describes an HTTP verb, a
 * relative path and its parameters, and Retrofit generates the implementation. A returned Call
 * sends nothing until it is executed or enqueued. Paths without a leading slash resolve against
 * the base URL the Retrofit instance is built with. @Body objects become request bodies through
 * its configured converter.
 */
package com.talraren.p406.cloud.api;

import com.talraren.p406.cloud.model.AssociationInstDto;
import com.talraren.p406.cloud.model.MobileAppDto;
import com.talraren.p406.cloud.model.NationDto;
import com.talraren.p406.cloud.model.PlantDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface MainApi {


    @GET("inst/nations")
    Call<List<NationDto>> getAllNations(@Query("langcode") String lang);

    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("inst/associations")
    Call<Void> setAssociation(@Body AssociationInstDto body);

    @GET("inst/associations/{duid}")
    Call<Void> getAssociation(
            @Path("duid") String duid
    );

    /**
     * Register installer push token
     *
     * @return Call&lt;Void&gt;
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("inst/pushtoken")
    Call<Void> setPushToken(@Body MobileAppDto body);

    /**
     * Removes installer push token
     *
     * @param auid (required)
     * @return Call&lt;Void&gt;
     */
    @DELETE("inst/pushtoken/{auid}")
    Call<Void> remPushToken(
            @Path("auid") String auid

    );

    @GET("inst/associations")
    Call<List<AssociationInstDto>> getAssociations();

    /**
     * Remove device association
     *
     * @param duid   (required)
     * @param forced (optional)
     * @return Call&lt;Void&gt;
     */
    @DELETE("inst/associations/{duid}")
    Call<Void> remAssociation(@Path("duid") String duid, @Query("forced") Boolean forced);

    @PUT("inst/plants/association/{plantuid}")
    Call<Void> addAllowedMantainer(
            @Path("plantuid") String plantuid
    );

    @DELETE("inst/plants/association/{plantuid}")
    Call<Void> removeAllowedMantainer(@Path("plantuid") String plantuid);

    @GET("inst/plants")
    Call<List<PlantDto>> getAllPlants();

    /**
     * The plant writes declare a wildcard Content-Type, while the association and push-token posts
     * declare JSON in UTF-8.
     */
    @Headers({
            "Content-Type:*/*"
    })
    @POST("inst/plants")
    Call<Void> createPlant(@Body PlantDto body);

    @GET("inst/plants/{puid}")
    Call<PlantDto> getPlant(
            @Path("puid") String puid
    );

    /**
     * Remove this plant from cloud
     *
     * @param plantuid (required)
     * @return Call&lt;Void&gt;
     */
    @DELETE("inst/plants/{plantuid}")
    Call<Void> deletePlant(
            @Path("plantuid") String plantuid
    );

    @Headers({
            "Content-Type:*/*"
    })
    @PUT("inst/plants/{plantuid}")
    Call<Void> updatePlantDisplayName(
            @Path("plantuid") String plantuid,
            @Body PlantDto body
    );

    /**
     * Remove device from plant
     *
     * @param plantuid (required)
     * @param duid     (required)
     * @param forced   (optional)
     * @return Call&lt;Void&gt;
     */
    @DELETE("inst/plants/{plantuid}/deviceMesh/{duid}")
    Call<Void> deleteDeviceFromPlant(@Path("plantuid") String plantuid, @Path("duid") String duid, @Query("forced") Boolean forced);


}
