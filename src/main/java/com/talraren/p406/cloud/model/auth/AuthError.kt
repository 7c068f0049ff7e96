package com.talraren.p406.cloud.model.auth

import com.google.gson.annotations.SerializedName

/** OAuth error body; "invalid_grant" on a refresh means the session is gone. */
class AuthError {
    @SerializedName("error")
    var error: String? = null
    @SerializedName("error_description")
    var errorDescription: String? = null

    val isSessionCancelled: Boolean
        get() = error == "invalid_grant"
}
