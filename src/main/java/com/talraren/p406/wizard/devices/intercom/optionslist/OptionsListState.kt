/*
 * Builds the intercom options tree and keeps where the dialog currently is within it.
 * optionTypesThree puts titles, actions and buttons into a root OptionLevel, and each button holds
 * its own sub-level, giving up to three levels. The isInstaller flag decides which entries are
 * added. A new state starts at the root it builds for itself, with an empty previous-level list.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid

/**
 * Data class containing dialogs status
 * @param isInstaller true if the wizard is running in installer mode
 * @param currentGroupTypeLevel  Current level dialog listed
 * @param prevGroupTypeLevel  Previous levels navigated through. Used for backward screen navigation
 */
data class OptionsListState(
    val isInstaller: Boolean,
    var currentGroupTypeLevel: OptionLevel = optionTypesThree(isInstaller),
    val prevGroupTypeLevel: MutableList<OptionLevel> = mutableListOf()
) {
    /**
     * Used as the constructor default for currentGroupTypeLevel, so every state built without an
     * explicit level gets a freshly built tree for its own isInstaller value. Data class copy() is
     * shallow, so a copy shares the same prevGroupTypeLevel list instance with the original.
     */
    companion object {
        /**
         * Function to return the options list and the tree
         * @param isInstaller indicates if is in installer or user mode inside the wizard
         */
        fun optionTypesThree(isInstaller: Boolean): OptionLevel {
            // Root entries in display order. With isInstaller false the list has three entries:
            // the device settings title and the two function buttons. With isInstaller true it has
            // seven, because the app view title and its three actions come first.
            val listOptions = mutableListOf<OptionType>().apply {
                //Wizard App View settings
                if (isInstaller) {
                    // The whole app view block (title plus rename, reposition and visibility) is
                    // added only in installer mode.
                    add(OptionType.OptionTitle(R.string.devices_detail_app_view_settings_header))
                    add(OptionType.OptionAction(OptionActionType.RENAME))
                    add(OptionType.OptionAction(OptionActionType.REPOSITION))
                    add(OptionType.OptionAction(OptionActionType.VISIBILITY))
                }

                // Added in both modes, so the root list always starts with a title and is never
                // empty.
                add(OptionType.OptionTitle(R.string.devices_detail_device_settings_header))

                //2nd level
                add(
                    OptionType.OptionButton(R.string.basic_function_title,
                        OptionLevel(
                            R.string.basic_function_title, R.string.basic_function_subtitle,
                            mutableListOf<OptionType>().apply {
                                //Number of buttons
                                if (isInstaller)
                                    // In installer mode the basic level holds five actions. A user
                                    // sees only backlight and call tones, in that order, because
                                    // the other three are each guarded by isInstaller.
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_BUTTONS_COUNT))

                                add(OptionType.OptionAction(OptionActionType.INTERCOM_BACKLIGHT))

                                //Call time
                                if (isInstaller)
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_CALL_TIME))

                                //Ring tones
                                add(OptionType.OptionAction(OptionActionType.INTERCOM_CALL_TONES))

                                //Actuators time
                                if (isInstaller)
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_ACTUATORS))
                            }
                        )
                    )
                )

                // The advanced level always holds voice messages. Everything else in it is
                // installer-only, so in user mode this sub-level has a single entry.
                add(
                    OptionType.OptionButton(R.string.advanced_function_title,
                        OptionLevel(
                            R.string.advanced_function_title, R.string.advanced_function_subtitle,
                            mutableListOf<OptionType>().apply {
                                //Voice messages configuration
                                add(OptionType.OptionAction(OptionActionType.INTERCOM_VOICE_MESSAGES))

                                // Installer mode adds six more entries here. One of them is a
                                // button that opens a third level of three ID configuration
                                // actions. That button passes P567_ID_PID, the only pidToRead set
                                // anywhere in this tree; the other buttons keep the null default.
                                if(isInstaller) {
                                    //PIN Configuration
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_PIN))

                                    //Audio feature
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_AUDIO))

                                    //Access control configuration
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_ACCESS_CONTROL))

                                    //Common lock configuration
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_COMMON_LOCK))

                                    //ID configuration
                                    add(
                                        OptionType.OptionButton(
                                            R.string.feature_id_configuration_title,
                                            OptionLevel(
                                                R.string.feature_id_configuration_title, R.string.feature_id_configuration_subtitle,
                                                listOf(
                                                    OptionType.OptionAction(OptionActionType.INTERCOM_ID_CONFIGURATION_EXTERNAL),
                                                    OptionType.OptionAction(OptionActionType.INTERCOM_ID_CONFIGURATION_BUTTON_MAPPING),
                                                    OptionType.OptionAction(OptionActionType.INTERCOM_ID_CONFIGURATION_INTERNAL)
                                                )
                                            ),
                                            FunctionalityPid.P567_ID_PID
                                        )
                                    )

                                    //Reboot intercom
                                    add(OptionType.OptionAction(OptionActionType.INTERCOM_REBOOT))
                                }
                            }
                        )
                    )
                )
            }

            // The root level pairs the update title with the intercom message as its subtitle.
            // Each nested level follows the same title, subtitle and list pattern, and its button
            // reuses the level title as its name.
            return OptionLevel(
                R.string.devices_update_title, //Title
                R.string.device_name_place_and_functionalities_intercom_message, //Subtitle
                listOptions
            )
        }
    }
}
