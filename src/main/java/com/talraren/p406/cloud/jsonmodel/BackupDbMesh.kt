/*
 * Holds the Gson model of a mesh backup (app and net keys, nodes, plant uid, version, schema) and
 * helpers that name and sort scene activators. For Radar_Wall and Radar_Ceiling, an activator's
 * display name comes from its function and its sort position from getActivatorPosition. For any
 * other type, or null, the stored name is used and every position is 0, so
 * compareActivatorsByPosition reports all activators equal.
 */
package com.talraren.p406.cloud.jsonmodel

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMeshActivator

class BackupDbMesh {

	@SerializedName("appkey")
	var appKey: String? = null

	@SerializedName("deviceindex")
	var deviceIndex: String? = null

	@SerializedName("netkey")
	var netKey: String? = null

	@SerializedName("nodes")
	var nodes: List<Node>? = null

	@SerializedName("plantuid")
	var plantUid: String? = null

	@SerializedName("version")
	var version: Long? = null

	@SerializedName("schema")
	var schema: Schema = Schema(1, 0, 0)

}

/**
 * Per i radar il nome visualizzato dipende dalla funzione dell'attivatore, non dal nome originale.
 */
fun DeviceMeshActivator.getActivatorName(context: Context, deviceType: DeviceType? = null) =
    if (deviceType == DeviceType.Radar_Wall || deviceType == DeviceType.Radar_Ceiling)
        /**
         * Only these five functions get a localized string; any other function, such as UpKey,
         * falls back to the stored name.
         */
        when {
            activatorFunction == ActivatorFunction.Off -> context.getString(R.string.scene_activator_rele_off)
            activatorFunction == ActivatorFunction.On -> context.getString(R.string.scene_activator_rele_on)
            activatorFunction == ActivatorFunction.LongPresenceOn -> context.getString(R.string.scene_activator_long_presence)
            activatorFunction == ActivatorFunction.FallDetection -> context.getString(R.string.scene_activator_fall_detection)
            activatorFunction == ActivatorFunction.GestureOn -> context.getString(R.string.scene_activator_gesture_on)
            else -> name
        }!!
    else
        name
/**
 * Sorts in ascending order of position; for a radar, comparing GestureOn (3) with On (1) gives 1,
 * so On sorts first, and functions outside the three ranked ones share 0 and sort ahead of them.
 */
fun compareActivatorsByPosition(deviceType: DeviceType) = Comparator<SceneActivator> { obj1, obj2 ->
    val p1 = obj1.function.getActivatorPosition(deviceType)
    val p2 = obj2.function.getActivatorPosition(deviceType)
    when { p1 > p2 -> 1; p1 < p2 -> -1; else -> 0}
}
/**
 * A null or non-radar deviceType, including the default, yields 0.
 */
fun ActivatorFunction.getActivatorPosition(deviceType: DeviceType? = null) =
    if (deviceType == DeviceType.Radar_Wall || deviceType == DeviceType.Radar_Ceiling)
        when {
            this == ActivatorFunction.On -> 1
            this == ActivatorFunction.LongPresenceOn -> 2
            this == ActivatorFunction.GestureOn -> 3
            else -> 0 // 0 lo uso per il default ossia niente.
        }
    else
        0
