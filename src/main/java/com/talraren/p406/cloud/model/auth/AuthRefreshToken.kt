/*
 * Holds the fields of a token response, each mapped by @SerializedName from its JSON key; every
 * field is nullable, so keys absent from the payload stay null.
 */
package com.talraren.p406.cloud.model.auth

import com.google.gson.annotations.SerializedName

class AuthRefreshToken {
    @SerializedName("access_token")
    var accessToken: String? = null
    @SerializedName("refresh_token")
    var refreshToken: String? = null
    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("expires_in")
    var expiresIn: Int? = null
    @SerializedName("scope")
    var scope: String? = null

    @SerializedName("refresh_expires_in")
    var refreshExpiresIn: Int? = null
    /**
     * This key is hyphenated, unlike the snake_case keys around it.
     */
    @SerializedName("not-before-policy")
    var notBeforePolicy: Long? = null

    @SerializedName("session_state")
    var sessionState: String? = null
    @SerializedName("id_token")
    var idToken: String? = null
}
