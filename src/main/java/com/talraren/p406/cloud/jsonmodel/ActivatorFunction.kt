/*
 * Lists the functions a scene activator can have and maps each to its lowercase JSON string for
 * Gson, so a value such as "on_magnetic" reads as MagneticOn.
 */
package com.talraren.p406.cloud.jsonmodel

import com.google.gson.annotations.SerializedName

enum class ActivatorFunction {
    @SerializedName("up_key")
    UpKey,
    @SerializedName("down_key")
    DownKey,
    @SerializedName("on_magnetic")
    MagneticOn,
    @SerializedName("off_magnetic")
    MagneticOff,
    @SerializedName("on_wired")
    WiredOn,
    @SerializedName("off_wired")
    WiredOff,
    @SerializedName("on")
    On,
    @SerializedName("off")
    Off,
    @SerializedName("long_presence_on")
    LongPresenceOn,
    @SerializedName("fall_detection")
    FallDetection,
    @SerializedName("gesture_on")
    GestureOn,
}
