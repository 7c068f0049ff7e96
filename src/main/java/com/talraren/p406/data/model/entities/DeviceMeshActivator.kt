/*
 * Defines the stored activators of a device mesh as Room rows, linked to their device by
 * id_device_mesh, and converts them into list-item view models and scene activators. getActivators
 * builds the default activator set for an application type. The rows are later mapped by one of
 * the to...ItemViewModel converters, chosen per device family, which pick a localized description
 * from the activator function and, for the general converter, the application type. Wrapper
 * functions renamed with JvmName expose some extensions as plain functions taking the activator as
 * their first argument.
 */
package com.talraren.p406.data.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.content.Context
import android.os.Parcelable
import com.talraren.p406.R
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.cloud.jsonmodel.SceneActivator
import com.talraren.p406.cloud.jsonmodel.getActivatorName
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationType.Companion.hasFallDetection
import com.talraren.p406.data.model.ApplicationType.Companion.hasGesture
import com.talraren.p406.data.model.ApplicationType.Companion.hasLongPresence
import com.talraren.p406.data.model.ApplicationType.Companion.isRadar
import com.talraren.p406.data.model.ApplicationType.Companion.isRemoteController
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import kotlinx.parcelize.Parcelize

/**
 * Room table row, also Parcelable. Because id defaults to 0 with autoGenerate, Room assigns the
 * real key on insert. index stays null for remote-controller activators and holds 1 to 5 for radar
 * ones.
 */
@Entity(tableName = "device_mesh_activator")
@Parcelize
class DeviceMeshActivator(
    var id_device_mesh: Long,
    var name: String,
    var index: Int? = null,
    var activatorFunction: ActivatorFunction,
    var enabled: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) : Parcelable {

    companion object {

        /**
         * Only GestureOn reports no toggle. Every other function, including magnetic, wired and
         * relay ones, gets a toggle in all three converters.
         */
        private fun DeviceMeshActivator.hasToggle(): Boolean = when (activatorFunction) {
            ActivatorFunction.GestureOn -> false
            else -> true
        }

        /**
         * An extension inside a companion compiles with its receiver as the first JVM parameter,
         * so this explicit-receiver twin would clash with it without the distinct JvmName.
         */
        @JvmName("toEnablingActivatorsItemViewModelOf") fun toEnablingActivatorsItemViewModel(receiver: DeviceMeshActivator, context: Context, appType: ApplicationType?, deviceType: DeviceType?) = receiver.toEnablingActivatorsItemViewModel(context, appType, deviceType)
        fun DeviceMeshActivator.toEnablingActivatorsItemViewModel(
            context: Context,
            appType: ApplicationType?,
            deviceType: DeviceType?
        ): EnablingActivatorsItemViewModel {
            // The remote-controller check runs first, so an app type that matched both checks
            // would get the key texts. Functions not listed give an empty string, never null.
            val description = if (isRemoteController(appType)) {
                when (activatorFunction) {
                    ActivatorFunction.UpKey -> context.getString(R.string.up_key_remote_control)
                    ActivatorFunction.DownKey -> context.getString(R.string.down_key_remote_control)
                    else -> ""
                }
            } else if (isRadar(appType)) {
                when (activatorFunction) {
                    ActivatorFunction.On -> context.getString(R.string.activator_key_on)
                    ActivatorFunction.Off -> context.getString(R.string.activator_key_off)
                    ActivatorFunction.LongPresenceOn -> context.getString(R.string.activator_key_long_presence)
                    ActivatorFunction.FallDetection -> context.getString(R.string.activator_key_fall_detection)
                    ActivatorFunction.GestureOn -> context.getString(R.string.activator_key_gesture_on)
                    else -> ""
                }
            } else ""

            // Extra info is only shown for radar activators
            val descriptionAdditional =
                if (!isRemoteController(appType) && isRadar(appType)) {
                    when (activatorFunction) {
                        ActivatorFunction.FallDetection -> context.getString(R.string.activator_key_fall_detection_info)
                        ActivatorFunction.GestureOn -> context.getString(R.string.activator_key_gesture_on_info)
                        else -> null
                    }
                } else {
                    null
                }

            // infos is null unless a radar activator is FallDetection or GestureOn. deviceType is
            // used only by getActivatorName.
            return EnablingActivatorsItemViewModel(
                id = this.id,
                name = this.name ?: this.getActivatorName(context, deviceType),
                isSelected = this.enabled,
                description = description,
                infos = descriptionAdditional,
                activatorFunction = this.activatorFunction,
                hasToggle = this.hasToggle()
            )
        }

        /**
         * Ignores the application type and describes magnetic and wired contacts by opening or
         * closing. Any other function gets an empty description.
         */
        fun DeviceMeshActivator.toMagneticContactEnablingActivatorsItemViewModel(
            context: Context,
        ): EnablingActivatorsItemViewModel {
            val description =
                when (activatorFunction) {
                    ActivatorFunction.MagneticOn -> context.getString(R.string.opening_magnetic_contact)
                    ActivatorFunction.MagneticOff -> context.getString(R.string.closing_magnetic_contact)
                    ActivatorFunction.WiredOn -> context.getString(R.string.opening_wired_contact)
                    ActivatorFunction.WiredOff -> context.getString(R.string.closing_wired_contact)
                    else -> ""
                }

            return EnablingActivatorsItemViewModel(
                id = this.id,
                name = this.name,
                isSelected = this.enabled,
                description = description,
                activatorFunction = this.activatorFunction,
                hasToggle = this.hasToggle()
            )
        }

        /**
         * Same clash-avoiding wrapper as above, for the relay-scene converter.
         */
        @JvmName("to436EnablingActivatorsItemViewModelOf") fun to436EnablingActivatorsItemViewModel(receiver: DeviceMeshActivator, context: Context) = receiver.to436EnablingActivatorsItemViewModel(context)
        /**
         * Describes only relay On and Off scenes, with an empty string for other functions.
         */
        fun DeviceMeshActivator.to436EnablingActivatorsItemViewModel(
            context: Context
        ): EnablingActivatorsItemViewModel {
            val description =
                when (activatorFunction) {
                    ActivatorFunction.On -> context.getString(R.string.on_relay_scene)
                    ActivatorFunction.Off -> context.getString(R.string.off_relay_scene)
                    else -> ""
                }

            return EnablingActivatorsItemViewModel(
                id = this.id,
                name = this.name,
                isSelected = this.enabled,
                description = description,
                activatorFunction = this.activatorFunction,
                hasToggle = this.hasToggle()
            )
        }

        @JvmName("toSceneActivatorOf") fun toSceneActivator(receiver: DeviceMeshActivator) = receiver.toSceneActivator()
        /**
         * Keeps only name and function, and passes null as the third value. id, index, enabled and
         * the device link are not carried into the scene activator.
         */
        fun DeviceMeshActivator.toSceneActivator(): SceneActivator {
            return SceneActivator(
                this.name,
                this.activatorFunction,
                null
            )
        }

        @JvmName("getActivatorsOf") fun getActivators(receiver: ApplicationType, context: Context, device: DeviceMesh, isModify: Boolean) = receiver.getActivators(context, device, isModify)
        // Returns null for application types that have no activators
        fun ApplicationType.getActivators(
            context: Context,
            device: DeviceMesh,
            isModify: Boolean
        ): ArrayList<DeviceMeshActivator>? =

            if (isRemoteController(this)) {
                // Remote controllers always get exactly two activators, up then down, with index
                // left null. Every activator built here gets enabled = !isModify, so a new setup
                // starts with all of them on and a modify flow starts with all of them off.
                arrayListOf(
                    DeviceMeshActivator(
                        name = context.getString(R.string.scene_activator_up),
                        activatorFunction = ActivatorFunction.UpKey,
                        enabled = !isModify,
                        id_device_mesh = device.id
                    ),
                    DeviceMeshActivator(
                        name = context.getString(R.string.scene_activator_down),
                        activatorFunction = ActivatorFunction.DownKey,
                        enabled = !isModify,
                        id_device_mesh = device.id
                    )
                )
            } else if (isRadar(this)) {
                // On (index 1) and Off (index 2) are always present. Each optional activator keeps
                // a fixed index, so gaps can occur: a device type with fall detection but no long
                // presence yields indices 1, 2, 4.
                val list = ArrayList<DeviceMeshActivator>()
                list.add(
                    DeviceMeshActivator(
                        name = context.getString(R.string.scene_activator_rele_on),
                        activatorFunction = ActivatorFunction.On,
                        enabled = !isModify,
                        id_device_mesh = device.id,
                        index = 1
                    )
                )

                list.add(
                    DeviceMeshActivator(
                        name = context.getString(R.string.scene_activator_rele_off),
                        activatorFunction = ActivatorFunction.Off,
                        enabled = !isModify,
                        id_device_mesh = device.id,
                        index = 2
                    )
                )

                // The three optional checks are independent and each uses device.type, so any
                // combination of long presence, fall detection and gesture can be added.
                if (this.hasLongPresence(device.type))
                    list.add(
                        DeviceMeshActivator(
                            name = context.getString(R.string.scene_activator_long_presence),
                            activatorFunction = ActivatorFunction.LongPresenceOn,
                            enabled = !isModify,
                            id_device_mesh = device.id,
                            index = 3
                        )
                    )
                if (this.hasFallDetection(device.type))
                    list.add(
                        DeviceMeshActivator(
                            name = context.getString(R.string.scene_activator_fall_detection),
                            activatorFunction = ActivatorFunction.FallDetection,
                            enabled = !isModify,
                            id_device_mesh = device.id,
                            index = 4
                        )
                    )
                if (this.hasGesture(device.type))
                    list.add(
                        DeviceMeshActivator(
                            name = context.getString(R.string.scene_activator_gesture_on),
                            activatorFunction = ActivatorFunction.GestureOn,
                            enabled = !isModify,
                            id_device_mesh = device.id,
                            index = 5
                        )
                    )
                // The list holds between 2 and 5 entries, all with id 0 until Room inserts them.
                list
            } else null
    }

}
