/*
 * Maps each GroupType to the actuator and controller ApplicationType values it can hold, and works
 * out the final kind from the actuators that were picked. The JvmName annotation makes Java
 * callers see these functions as static methods of GroupTypeKt. getGroupAppType narrows the
 * LIGHT/DIMMER and shutter kinds, and getCompatibleControllerTypes for ONE_RADAR_AND_RELE depends
 * on both sourceGroupType and the commands already chosen.
 */
@file:JvmName("GroupTypeKt")

package com.talraren.p406.wizard.groups.application_type

import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh

/**
 * Some branches build a mutable ArrayList and others a read-only listOf; branch kinds and NONE
 * fall to the else and get an empty ArrayList.
 */
fun GroupType.getCompatibleActuatorTypes(): List<ApplicationType> {
    return when (this) {
        // LIGHT and DIMMER accept the same two types, so a dimmer can join a LIGHT group and
        // getGroupAppType then reports DIMMER.
        GroupType.DIMMER,
        GroupType.LIGHT -> arrayListOf(
            ApplicationType.Light_Switch,
            ApplicationType.Light_Dimmer
        )

        GroupType.VARIOUS -> arrayListOf(
            ApplicationType.Automation_OnOff
        )

        GroupType.CURTAIN_POSITION -> arrayListOf(
            ApplicationType.Curtain_Position
        )

        // All three shutter kinds accept all four shutter actuator types; the specific kind comes
        // from getGroupAppType afterwards.
        GroupType.SHUTTER_POSITION,
        GroupType.SHUTTER_SLAT_POSITION,
        GroupType.SHUTTER_WITHOUT_POSITION -> arrayListOf(
            ApplicationType.Shutter_Position,
            ApplicationType.Shutter_WithoutPosition,
            ApplicationType.Shutter_SlatPosition,
            ApplicationType.Shutter_SlatWithoutPosition
        )

        // Each radar kind accepts its plain type and the _Fall variant, except crowding, which
        // accepts one type only.
        GroupType.LIGHTS_MORE_RADAR_DETECTORS -> listOf(
            ApplicationType.Access_RadarDetector_Light,
            ApplicationType.Access_RadarDetector_Light_Fall,
        )

        GroupType.ONE_RADAR_AND_RELE -> listOf(
            ApplicationType.Remote_Actuator_OnOff
        )

        GroupType.VARIOUS_MORE_RADAR_DETECTORS_PRESENCE -> listOf(
            ApplicationType.Access_RadarDetector,
            ApplicationType.Access_RadarDetector_Fall,
        )

        GroupType.VARIOUS_MORE_RADAR_DETECTORS_ABSENCE -> listOf(
            ApplicationType.Access_RadarDetector_Absence,
            ApplicationType.Access_RadarDetector_Absence_Fall,
        )

        GroupType.ACCESS_MORE_RADAR_DETECTORS_PRESENCE -> listOf(
            ApplicationType.Access_RadarDetector_Access,
            ApplicationType.Access_RadarDetector_Access_Fall,
        )

        GroupType.ACCESS_MORE_RADAR_DETECTORS_CROWDING -> listOf(
            ApplicationType.Access_RadarDetector_Crowding,
        )

        else -> ArrayList() // no actuators for this group type
    }
}

/**
 * Every enum entry is listed and there is no else, so the exhaustive when will not compile after a
 * new GroupType entry is added until that entry is handled here.
 */
fun GroupType.getCompatibleControllerTypes(
    commands: List<DeviceMesh>,
    sourceGroupType: GroupType
): List<ApplicationType> {
    return when (this) {
        GroupType.DIMMER,
        GroupType.LIGHT -> listOf(
            ApplicationType.Command_Light
        )

        GroupType.VARIOUS -> listOf(
            ApplicationType.Command_Automation,
        )

        GroupType.CURTAIN_POSITION,
        GroupType.SHUTTER_POSITION,
        GroupType.SHUTTER_SLAT_POSITION,
        GroupType.SHUTTER_WITHOUT_POSITION -> listOf(
            ApplicationType.Command_Shutter
        )

        // The radar-detector kinds get no controllers, which agrees with hasNoCommands.
        GroupType.LIGHTS_MORE_RADAR_DETECTORS -> listOf()

        GroupType.ONE_RADAR_AND_RELE -> {
            // Restrict the possible commands according to the source group type
            // or to the radar commands already chosen

            val radarLightAppTypes = listOf(
                ApplicationType.Access_RadarDetector_Light,
                ApplicationType.Access_RadarDetector_Light_Fall,
            )

            val radarAwayAppTypes = listOf(
                ApplicationType.Access_RadarDetector,
                ApplicationType.Access_RadarDetector_Fall,
                ApplicationType.Access_RadarDetector_Absence,
                ApplicationType.Access_RadarDetector_Absence_Fall
            )

            val radarAccessAppTypes = listOf(
                ApplicationType.Access_RadarDetector_Access,
                ApplicationType.Access_RadarDetector_Access_Fall,
                ApplicationType.Access_RadarDetector_Crowding,
            )

            // Each family checks sourceGroupType first and then the chosen commands, and families
            // are tried in light, away, access order. For example, with sourceGroupType VARIOUS
            // and a command of type Access_RadarDetector_Light, the second branch returns
            // radarLightAppTypes before VARIOUS is checked.
            if (sourceGroupType == GroupType.LIGHT) {
                radarLightAppTypes
            } else if (commands.any { radarLightAppTypes.contains(it.apptype) }) {
                radarLightAppTypes
            } else if (sourceGroupType == GroupType.VARIOUS) {
                radarAwayAppTypes
            } else if (commands.any { radarAwayAppTypes.contains(it.apptype) }) {
                radarAwayAppTypes
            } else if (sourceGroupType == GroupType.ACCESS_AND_PRESENCE) {
                radarAccessAppTypes
            } else if (commands.any { radarAccessAppTypes.contains(it.apptype) }) {
                radarAccessAppTypes
            } else if (commands.isEmpty()) {
                ApplicationType.allRadarAppTypes
            } else {
                ApplicationType.allRadarAppTypes
            }
        }

        GroupType.VARIOUS_MORE_RADAR_DETECTORS_ABSENCE -> listOf()

        GroupType.VARIOUS_MORE_RADAR_DETECTORS_PRESENCE -> listOf()

        GroupType.ACCESS_MORE_RADAR_DETECTORS_CROWDING -> listOf()

        GroupType.ACCESS_MORE_RADAR_DETECTORS_PRESENCE -> listOf()

        // The access and presence kind is controlled through Access_Gate.
        GroupType.ACCESS_AND_PRESENCE -> listOf(
            ApplicationType.Access_Gate,
        )

        // If the application type is not one of the types above, return the empty list of commands

        GroupType.NONE -> listOf()
        GroupType.LIGHTS_GROUP -> listOf()
        GroupType.VARIOUS_GROUP -> listOf()
        GroupType.SHUTTER_CURTAINS -> listOf()
        GroupType.MORE_RADAR_DETECTORS -> listOf()
    }
}

/**
 * Only the LIGHT/DIMMER and shutter kinds are changed; every other receiver is returned as is.
 * With an empty set, LIGHT or DIMMER gives LIGHT and any shutter kind gives SHUTTER_POSITION.
 */
fun GroupType.getGroupAppType(actuators: Set<DeviceMesh>): GroupType {
    return when (this) {
        GroupType.DIMMER,
        GroupType.LIGHT -> if (actuators.any { it.apptype == ApplicationType.Light_Dimmer })
            GroupType.DIMMER
        else
            GroupType.LIGHT

        // A slat actuator without position gives SHUTTER_WITHOUT_POSITION, one with position
        // gives SHUTTER_SLAT_POSITION; otherwise SHUTTER_POSITION
        GroupType.SHUTTER_POSITION,
        GroupType.SHUTTER_SLAT_POSITION,
        GroupType.SHUTTER_WITHOUT_POSITION -> {
            val hasNoPositionActuator =
                actuators.any { it.apptype == ApplicationType.Shutter_SlatWithoutPosition }
            val hasPositionActuator =
                actuators.any { it.apptype == ApplicationType.Shutter_SlatPosition }
            // Shutter_SlatWithoutPosition is checked first, so a set holding both slat types gives
            // SHUTTER_WITHOUT_POSITION.
            if (hasNoPositionActuator) {
                GroupType.SHUTTER_WITHOUT_POSITION
            } else if (hasPositionActuator) {
                GroupType.SHUTTER_SLAT_POSITION
            } else {
                GroupType.SHUTTER_POSITION
            }
        }

        else -> this
    }
}
