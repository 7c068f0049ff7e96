/*
 * Gson model of the token endpoint's reply. All fields are nullable, so a reply missing one leaves
 * it null.
 */
package com.talraren.p406.cloud.model.auth

import com.google.gson.annotations.SerializedName

/** Token response of the sign-in (authorization code grant). */
class AuthAccessToken {
    @SerializedName("access_token")
    var accessToken: String? = null
    @SerializedName("refresh_token")
    var refreshToken: String? = null
    @SerializedName("token_type")
    var tokenType: String? = null
    /**
     * Lifetimes are in seconds, as OAuth replies state them.
     */
    @SerializedName("expires_in")
    var expiresIn: Int? = null
    @SerializedName("refresh_expires_in")
    var refreshExpiresIn: Int? = null
    @SerializedName("id_token")
    var idToken: String? = null
}
