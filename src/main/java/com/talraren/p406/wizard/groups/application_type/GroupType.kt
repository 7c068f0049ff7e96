/*
 * Enumerates the kinds of group the group wizard can create, each pairing the ApplicationType it
 * stands for with a string resource id for its label. Entries mapped to ApplicationType.None,
 * apart from NONE, act as branch labels: the companion's groupTypesTree reads their nameId for
 * SubLevel nodes, and its Type leaves hold the selectable kinds. Per kind, the enum also gives the
 * address count, flags that tell the wizard whether commands or a single-actuator alert apply, and
 * the controller model ids accepted at each address index. The extension functions in
 * GroupTypeExtensions.kt add the actuator and controller rules on top of these entries.
 */
package com.talraren.p406.wizard.groups.application_type

import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType

/**
 * appType is the ApplicationType the kind stands for, and nameId is the label's string resource
 * id; several entries share a nameId (LIGHT, DIMMER and VARIOUS all use
 * group_app_type_rele_and_iot_commands), so the label alone cannot tell them apart.
 */
enum class GroupType(
    val appType: ApplicationType,
    val nameId: Int
) {
    NONE(
        ApplicationType.None,
        R.string.none
    ),

    /**
     * LIGHTS_GROUP and VARIOUS_GROUP carry ApplicationType.None and are read only through nameId,
     * as first-level branch labels in groupTypesTree.
     */
    LIGHTS_GROUP(
        ApplicationType.None,
        R.string.light_switch
    ),
    VARIOUS_GROUP(
        ApplicationType.None,
        R.string.automation_onoff
    ),

    /**
     * Only LIGHT is offered in the tree; getGroupAppType turns LIGHT into DIMMER, or back,
     * depending on whether any chosen actuator is a Light_Dimmer.
     */
    LIGHT(
        ApplicationType.Light_Switch,
        R.string.group_app_type_rele_and_iot_commands
    ),
    DIMMER(
        ApplicationType.Light_Dimmer,
        R.string.group_app_type_rele_and_iot_commands
    ),
    VARIOUS(
        ApplicationType.Automation_OnOff,
        R.string.group_app_type_rele_and_iot_commands
    ),

    ACCESS_AND_PRESENCE(
        ApplicationType.None,
        R.string.access_and_attendance
    ),

    SHUTTER_CURTAINS(
        ApplicationType.None,
        R.string.group_app_type_label_curtain_shutter
    ),

    /**
     * SHUTTER_POSITION and SHUTTER_SLAT_POSITION both map to Shutter_Position; only
     * SHUTTER_POSITION appears in groupTypesTree, and the slat and without-position kinds are
     * reached through getGroupAppType.
     */
    SHUTTER_POSITION(
        ApplicationType.Shutter_Position,
        R.string.group_app_type_shutters
    ),
    SHUTTER_SLAT_POSITION(
        ApplicationType.Shutter_Position,
        R.string.group_app_type_shutters
    ),
    SHUTTER_WITHOUT_POSITION(
        ApplicationType.Shutter_WithoutPosition,
        R.string.group_app_type_shutters
    ),
    CURTAIN_POSITION(
        ApplicationType.Curtain_Position,
        R.string.group_app_type_curtains
    ),

    /**
     * MORE_RADAR_DETECTORS supplies the third-level branch label and is reused under both the
     * VARIOUS_GROUP and ACCESS_AND_PRESENCE branches.
     */
    MORE_RADAR_DETECTORS(
        ApplicationType.None,
        R.string.group_app_type_more_radar_detectors
    ),
    LIGHTS_MORE_RADAR_DETECTORS(
        ApplicationType.Access_RadarDetector_Light,
        R.string.group_app_type_more_radar_detectors
    ),
    /**
     * Shares group_app_type_presence with ACCESS_MORE_RADAR_DETECTORS_PRESENCE; the two differ
     * only by appType and by the branch they sit under.
     */
    VARIOUS_MORE_RADAR_DETECTORS_PRESENCE(
        ApplicationType.Access_RadarDetector,
        R.string.group_app_type_presence
    ),
    VARIOUS_MORE_RADAR_DETECTORS_ABSENCE(
        ApplicationType.Access_RadarDetector_Absence,
        R.string.group_app_type_absence
    ),
    ACCESS_MORE_RADAR_DETECTORS_PRESENCE(
        ApplicationType.Access_RadarDetector_Access,
        R.string.group_app_type_presence
    ),
    ACCESS_MORE_RADAR_DETECTORS_CROWDING(
        ApplicationType.Access_RadarDetector_Crowding,
        R.string.group_app_type_crowding
    ),
    /**
     * ONE_RADAR_AND_RELE is a leaf under three branches of groupTypesTree, and the leaf itself
     * records no branch, which is why getCompatibleControllerTypes takes a separate
     * sourceGroupType.
     */
    ONE_RADAR_AND_RELE(
        ApplicationType.Remote_Actuator_OnOff,
        R.string.group_app_type_one_radar_and_rele
    );

    // Number of addresses to configure the content
    val addressSize: Int
        get() = when (this) {
            // Kinds that use one address, including the ACCESS_AND_PRESENCE and
            // MORE_RADAR_DETECTORS branch entries; the else branch gives 0 only to NONE,
            // LIGHTS_GROUP and VARIOUS_GROUP.
            LIGHTS_MORE_RADAR_DETECTORS,
            MORE_RADAR_DETECTORS,
            ONE_RADAR_AND_RELE,
            VARIOUS_MORE_RADAR_DETECTORS_PRESENCE,
            VARIOUS_MORE_RADAR_DETECTORS_ABSENCE,
            ACCESS_MORE_RADAR_DETECTORS_PRESENCE,
            ACCESS_MORE_RADAR_DETECTORS_CROWDING,
            LIGHT,
            DIMMER,
            ACCESS_AND_PRESENCE,
            VARIOUS -> 1

            // Shutter and curtain kinds use two addresses; for example SHUTTER_POSITION gives 2,
            // while getControllerModels keys a second index only for SHUTTER_SLAT_POSITION.
            SHUTTER_POSITION,
            SHUTTER_SLAT_POSITION,
            SHUTTER_WITHOUT_POSITION,
            CURTAIN_POSITION,
            SHUTTER_CURTAINS ->
                2

            else -> 0
        }

    /**
     * True only for ONE_RADAR_AND_RELE; the list is rebuilt on every call.
     */
    fun hasSingleCommand() = listOf(
        ONE_RADAR_AND_RELE
    ).contains(this)

    /**
     * True for the five radar-detector leaves, which are the non-placeholder kinds for which
     * getCompatibleControllerTypes returns an empty list.
     */
    fun hasNoCommands() = listOf(
        VARIOUS_MORE_RADAR_DETECTORS_PRESENCE,
        VARIOUS_MORE_RADAR_DETECTORS_ABSENCE,
        ACCESS_MORE_RADAR_DETECTORS_PRESENCE,
        ACCESS_MORE_RADAR_DETECTORS_CROWDING,
        LIGHTS_MORE_RADAR_DETECTORS,
    ).contains(this)

    /**
     * Negated membership, so every other entry, including NONE and the branch placeholders, gives
     * true; for example LIGHT gives true and ONE_RADAR_AND_RELE gives false.
     */
    fun showSingleActuatorAlert() = !listOf(
        VARIOUS_MORE_RADAR_DETECTORS_PRESENCE,
        VARIOUS_MORE_RADAR_DETECTORS_ABSENCE,
        ACCESS_MORE_RADAR_DETECTORS_PRESENCE,
        ACCESS_MORE_RADAR_DETECTORS_CROWDING,
        LIGHTS_MORE_RADAR_DETECTORS,
        ONE_RADAR_AND_RELE
    ).contains(this)

    // Controller model ids allowed for each address index
    fun getControllerModels(): Map<Int, List<Int>> {
        // Keys are zero-based address indexes; kinds not matched get an empty map. For example
        // DIMMER accepts either 4097 or 4099 at index 0, while LIGHT accepts only 4097.
        return when (this) {
            LIGHT, VARIOUS -> mapOf(
                0 to listOf(4097)
            )
            DIMMER -> mapOf(
                0 to listOf(4097, 4099)
            )

            ONE_RADAR_AND_RELE -> mapOf(
                0 to listOf(4097)
            )

            // The only kind with entries for both index 0 and index 1, matching its addressSize of
            // 2.
            SHUTTER_SLAT_POSITION -> mapOf(
                0 to listOf(4099),
                1 to listOf(4099),
            )

            SHUTTER_POSITION, SHUTTER_WITHOUT_POSITION, CURTAIN_POSITION -> mapOf(
                0 to listOf(4099)
            )

            else -> mapOf()
        }
    }

    companion object {
        /**
         * Root of the wizard's selection tree, built once when the companion is initialised. Its
         * four SubLevel branches take their label from a placeholder's nameId and nest a
         * GroupTypeLevel, and each Type wraps a selectable kind. Second- and third-level nodes
         * also pass a GroupType positionally, and the VARIOUS and ACCESS branches go three levels
         * deep. For example, choosing Various, then the radar-detectors branch, reaches
         * VARIOUS_MORE_RADAR_DETECTORS_PRESENCE or _ABSENCE.
         */
        val groupTypesTree = GroupTypeLevel(
            R.string.group_app_type_toolbar_first_level_title,
            R.string.group_app_type_header,
            groupTypeOptions = listOf(
                GroupTypeSelection.SubLevel(
                    LIGHTS_GROUP.nameId,
                    GroupTypeLevel(
                        R.string.group_app_type_toolbar_second_level_title,
                        R.string.group_choose_application_second_level_header,
                        LIGHT,
                        listOf(
                            GroupTypeSelection.Type(LIGHT),
                            GroupTypeSelection.Type(LIGHTS_MORE_RADAR_DETECTORS),
                            GroupTypeSelection.Type(ONE_RADAR_AND_RELE),
                        )
                    )
                ),
                GroupTypeSelection.SubLevel(
                    VARIOUS_GROUP.nameId,
                    GroupTypeLevel(
                        R.string.group_app_type_toolbar_second_level_title,
                        R.string.group_choose_application_second_level_header,
                        VARIOUS,
                        listOf(
                            GroupTypeSelection.Type(VARIOUS),
                            GroupTypeSelection.SubLevel(
                                MORE_RADAR_DETECTORS.nameId,
                                GroupTypeLevel(
                                    R.string.group_app_type_toolbar_third_level_title,
                                    R.string.group_choose_application_third_level_header,
                                    VARIOUS,
                                    listOf(
                                        GroupTypeSelection.Type(VARIOUS_MORE_RADAR_DETECTORS_PRESENCE),
                                        GroupTypeSelection.Type(VARIOUS_MORE_RADAR_DETECTORS_ABSENCE),
                                    )
                                )
                            ),
                            GroupTypeSelection.Type(ONE_RADAR_AND_RELE),
                        )
                    )
                ),
                GroupTypeSelection.SubLevel(
                    SHUTTER_CURTAINS.nameId,
                    GroupTypeLevel(
                        R.string.group_app_type_toolbar_second_level_title,
                        R.string.group_choose_application_second_level_shutter_header,
                        SHUTTER_CURTAINS,
                        listOf(
                            GroupTypeSelection.Type(SHUTTER_POSITION),
                            GroupTypeSelection.Type(CURTAIN_POSITION),
                        )
                    )
                ),
                GroupTypeSelection.SubLevel(
                    ACCESS_AND_PRESENCE.nameId,
                    GroupTypeLevel(
                        R.string.group_app_type_toolbar_second_level_title,
                        R.string.group_choose_application_second_level_header,
                        ACCESS_AND_PRESENCE,
                        listOf(
                            GroupTypeSelection.SubLevel(
                                MORE_RADAR_DETECTORS.nameId,
                                GroupTypeLevel(
                                    R.string.group_app_type_toolbar_third_level_title,
                                    R.string.group_choose_application_third_level_header,
                                    ACCESS_AND_PRESENCE,
                                    listOf(
                                        GroupTypeSelection.Type(ACCESS_MORE_RADAR_DETECTORS_PRESENCE),
                                        GroupTypeSelection.Type(ACCESS_MORE_RADAR_DETECTORS_CROWDING),
                                    )
                                ),
                            ),
                            GroupTypeSelection.Type(ONE_RADAR_AND_RELE),
                        )
                    )
                ),
            )
        )
    }
}
