package com.talraren.p406;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Nested lookup tables that map layout resource names to layout ids
// and binding variable ids to their names.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holder class for the layout table. Its static initializer runs only when this class is first
   * used, and the JVM runs it exactly once, under its class initialization lock. Every write to
   * the map happens inside that initializer, so any thread that reads the map afterwards sees the
   * complete table, even though HashMap itself is not synchronized. A put made anywhere else would
   * not be covered by that guarantee.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 236 equals the number of put calls in the static block: 234
     * "layout/" keys plus 2 "layout-land/" keys. It is only a sizing hint, not a limit. HashMap
     * rounds it up to a power of two (256) and, with the default load factor of 0.75, grows once
     * more than 192 entries are present. Adding or removing keys therefore never needs this number
     * changed for lookups to stay correct.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);

    static {
      // Each key is the folder name, a slash, the layout file name and the suffix "_0". The value
      // is the matching R.layout constant. For example, "layout/home_fragment_0" maps to
      // R.layout.home_fragment. The key string is written out by hand rather than derived from the
      // constant, so renaming a layout file means changing both halves of its line. Looking up a
      // key that is absent returns null rather than throwing, so a caller must treat null as "no
      // entry for this layout". Every key appears once; putting the same key again would silently
      // replace the earlier id. The entries are listed alphabetically, but HashMap ignores
      // insertion order, so that order has no effect on lookups.
      sKeys.put("layout/access_log_list_item_details_0", R.layout.access_log_list_item_details);
      sKeys.put("layout/access_log_list_item_header_0", R.layout.access_log_list_item_header);
      sKeys.put("layout/access_log_list_item_loading_0", R.layout.access_log_list_item_loading);
      sKeys.put("layout/access_log_toolbar_0", R.layout.access_log_toolbar);
      sKeys.put("layout/activators436_edit_name_fragment_0", R.layout.activators436_edit_name_fragment);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/alert_dialog_fragment_0", R.layout.alert_dialog_fragment);
      sKeys.put("layout/ambients_detail_fragment_0", R.layout.ambients_detail_fragment);
      sKeys.put("layout/ambients_helper_h011_fragment_0", R.layout.ambients_helper_h011_fragment);
      sKeys.put("layout/ambients_list_fragment_0", R.layout.ambients_list_fragment);
      sKeys.put("layout/ambients_name_fragment_0", R.layout.ambients_name_fragment);
      sKeys.put("layout/ambients_tutorial_fragment_0", R.layout.ambients_tutorial_fragment);
      sKeys.put("layout/assign_card_name_fragment_0", R.layout.assign_card_name_fragment);
      sKeys.put("layout/assign_function_fragment_0", R.layout.assign_function_fragment);
      sKeys.put("layout/card_delete_fragment_0", R.layout.card_delete_fragment);
      sKeys.put("layout/card_list_fragment_0", R.layout.card_list_fragment);
      sKeys.put("layout/card_sync_operation_dialog_fragment_0", R.layout.card_sync_operation_dialog_fragment);
      sKeys.put("layout/cards_management_fragment_0", R.layout.cards_management_fragment);
      sKeys.put("layout/cards_plant_management_fragment_0", R.layout.cards_plant_management_fragment);
      sKeys.put("layout/cards_polling_fragment_0", R.layout.cards_polling_fragment);
      sKeys.put("layout/choose_device_fragment_0", R.layout.choose_device_fragment);
      sKeys.put("layout/configure_key_box_separate_0", R.layout.configure_key_box_separate);
      sKeys.put("layout/configure_key_box_unique_0", R.layout.configure_key_box_unique);
      sKeys.put("layout/configure_keys_device_fragment_0", R.layout.configure_keys_device_fragment);
      sKeys.put("layout/configure_single_key_fragment_0", R.layout.configure_single_key_fragment);
      sKeys.put("layout/configure_used_key_fragment_0", R.layout.configure_used_key_fragment);
      sKeys.put("layout/confirm_delete_key_fragment_0", R.layout.confirm_delete_key_fragment);
      sKeys.put("layout/contact_wired_name_fragment_0", R.layout.contact_wired_name_fragment);
      sKeys.put("layout/contact_wired_update_name_fragment_0", R.layout.contact_wired_update_name_fragment);
      sKeys.put("layout/crono_accessories_configuration_fragment_0", R.layout.crono_accessories_configuration_fragment);
      sKeys.put("layout/crono_accessories_home_fragment_0", R.layout.crono_accessories_home_fragment);
      sKeys.put("layout/crono_accessory_confirm_delete_fragment_0", R.layout.crono_accessory_confirm_delete_fragment);
      sKeys.put("layout/crono_accessory_delete_fragment_0", R.layout.crono_accessory_delete_fragment);
      sKeys.put("layout/device_access_log_dialog_fragment_0", R.layout.device_access_log_dialog_fragment);
      sKeys.put("layout/device_association_fragment_0", R.layout.device_association_fragment);
      sKeys.put("layout/device_association_name_fragment_0", R.layout.device_association_name_fragment);
      sKeys.put("layout/device_edit_name_fragment_0", R.layout.device_edit_name_fragment);
      sKeys.put("layout/device_enabling_activators_fragment_0", R.layout.device_enabling_activators_fragment);
      sKeys.put("layout/device_options_cross_rele_fragment_0", R.layout.device_options_cross_rele_fragment);
      sKeys.put("layout/devices436_list_fragment_0", R.layout.devices436_list_fragment);
      sKeys.put("layout/devices501_add_accessories_fragment_0", R.layout.devices501_add_accessories_fragment);
      sKeys.put("layout/devices501_assign_name_scene_fragment_0", R.layout.devices501_assign_name_scene_fragment);
      sKeys.put("layout/devices501_choose_accessories_fragment_0", R.layout.devices501_choose_accessories_fragment);
      sKeys.put("layout/devices501_find_out_more_fragment_0", R.layout.devices501_find_out_more_fragment);
      sKeys.put("layout/devices_appearance_dialog_fragment_0", R.layout.devices_appearance_dialog_fragment);
      sKeys.put("layout/devices_appearance_fragment_0", R.layout.devices_appearance_fragment);
      sKeys.put("layout/devices_collocation_fragment_0", R.layout.devices_collocation_fragment);
      sKeys.put("layout/devices_combination_fragment_0", R.layout.devices_combination_fragment);
      sKeys.put("layout/devices_configuration_fragment_0", R.layout.devices_configuration_fragment);
      sKeys.put("layout/devices_cross_rele_config_fragment_0", R.layout.devices_cross_rele_config_fragment);
      sKeys.put("layout/devices_cross_rele_operations_list_fragment_0", R.layout.devices_cross_rele_operations_list_fragment);
      sKeys.put("layout/devices_cross_rele_remove_configm_fragment_0", R.layout.devices_cross_rele_remove_configm_fragment);
      sKeys.put("layout/devices_delete_fragment_0", R.layout.devices_delete_fragment);
      sKeys.put("layout/devices_detail_delete_view_0", R.layout.devices_detail_delete_view);
      sKeys.put("layout/devices_detail_fragment_0", R.layout.devices_detail_fragment);
      sKeys.put("layout/devices_detail_update_accessory_view_0", R.layout.devices_detail_update_accessory_view);
      sKeys.put("layout/devices_detail_update_view_0", R.layout.devices_detail_update_view);
      sKeys.put("layout/devices_diverter_dfu_fragment_0", R.layout.devices_diverter_dfu_fragment);
      sKeys.put("layout/devices_diverter_type_fragment_0", R.layout.devices_diverter_type_fragment);
      sKeys.put("layout/devices_error_e130_fragment_0", R.layout.devices_error_e130_fragment);
      sKeys.put("layout/devices_functionality_dialog_fragment_0", R.layout.devices_functionality_dialog_fragment);
      sKeys.put("layout/devices_functionality_fragment_0", R.layout.devices_functionality_fragment);
      sKeys.put("layout/devices_fwoptions_deviceinfo_fragment_0", R.layout.devices_fwoptions_deviceinfo_fragment);
      sKeys.put("layout/devices_gauge_diverter_type_fragment_0", R.layout.devices_gauge_diverter_type_fragment);
      sKeys.put("layout/devices_list_fragment_0", R.layout.devices_list_fragment);
      sKeys.put("layout/devices_name_fragment_0", R.layout.devices_name_fragment);
      sKeys.put("layout/devices_other_add_fragment_0", R.layout.devices_other_add_fragment);
      sKeys.put("layout/devices_qr_code_fragment_0", R.layout.devices_qr_code_fragment);
      sKeys.put("layout/devices_qr_code_tutorial_fragment_0", R.layout.devices_qr_code_tutorial_fragment);
      sKeys.put("layout/devices_search_fragment_0", R.layout.devices_search_fragment);
      sKeys.put("layout/devices_search_to_associate_cards_fragment_0", R.layout.devices_search_to_associate_cards_fragment);
      sKeys.put("layout/devices_set_parameters_0", R.layout.devices_set_parameters);
      sKeys.put("layout/devices_to_associate_cross_rele_fragment_0", R.layout.devices_to_associate_cross_rele_fragment);
      sKeys.put("layout/devices_type_fragment_0", R.layout.devices_type_fragment);
      sKeys.put("layout/devices_update_position_choose_view_0", R.layout.devices_update_position_choose_view);
      sKeys.put("layout/devices_update_position_list_fragment_0", R.layout.devices_update_position_list_fragment);
      sKeys.put("layout/edit_card_name_fragment_0", R.layout.edit_card_name_fragment);
      sKeys.put("layout/enabling_activators406_fragment_0", R.layout.enabling_activators406_fragment);
      sKeys.put("layout/enabling_activators436_fragment_0", R.layout.enabling_activators436_fragment);
      sKeys.put("layout/energy_load_check_fw_fragment_0", R.layout.energy_load_check_fw_fragment);
      sKeys.put("layout/energy_load_first_step_fragment_0", R.layout.energy_load_first_step_fragment);
      sKeys.put("layout/energy_load_update_fw_fragment_0", R.layout.energy_load_update_fw_fragment);
      sKeys.put("layout/error_dialog_fragment_0", R.layout.error_dialog_fragment);
      sKeys.put("layout/error_two_options_dialog_fragment_0", R.layout.error_two_options_dialog_fragment);
      sKeys.put("layout/force_update_fragment_0", R.layout.force_update_fragment);
      sKeys.put("layout/gates_list_fragment_0", R.layout.gates_list_fragment);
      sKeys.put("layout/gateway_appearance_fragment_0", R.layout.gateway_appearance_fragment);
      sKeys.put("layout/gateway_association_a151_fragment_0", R.layout.gateway_association_a151_fragment);
      sKeys.put("layout/gateway_association_a152_fragment_0", R.layout.gateway_association_a152_fragment);
      sKeys.put("layout/gateway_association_a153_fragment_0", R.layout.gateway_association_a153_fragment);
      sKeys.put("layout/gateway_association_a154_fragment_0", R.layout.gateway_association_a154_fragment);
      sKeys.put("layout/gateway_association_fifth_step_a155_fragment_0", R.layout.gateway_association_fifth_step_a155_fragment);
      sKeys.put("layout/gateway_confirm_substitution_fragment_0", R.layout.gateway_confirm_substitution_fragment);
      sKeys.put("layout/gateway_first_step_fragment_0", R.layout.gateway_first_step_fragment);
      sKeys.put("layout/gateway_helper_h015_fragment_0", R.layout.gateway_helper_h015_fragment);
      sKeys.put("layout/gateway_helper_h018_fragment_0", R.layout.gateway_helper_h018_fragment);
      sKeys.put("layout/gateway_no_wifi_fragment_0", R.layout.gateway_no_wifi_fragment);
      sKeys.put("layout/gateway_rxtx_configuration_fragment_0", R.layout.gateway_rxtx_configuration_fragment);
      sKeys.put("layout/gateway_second_step_fragment_0", R.layout.gateway_second_step_fragment);
      sKeys.put("layout/gateway_start_fragment_0", R.layout.gateway_start_fragment);
      sKeys.put("layout/gateway_third_step_fragment_0", R.layout.gateway_third_step_fragment);
      sKeys.put("layout/gateway_timezone_fragment_0", R.layout.gateway_timezone_fragment);
      sKeys.put("layout/gateway_timezone_rxtx_fragment_0", R.layout.gateway_timezone_rxtx_fragment);
      sKeys.put("layout/gateway_upgrade_final_step_fragment_0", R.layout.gateway_upgrade_final_step_fragment);
      sKeys.put("layout/gateway_wifi_configuration_fragment_0", R.layout.gateway_wifi_configuration_fragment);
      sKeys.put("layout/gateway_wifi_password_fragment_0", R.layout.gateway_wifi_password_fragment);
      sKeys.put("layout/gateway_wifi_verify_connection_fragment_0", R.layout.gateway_wifi_verify_connection_fragment);
      sKeys.put("layout/generic_helper_animation_fragment_0", R.layout.generic_helper_animation_fragment);
      sKeys.put("layout/global_access_log_dialog_fragment_0", R.layout.global_access_log_dialog_fragment);
      sKeys.put("layout/help_smart_voice_switch_fragment_0", R.layout.help_smart_voice_switch_fragment);
      sKeys.put("layout/helper_cross_rele_fragment_0", R.layout.helper_cross_rele_fragment);
      sKeys.put("layout/helper_device_accessories_fragment_0", R.layout.helper_device_accessories_fragment);
      sKeys.put("layout/helper_device_functions_fragment_0", R.layout.helper_device_functions_fragment);
      sKeys.put("layout/helper_devices_fragment_0", R.layout.helper_devices_fragment);
      sKeys.put("layout/helper_dialog_fragment_0", R.layout.helper_dialog_fragment);
      sKeys.put("layout/helper_energy_meter_fragment_0", R.layout.helper_energy_meter_fragment);
      sKeys.put("layout/helper_menu_fragment_0", R.layout.helper_menu_fragment);
      sKeys.put("layout/helper_roller_shutters_fragment_0", R.layout.helper_roller_shutters_fragment);
      sKeys.put("layout/helper_wired_contact_fragment_0", R.layout.helper_wired_contact_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_ambient_detail_0", R.layout.item_ambient_detail);
      sKeys.put("layout/item_device_detail_0", R.layout.item_device_detail);
      sKeys.put("layout/item_devices_list_cards_plant_0", R.layout.item_devices_list_cards_plant);
      sKeys.put("layout/item_enabling_activators_0", R.layout.item_enabling_activators);
      sKeys.put("layout/item_label_header_0", R.layout.item_label_header);
      sKeys.put("layout/item_label_verify_header_0", R.layout.item_label_verify_header);
      sKeys.put("layout/item_list_ambients_0", R.layout.item_list_ambients);
      sKeys.put("layout/item_list_btn_functionalities_0", R.layout.item_list_btn_functionalities);
      sKeys.put("layout/item_list_cards_0", R.layout.item_list_cards);
      sKeys.put("layout/item_list_cards_plant_0", R.layout.item_list_cards_plant);
      sKeys.put("layout/item_list_color_device_0", R.layout.item_list_color_device);
      sKeys.put("layout/item_list_devices_0", R.layout.item_list_devices);
      sKeys.put("layout/item_list_devices_436_0", R.layout.item_list_devices_436);
      sKeys.put("layout/item_list_devices_and_cards_header_0", R.layout.item_list_devices_and_cards_header);
      sKeys.put("layout/item_list_devices_collocation_0", R.layout.item_list_devices_collocation);
      sKeys.put("layout/item_list_devices_from_register_0", R.layout.item_list_devices_from_register);
      sKeys.put("layout/item_list_devices_header_0", R.layout.item_list_devices_header);
      sKeys.put("layout/item_list_devices_thermoregulation_0", R.layout.item_list_devices_thermoregulation);
      sKeys.put("layout/item_list_devices_update_position_0", R.layout.item_list_devices_update_position);
      sKeys.put("layout/item_list_diverter_type_0", R.layout.item_list_diverter_type);
      sKeys.put("layout/item_list_functionality_0", R.layout.item_list_functionality);
      sKeys.put("layout/item_list_home_plants_0", R.layout.item_list_home_plants);
      sKeys.put("layout/item_list_nation_0", R.layout.item_list_nation);
      sKeys.put("layout/item_list_plants_0", R.layout.item_list_plants);
      sKeys.put("layout/item_list_plants_management_0", R.layout.item_list_plants_management);
      sKeys.put("layout/item_list_product_fields_0", R.layout.item_list_product_fields);
      sKeys.put("layout/item_list_register_field_bottom_0", R.layout.item_list_register_field_bottom);
      sKeys.put("layout/item_list_register_field_header_0", R.layout.item_list_register_field_header);
      sKeys.put("layout/item_list_timezone_0", R.layout.item_list_timezone);
      sKeys.put("layout/item_list_verify_card_devices_0", R.layout.item_list_verify_card_devices);
      sKeys.put("layout/item_programming_0", R.layout.item_programming);
      sKeys.put("layout/item_verify_list_devices_0", R.layout.item_verify_list_devices);
      sKeys.put("layout/item_verify_list_radio_devices_0", R.layout.item_verify_list_radio_devices);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/logout_fragment_0", R.layout.logout_fragment);
      sKeys.put("layout/magnetic_contact_edit_name_fragment_0", R.layout.magnetic_contact_edit_name_fragment);
      sKeys.put("layout/magnetic_contact_enabling_activators_fragment_0", R.layout.magnetic_contact_enabling_activators_fragment);
      sKeys.put("layout/magnetic_contact_enabling_pid_fragment_0", R.layout.magnetic_contact_enabling_pid_fragment);
      sKeys.put("layout/magnetic_contact_name_fragment_0", R.layout.magnetic_contact_name_fragment);
      sKeys.put("layout/magnetic_contact_operations_fragment_0", R.layout.magnetic_contact_operations_fragment);
      sKeys.put("layout/magnetic_contact_polling_friendship_fragment_0", R.layout.magnetic_contact_polling_friendship_fragment);
      sKeys.put("layout/magnetic_contact_wired_delete_fragment_0", R.layout.magnetic_contact_wired_delete_fragment);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/management_serial_number_fragment_0", R.layout.management_serial_number_fragment);
      sKeys.put("layout/menu_edit_magnetic_contact_fragment_0", R.layout.menu_edit_magnetic_contact_fragment);
      sKeys.put("layout/menu_magnetic_contact_fragment_0", R.layout.menu_magnetic_contact_fragment);
      sKeys.put("layout/nation_list_fragment_0", R.layout.nation_list_fragment);
      sKeys.put("layout/new_step_toolbar_0", R.layout.new_step_toolbar);
      sKeys.put("layout/nfc_card_smartphone_fragment_0", R.layout.nfc_card_smartphone_fragment);
      sKeys.put("layout/options_fragment_0", R.layout.options_fragment);
      sKeys.put("layout/pi_detail_delete_view_0", R.layout.pi_detail_delete_view);
      sKeys.put("layout/pi_detail_fragment_0", R.layout.pi_detail_fragment);
      sKeys.put("layout/pi_list_fragment_0", R.layout.pi_list_fragment);
      sKeys.put("layout/pi_provisioning_fragment_0", R.layout.pi_provisioning_fragment);
      sKeys.put("layout/pi_qr_code_fragment_0", R.layout.pi_qr_code_fragment);
      sKeys.put("layout/plant_list_fragment_0", R.layout.plant_list_fragment);
      sKeys.put("layout/plants_management_confirm_delete_fragment_0", R.layout.plants_management_confirm_delete_fragment);
      sKeys.put("layout/plants_management_deletion_completed_fragment_0", R.layout.plants_management_deletion_completed_fragment);
      sKeys.put("layout/plants_management_detail_fragment_0", R.layout.plants_management_detail_fragment);
      sKeys.put("layout/plants_management_list_fragment_0", R.layout.plants_management_list_fragment);
      sKeys.put("layout/plants_management_rename_fragment_0", R.layout.plants_management_rename_fragment);
      sKeys.put("layout/plants_name_fragment_0", R.layout.plants_name_fragment);
      sKeys.put("layout/proceed_device_card_sync_dialog_fragment_0", R.layout.proceed_device_card_sync_dialog_fragment);
      sKeys.put("layout/progress_bar_fragment_0", R.layout.progress_bar_fragment);
      sKeys.put("layout/register_product_fields_fragment_0", R.layout.register_product_fields_fragment);
      sKeys.put("layout/register_product_fragment_0", R.layout.register_product_fragment);
      sKeys.put("layout/register_product_list_fragment_0", R.layout.register_product_list_fragment);
      sKeys.put("layout/registration_field_name_fragment_0", R.layout.registration_field_name_fragment);
      sKeys.put("layout/registration_summary_fragment_0", R.layout.registration_summary_fragment);
      sKeys.put("layout/remote_control_operations_fragment_0", R.layout.remote_control_operations_fragment);
      sKeys.put("layout/rename_scenario_fragment_0", R.layout.rename_scenario_fragment);
      sKeys.put("layout/simple_helper_fragment_0", R.layout.simple_helper_fragment);
      sKeys.put("layout/step_progress_layout_0", R.layout.step_progress_layout);
      sKeys.put("layout/step_toolbar_0", R.layout.step_toolbar);
      sKeys.put("layout/success_dialog_0", R.layout.success_dialog);
      sKeys.put("layout/synch_cards_fragment_0", R.layout.synch_cards_fragment);
      sKeys.put("layout/thermoregulation_devices_list_fragment_0", R.layout.thermoregulation_devices_list_fragment);
      sKeys.put("layout/thermoregulation_helper_fragment_0", R.layout.thermoregulation_helper_fragment);
      sKeys.put("layout/thermoregulation_options_fragment_0", R.layout.thermoregulation_options_fragment);
      sKeys.put("layout/thermoregulation_parameters_fragment_0", R.layout.thermoregulation_parameters_fragment);
      // The portrait and landscape variants of this layout share one layout id, so the id is read
      // once into a local and stored under both keys below. Both keys must keep mapping to the
      // same value, so a lookup through either configuration folder resolves to the same layout.
      final Integer tmpLayoutId = R.layout.thermoregulation_programming_detail_fragment;
      sKeys.put("layout/thermoregulation_programming_detail_fragment_0", tmpLayoutId);
      // The "layout-land/" prefix is the only thing that sets this key apart from the one above.
      // Without this entry, a get with the landscape key returns null from HashMap while portrait
      // lookups keep working, so the gap would show up only in landscape.
      sKeys.put("layout-land/thermoregulation_programming_detail_fragment_0", tmpLayoutId);
      // The same pairing for a second layout: one id, held in a local, stored under two keys, one
      // per configuration folder.
      final Integer tmpLayoutId1 = R.layout.thermoregulation_programming_fragment;
      sKeys.put("layout/thermoregulation_programming_fragment_0", tmpLayoutId1);
      sKeys.put("layout-land/thermoregulation_programming_fragment_0", tmpLayoutId1);
      sKeys.put("layout/thermoregulation_programming_selection_fragment_0", R.layout.thermoregulation_programming_selection_fragment);
      sKeys.put("layout/thermoregulation_temperature_fragment_0", R.layout.thermoregulation_temperature_fragment);
      sKeys.put("layout/thermoregulation_update_firmware_fragment_0", R.layout.thermoregulation_update_firmware_fragment);
      sKeys.put("layout/user_management_invite_first_step_fragment_0", R.layout.user_management_invite_first_step_fragment);
      sKeys.put("layout/user_managment_invite_fragment_0", R.layout.user_managment_invite_fragment);
      sKeys.put("layout/user_managment_invite_sended_fragment_0", R.layout.user_managment_invite_sended_fragment);
      sKeys.put("layout/verify_cards_coherence_card_list_item_0", R.layout.verify_cards_coherence_card_list_item);
      sKeys.put("layout/verify_cards_coherence_fragment_0", R.layout.verify_cards_coherence_fragment);
      sKeys.put("layout/verify_cards_coherence_operation_dialog_fragment_0", R.layout.verify_cards_coherence_operation_dialog_fragment);
      sKeys.put("layout/verify_identify_card_fragment_0", R.layout.verify_identify_card_fragment);
      sKeys.put("layout/verify_plant_devices_fragment_0", R.layout.verify_plant_devices_fragment);
      sKeys.put("layout/verify_plant_exit_fragment_0", R.layout.verify_plant_exit_fragment);
      sKeys.put("layout/verify_plant_fragment_0", R.layout.verify_plant_fragment);
      sKeys.put("layout/verify_plant_generate_report_fragment_0", R.layout.verify_plant_generate_report_fragment);
      sKeys.put("layout/verify_plant_helper_h016_fragment_0", R.layout.verify_plant_helper_h016_fragment);
      sKeys.put("layout/verify_plant_helper_h017_fragment_0", R.layout.verify_plant_helper_h017_fragment);
      sKeys.put("layout/verify_plant_report_generated_fragment_0", R.layout.verify_plant_report_generated_fragment);
      sKeys.put("layout/verify_radio_command_fragment_0", R.layout.verify_radio_command_fragment);
      sKeys.put("layout/verify_radio_command_user_interaction_0", R.layout.verify_radio_command_user_interaction);
      sKeys.put("layout/verify_result_radio_command_fragment_0", R.layout.verify_result_radio_command_fragment);
      sKeys.put("layout/verify_result_wireless_node_fragment_0", R.layout.verify_result_wireless_node_fragment);
      sKeys.put("layout/verify_serial_number_dialog_fragment_0", R.layout.verify_serial_number_dialog_fragment);
      sKeys.put("layout/verify_talraren_cloud_fragment_0", R.layout.verify_talraren_cloud_fragment);
      sKeys.put("layout/verify_talraren_cloud_progress_fragment_0", R.layout.verify_talraren_cloud_progress_fragment);
      sKeys.put("layout/verify_talraren_cloud_result_fragment_0", R.layout.verify_talraren_cloud_result_fragment);
      sKeys.put("layout/verify_wireless_node_fragment_0", R.layout.verify_wireless_node_fragment);
      sKeys.put("layout/verify_wireless_node_progress_fragment_0", R.layout.verify_wireless_node_progress_fragment);
      sKeys.put("layout/view_lottie_animation_0", R.layout.view_lottie_animation);
      sKeys.put("layout/talraren_home_item_0", R.layout.talraren_home_item);
      sKeys.put("layout/warning_fragment_0", R.layout.warning_fragment);
      sKeys.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
    }
  }

  /**
   * The same holder pattern as InnerLayoutIdLookup. The array is filled once, when this class is
   * first used, and is only read after that.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten ids, 0 through 9, put below. The ids are contiguous from
     * 0, so any id outside 0..9, including a negative one, finds no entry and SparseArray.get
     * returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all". The named variables take ids 1 through 9, in the alphabetical order of
      // their names as listed here. The keys are put in ascending order, so each SparseArray.put
      // lands after the last stored key and appends, instead of shifting the sorted key array to
      // make room.
      sKeys.put(0, "_all");
      // Every id maps to exactly one name, and no name repeats. A second put with an existing id
      // would overwrite that id's name without any error, so a new entry needs an id not used
      // above.
      sKeys.put(1, "appType");
      sKeys.put(2, "cardListener");
      sKeys.put(3, "enablingActivatorListener");
      sKeys.put(4, "fileName");
      sKeys.put(5, "id");
      sKeys.put(6, "model");
      sKeys.put(7, "registerProductListener");
      sKeys.put(8, "sendProductDataListener");
      sKeys.put(9, "viewModel");
    }
  }
}
