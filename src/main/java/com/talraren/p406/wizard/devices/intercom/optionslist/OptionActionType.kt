/*
 * Lists the actions of the intercom options list, each carrying string resource ids: always a
 * label, plus a screen title and screen message for every entry except RENAME, REPOSITION and
 * VISIBILITY.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import com.talraren.p406.R

/**
 * All three values are Android string resource ids; screenTitle and screenMessage default to null,
 * so callers must handle entries that leave them out.
 */
public enum class OptionActionType(
  public val label: Int,
  public val screenTitle: Int? = null,
  public val screenMessage: Int? = null,
) {
  /**
   * RENAME, REPOSITION and VISIBILITY pass only a label, so their screenTitle and screenMessage
   * are null.
   */
  RENAME(label = R.string.name),
  REPOSITION(label = R.string.devices_update_position_button),
  VISIBILITY(label = R.string.device_visibility_title),
  INTERCOM_VOICE_MESSAGES(
    label = R.string.feature_voiceMessages_title,
    screenTitle = R.string.feature_voiceMessages_title,
    screenMessage = R.string.feature_voiceMessages_subtitle,
  ),
  INTERCOM_BUTTONS_COUNT(
    label = R.string.feature_buttonsnumber_title,
    screenTitle = R.string.feature_buttonsnumber_title,
    screenMessage = R.string.feature_buttons_number_subtitle,
  ),
  INTERCOM_BACKLIGHT(
    label = R.string.feature_retroBacklight_title,
    screenTitle = R.string.feature_retroBacklight_title,
    screenMessage = R.string.feature_retroBacklight_subtitle,
  ),
  INTERCOM_CALL_TIME(
    label = R.string.feature_callTimings_title,
    screenTitle = R.string.feature_callTimings_title,
    screenMessage = R.string.feature_callTimings_subtitle,
  ),
  INTERCOM_CALL_TONES(
    label = R.string.feature_callTuning_title,
    screenTitle = R.string.feature_callTuning_title,
    screenMessage = R.string.feature_callTuning_subtitle,
  ),
  /**
   * Here the screen title uses a different resource from the label, as also in INTERCOM_PIN and
   * INTERCOM_ID_CONFIGURATION_INTERNAL; every other entry with a screen title reuses its label
   * resource.
   */
  INTERCOM_ACTUATORS(
    label = R.string.feature_actuators_title,
    screenTitle = R.string.actuation,
    screenMessage = R.string.feature_actuators_subtitle,
  ),
  INTERCOM_PIN(
    label = R.string.feature_pin_title_action,
    screenTitle = R.string.feature_pin_title,
    screenMessage = R.string.feature_pin_subtitle,
  ),
  INTERCOM_AUDIO(
    label = R.string.feature_audio_title,
    screenTitle = R.string.feature_audio_title,
    screenMessage = R.string.feature_audio_subtitle,
  ),
  INTERCOM_ACCESS_CONTROL(
    label = R.string.feature_access_control_title,
    screenTitle = R.string.feature_access_control_title,
    screenMessage = R.string.feature_access_control_subtitle,
  ),
  INTERCOM_COMMON_LOCK(
    label = R.string.feature_common_lock_title,
    screenTitle = R.string.feature_common_lock_title,
    screenMessage = R.string.feature_common_lock_subtitle,
  ),
  INTERCOM_ID_CONFIGURATION_EXTERNAL(
    label = R.string.feature_external_position_id,
    screenTitle = R.string.feature_external_position_id,
    screenMessage = R.string.feature_external_position_id_subtitle,
  ),
  INTERCOM_ID_CONFIGURATION_INTERNAL(
    label = R.string.feature_internal_position_ids,
    screenTitle = R.string.feature_assign_id,
    screenMessage = R.string.feature_internal_position_ids_subtitle,
  ),
  INTERCOM_ID_CONFIGURATION_BUTTON_MAPPING(
    label = R.string.feature_keys_mapping,
    screenTitle = R.string.feature_keys_mapping,
    screenMessage = R.string.feature_keysMapping_subtitle,
  ),
  /**
   * INTERCOM_REBOOT is the last constant, so it has the highest ordinal; reordering constants
   * changes ordinal values and the order returned by values().
   */
  INTERCOM_REBOOT(
    label = R.string.feature_restart_plant_title,
    screenTitle = R.string.feature_restart_plant_title,
    screenMessage = R.string.feature_restart_plant_subtitle,
  ),
}
