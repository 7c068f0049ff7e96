package com.talraren.p406;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talraren.p406.databinding.GatewayThirdStepFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayTimezoneFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayTimezoneRxtxFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayUpgradeFinalStepFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayWifiConfigurationFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayWifiPasswordFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayWifiVerifyConnectionFragmentBindingImpl;
import com.talraren.p406.databinding.GenericHelperAnimationFragmentBindingImpl;
import com.talraren.p406.databinding.GlobalAccessLogDialogFragmentBindingImpl;
import com.talraren.p406.databinding.HelpSmartVoiceSwitchFragmentBindingImpl;
import com.talraren.p406.databinding.HelperCrossReleFragmentBindingImpl;
import com.talraren.p406.databinding.HelperDeviceAccessoriesFragmentBindingImpl;
import com.talraren.p406.databinding.HelperDeviceFunctionsFragmentBindingImpl;
import com.talraren.p406.databinding.HelperDevicesFragmentBindingImpl;
import com.talraren.p406.databinding.HelperDialogFragmentBindingImpl;
import com.talraren.p406.databinding.HelperEnergyMeterFragmentBindingImpl;
import com.talraren.p406.databinding.HelperMenuFragmentBindingImpl;
import com.talraren.p406.databinding.HelperRollerShuttersFragmentBindingImpl;
import com.talraren.p406.databinding.HelperWiredContactFragmentBindingImpl;
import com.talraren.p406.databinding.HomeFragmentBindingImpl;
import com.talraren.p406.databinding.ItemAmbientDetailBindingImpl;
import com.talraren.p406.databinding.ItemDeviceDetailBindingImpl;
import com.talraren.p406.databinding.ItemDevicesListCardsPlantBindingImpl;
import com.talraren.p406.databinding.ItemEnablingActivatorsBindingImpl;
import com.talraren.p406.databinding.ItemLabelHeaderBindingImpl;
import com.talraren.p406.databinding.ItemLabelVerifyHeaderBindingImpl;
import com.talraren.p406.databinding.ItemListAmbientsBindingImpl;
import com.talraren.p406.databinding.ItemListBtnFunctionalitiesBindingImpl;
import com.talraren.p406.databinding.ItemListCardsBindingImpl;
import com.talraren.p406.databinding.ItemListCardsPlantBindingImpl;
import com.talraren.p406.databinding.ItemListColorDeviceBindingImpl;
import com.talraren.p406.databinding.ItemListDevices436BindingImpl;
import com.talraren.p406.databinding.ItemListDevicesAndCardsHeaderBindingImpl;
import com.talraren.p406.databinding.ItemListDevicesBindingImpl;
import com.talraren.p406.databinding.ItemListDevicesCollocationBindingImpl;
import com.talraren.p406.databinding.ItemListDevicesFromRegisterBindingImpl;
import com.talraren.p406.databinding.ItemListDevicesHeaderBindingImpl;
import com.talraren.p406.databinding.ItemListDevicesThermoregulationBindingImpl;
import com.talraren.p406.databinding.ItemListDevicesUpdatePositionBindingImpl;
import com.talraren.p406.databinding.ItemListDiverterTypeBindingImpl;
import com.talraren.p406.databinding.ItemListFunctionalityBindingImpl;
import com.talraren.p406.databinding.ItemListHomePlantsBindingImpl;
import com.talraren.p406.databinding.ItemListNationBindingImpl;
import com.talraren.p406.databinding.ItemListPlantsBindingImpl;
import com.talraren.p406.databinding.ItemListPlantsManagementBindingImpl;
import com.talraren.p406.databinding.ItemListProductFieldsBindingImpl;
import com.talraren.p406.databinding.ItemListRegisterFieldBottomBindingImpl;
import com.talraren.p406.databinding.ItemListRegisterFieldHeaderBindingImpl;
import com.talraren.p406.databinding.ItemListTimezoneBindingImpl;
import com.talraren.p406.databinding.ItemListVerifyCardDevicesBindingImpl;

// Maps layout ids to their binding implementations, checking the layout tag
// before creating each binding.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout id in the 101 to 150 block. The view's tag must be the exact
   * "layout/<name>_0" string for that id. Each call constructs a new binding object, because
   * nothing here is cached or reused, so two calls for the same view give two distinct bindings.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case has the same three parts: compare the tag, construct on a match, throw on a
    // mismatch. No case falls through to the next one, because each branch either returns or
    // throws. Adding a layout means writing a full block with its own tag literal, binding class
    // and message.
    switch(internalId) {
          // Each case body has its own braces so the blocks stay independent. Keep them that way
          // when adding or removing a layout, so a branch never drops into the next one.
          case  101: {
            // The literal sits on the left of equals, so a null tag makes the test false and
            // reaches the throw with "Received: null" instead of a NullPointerException. The match
            // is exact: only the "_0" form of the tag is accepted, and any other suffix or
            // spelling throws.
            if ("layout/gateway_third_step_fragment_0".equals(tag)) {
              return new GatewayThirdStepFragmentBindingImpl(component, view);
            }
            // A known id paired with the wrong tag is treated as an error instead of returning
            // null. The id says which layout is expected, so a mismatch means the view came from
            // somewhere else, and it is rejected before any binding is built over it. The received
            // tag is appended so the message shows what was actually found.
            throw new IllegalArgumentException("The tag for gateway_third_step_fragment is invalid. Received: " + tag);
          }
          case  102: {
            if ("layout/gateway_timezone_fragment_0".equals(tag)) {
              return new GatewayTimezoneFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gateway_timezone_fragment is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/gateway_timezone_rxtx_fragment_0".equals(tag)) {
              return new GatewayTimezoneRxtxFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gateway_timezone_rxtx_fragment is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/gateway_upgrade_final_step_fragment_0".equals(tag)) {
              return new GatewayUpgradeFinalStepFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gateway_upgrade_final_step_fragment is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/gateway_wifi_configuration_fragment_0".equals(tag)) {
              return new GatewayWifiConfigurationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gateway_wifi_configuration_fragment is invalid. Received: " + tag);
          }
          case  106: {
            if ("layout/gateway_wifi_password_fragment_0".equals(tag)) {
              return new GatewayWifiPasswordFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gateway_wifi_password_fragment is invalid. Received: " + tag);
          }
          // The tag and message use "gateway_timezone_rxtx_fragment" exactly as the layout is
          // named. Its case number follows gateway_timezone_fragment at 102 because the longer
          // name sorts after the shorter one.
          case  107: {
            if ("layout/gateway_wifi_verify_connection_fragment_0".equals(tag)) {
              return new GatewayWifiVerifyConnectionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gateway_wifi_verify_connection_fragment is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/generic_helper_animation_fragment_0".equals(tag)) {
              return new GenericHelperAnimationFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for generic_helper_animation_fragment is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/global_access_log_dialog_fragment_0".equals(tag)) {
              return new GlobalAccessLogDialogFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for global_access_log_dialog_fragment is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/help_smart_voice_switch_fragment_0".equals(tag)) {
              return new HelpSmartVoiceSwitchFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for help_smart_voice_switch_fragment is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/helper_cross_rele_fragment_0".equals(tag)) {
              return new HelperCrossReleFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_cross_rele_fragment is invalid. Received: " + tag);
          }
          // The "436" is part of the layout name itself and goes into the tag unchanged, as
          // "layout/item_list_devices_436_0".
          case  112: {
            if ("layout/helper_device_accessories_fragment_0".equals(tag)) {
              return new HelperDeviceAccessoriesFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_device_accessories_fragment is invalid. Received: " + tag);
          }
          case  113: {
            if ("layout/helper_device_functions_fragment_0".equals(tag)) {
              return new HelperDeviceFunctionsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_device_functions_fragment is invalid. Received: " + tag);
          }
          case  114: {
            if ("layout/helper_devices_fragment_0".equals(tag)) {
              return new HelperDevicesFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_devices_fragment is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/helper_dialog_fragment_0".equals(tag)) {
              return new HelperDialogFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_dialog_fragment is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/helper_energy_meter_fragment_0".equals(tag)) {
              return new HelperEnergyMeterFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_energy_meter_fragment is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/helper_menu_fragment_0".equals(tag)) {
              return new HelperMenuFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_menu_fragment is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/helper_roller_shutters_fragment_0".equals(tag)) {
              return new HelperRollerShuttersFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_roller_shutters_fragment is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/helper_wired_contact_fragment_0".equals(tag)) {
              return new HelperWiredContactFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for helper_wired_contact_fragment is invalid. Received: " + tag);
          }
          // home_fragment is the only layout between the helper_ group, which ends at 119, and the
          // item_ group, which starts at 121. A new layout whose name sorts in that range would
          // take 121 and push every item_ case up by one.
          case  120: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new HomeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/item_ambient_detail_0".equals(tag)) {
              return new ItemAmbientDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ambient_detail is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/item_device_detail_0".equals(tag)) {
              return new ItemDeviceDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device_detail is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/item_devices_list_cards_plant_0".equals(tag)) {
              return new ItemDevicesListCardsPlantBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_devices_list_cards_plant is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/item_enabling_activators_0".equals(tag)) {
              return new ItemEnablingActivatorsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_enabling_activators is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/item_label_header_0".equals(tag)) {
              return new ItemLabelHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_label_header is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/item_label_verify_header_0".equals(tag)) {
              return new ItemLabelVerifyHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_label_verify_header is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/item_list_ambients_0".equals(tag)) {
              return new ItemListAmbientsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_ambients is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/item_list_btn_functionalities_0".equals(tag)) {
              return new ItemListBtnFunctionalitiesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_btn_functionalities is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/item_list_cards_0".equals(tag)) {
              return new ItemListCardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_cards is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/item_list_cards_plant_0".equals(tag)) {
              return new ItemListCardsPlantBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_cards_plant is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/item_list_color_device_0".equals(tag)) {
              return new ItemListColorDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_color_device is invalid. Received: " + tag);
          }
          case  132: {
            if ("layout/item_list_devices_0".equals(tag)) {
              return new ItemListDevicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices is invalid. Received: " + tag);
          }
          // Case numbers follow the alphabetical order of layout names, not the order of the
          // imports. For example, item_list_devices is 132, item_list_devices_436 is 133 and
          // item_list_devices_and_cards_header is 134, because "_4" sorts before "_a". A layout
          // name that sorts between two existing ones shifts every later number by one, so each
          // case number, its tag string and its binding class have to move together.
          case  133: {
            if ("layout/item_list_devices_436_0".equals(tag)) {
              return new ItemListDevices436BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_436 is invalid. Received: " + tag);
          }
          case  134: {
            if ("layout/item_list_devices_and_cards_header_0".equals(tag)) {
              return new ItemListDevicesAndCardsHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_and_cards_header is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/item_list_devices_collocation_0".equals(tag)) {
              return new ItemListDevicesCollocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_collocation is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/item_list_devices_from_register_0".equals(tag)) {
              return new ItemListDevicesFromRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_from_register is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/item_list_devices_header_0".equals(tag)) {
              return new ItemListDevicesHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_header is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/item_list_devices_thermoregulation_0".equals(tag)) {
              return new ItemListDevicesThermoregulationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_thermoregulation is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/item_list_devices_update_position_0".equals(tag)) {
              return new ItemListDevicesUpdatePositionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_devices_update_position is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/item_list_diverter_type_0".equals(tag)) {
              return new ItemListDiverterTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_diverter_type is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/item_list_functionality_0".equals(tag)) {
              return new ItemListFunctionalityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_functionality is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/item_list_home_plants_0".equals(tag)) {
              return new ItemListHomePlantsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_home_plants is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/item_list_nation_0".equals(tag)) {
              return new ItemListNationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_nation is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/item_list_plants_0".equals(tag)) {
              return new ItemListPlantsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_plants is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/item_list_plants_management_0".equals(tag)) {
              return new ItemListPlantsManagementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_plants_management is invalid. Received: " + tag);
          }
          case  146: {
            if ("layout/item_list_product_fields_0".equals(tag)) {
              return new ItemListProductFieldsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_product_fields is invalid. Received: " + tag);
          }
          case  147: {
            if ("layout/item_list_register_field_bottom_0".equals(tag)) {
              return new ItemListRegisterFieldBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_register_field_bottom is invalid. Received: " + tag);
          }
          case  148: {
            if ("layout/item_list_register_field_header_0".equals(tag)) {
              return new ItemListRegisterFieldHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_register_field_header is invalid. Received: " + tag);
          }
          case  149: {
            if ("layout/item_list_timezone_0".equals(tag)) {
              return new ItemListTimezoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_timezone is invalid. Received: " + tag);
          }
          // This is the last id in the block. Its message text repeats the layout name from the
          // tag, so a change to the layout name has to be made in both strings for the error to
          // stay accurate.
          case  150: {
            if ("layout/item_list_verify_card_devices_0".equals(tag)) {
              return new ItemListVerifyCardDevicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_verify_card_devices is invalid. Received: " + tag);
          }
    }
    // Only ids 101 to 150 are handled here. Any other id, including 0, negatives and numbers above
    // 150, leaves the switch and returns null rather than throwing. A caller must treat null as
    // "not covered by this switch" and must not dereference it.
    return null;
  }

}
