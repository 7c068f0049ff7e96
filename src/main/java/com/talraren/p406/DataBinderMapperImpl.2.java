package com.talraren.p406;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talraren.p406.databinding.DevicesCrossReleOperationsListFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesCrossReleRemoveConfigmFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesDeleteFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesDetailDeleteViewBindingImpl;
import com.talraren.p406.databinding.DevicesDetailFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesDetailUpdateAccessoryViewBindingImpl;
import com.talraren.p406.databinding.DevicesDetailUpdateViewBindingImpl;
import com.talraren.p406.databinding.DevicesDiverterDfuFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesDiverterTypeFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesErrorE130FragmentBindingImpl;
import com.talraren.p406.databinding.DevicesFunctionalityDialogFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesFunctionalityFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesFwoptionsDeviceinfoFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesGaugeDiverterTypeFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesListFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesNameFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesOtherAddFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesQrCodeFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesQrCodeTutorialFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesSearchFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesSearchToAssociateCardsFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesSetParametersBindingImpl;
import com.talraren.p406.databinding.DevicesToAssociateCrossReleFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesTypeFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBindingImpl;
import com.talraren.p406.databinding.DevicesUpdatePositionListFragmentBindingImpl;
import com.talraren.p406.databinding.EditCardNameFragmentBindingImpl;
import com.talraren.p406.databinding.EnablingActivators406FragmentBindingImpl;
import com.talraren.p406.databinding.EnablingActivators436FragmentBindingImpl;
import com.talraren.p406.databinding.EnergyLoadCheckFwFragmentBindingImpl;
import com.talraren.p406.databinding.EnergyLoadFirstStepFragmentBindingImpl;
import com.talraren.p406.databinding.EnergyLoadUpdateFwFragmentBindingImpl;
import com.talraren.p406.databinding.ErrorDialogFragmentBindingImpl;
import com.talraren.p406.databinding.ErrorTwoOptionsDialogFragmentBindingImpl;
import com.talraren.p406.databinding.ForceUpdateFragmentBindingImpl;
import com.talraren.p406.databinding.GatesListFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayAppearanceFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayAssociationA151FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayAssociationA152FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayAssociationA153FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayAssociationA154FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayAssociationFifthStepA155FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayConfirmSubstitutionFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayFirstStepFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayHelperH015FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayHelperH018FragmentBindingImpl;
import com.talraren.p406.databinding.GatewayNoWifiFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayRxtxConfigurationFragmentBindingImpl;
import com.talraren.p406.databinding.GatewaySecondStepFragmentBindingImpl;
import com.talraren.p406.databinding.GatewayStartFragmentBindingImpl;

// Maps layout IDs to their generated binding implementations, checking each layout tag
// before creating its binding.
public class DataBinderMapperImpl extends DataBinderMapper {

  // Covers the layouts with IDs 51 to 100: devices, energy load, errors, gates and gateways.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id picks the branch and the tag only confirms it, so each case number, tag string and
    // binding class must change together. Cases run from 51 to 100 with no gaps or repeats, in
    // alphabetical order of layout name. Inserting a layout in the middle therefore moves every id
    // after it.
    switch(internalId) {
      case  51: {
        // The literal is the receiver of equals, so a null tag takes the throw below rather than
        // raising a NullPointerException. The match is exact. A different layout name, a different
        // suffix than _0, or a tag of another type (not a String) is rejected.
        if ("layout/devices_cross_rele_operations_list_fragment_0".equals(tag)) {
          // Each matching call builds a new binding for the given view and component. Nothing is
          // cached or reused here.
          return new DevicesCrossReleOperationsListFragmentBindingImpl(component, view);
        }
        // A mismatched tag means the view did not come from this layout, so it fails loudly here.
        // Returning null would look the same as an id outside the range. The message carries the
        // raw tag, which prints as null when the view has none.
        throw new IllegalArgumentException("The tag for devices_cross_rele_operations_list_fragment is invalid. Received: " + tag);
      }
      case  52: {
        // The tag and the message spell the layout name the same way, and that spelling must match
        // the layout's tag exactly.
        if ("layout/devices_cross_rele_remove_configm_fragment_0".equals(tag)) {
          return new DevicesCrossReleRemoveConfigmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_cross_rele_remove_configm_fragment is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/devices_delete_fragment_0".equals(tag)) {
          return new DevicesDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_delete_fragment is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/devices_detail_delete_view_0".equals(tag)) {
          return new DevicesDetailDeleteViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_detail_delete_view is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/devices_detail_fragment_0".equals(tag)) {
          return new DevicesDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_detail_fragment is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/devices_detail_update_accessory_view_0".equals(tag)) {
          return new DevicesDetailUpdateAccessoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_detail_update_accessory_view is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/devices_detail_update_view_0".equals(tag)) {
          return new DevicesDetailUpdateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_detail_update_view is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/devices_diverter_dfu_fragment_0".equals(tag)) {
          return new DevicesDiverterDfuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_diverter_dfu_fragment is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/devices_diverter_type_fragment_0".equals(tag)) {
          return new DevicesDiverterTypeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_diverter_type_fragment is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/devices_error_e130_fragment_0".equals(tag)) {
          return new DevicesErrorE130FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_error_e130_fragment is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/devices_functionality_dialog_fragment_0".equals(tag)) {
          return new DevicesFunctionalityDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_functionality_dialog_fragment is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/devices_functionality_fragment_0".equals(tag)) {
          return new DevicesFunctionalityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_functionality_fragment is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/devices_fwoptions_deviceinfo_fragment_0".equals(tag)) {
          return new DevicesFwoptionsDeviceinfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_fwoptions_deviceinfo_fragment is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/devices_gauge_diverter_type_fragment_0".equals(tag)) {
          return new DevicesGaugeDiverterTypeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_gauge_diverter_type_fragment is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/devices_list_fragment_0".equals(tag)) {
          return new DevicesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_list_fragment is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/devices_name_fragment_0".equals(tag)) {
          return new DevicesNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_name_fragment is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/devices_other_add_fragment_0".equals(tag)) {
          return new DevicesOtherAddFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_other_add_fragment is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/devices_qr_code_fragment_0".equals(tag)) {
          return new DevicesQrCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_qr_code_fragment is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/devices_qr_code_tutorial_fragment_0".equals(tag)) {
          return new DevicesQrCodeTutorialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_qr_code_tutorial_fragment is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/devices_search_fragment_0".equals(tag)) {
          return new DevicesSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_search_fragment is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/devices_search_to_associate_cards_fragment_0".equals(tag)) {
          return new DevicesSearchToAssociateCardsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_search_to_associate_cards_fragment is invalid. Received: " + tag);
      }
      case  72: {
        // This tag and its class name have no fragment or view part, unlike their neighbours. The
        // tag must match the layout name exactly as it stands.
        if ("layout/devices_set_parameters_0".equals(tag)) {
          return new DevicesSetParametersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_set_parameters is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/devices_to_associate_cross_rele_fragment_0".equals(tag)) {
          return new DevicesToAssociateCrossReleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_to_associate_cross_rele_fragment is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/devices_type_fragment_0".equals(tag)) {
          return new DevicesTypeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_type_fragment is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/devices_update_position_choose_view_0".equals(tag)) {
          return new DevicesUpdatePositionChooseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_update_position_choose_view is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/devices_update_position_list_fragment_0".equals(tag)) {
          return new DevicesUpdatePositionListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_update_position_list_fragment is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/edit_card_name_fragment_0".equals(tag)) {
          return new EditCardNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_card_name_fragment is invalid. Received: " + tag);
      }
      case  78: {
        // The tags for cases 78 and 79 differ by a single digit. Each must stay with its own
        // binding class, or a correctly tagged view throws.
        if ("layout/enabling_activators406_fragment_0".equals(tag)) {
          return new EnablingActivators406FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enabling_activators406_fragment is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/enabling_activators436_fragment_0".equals(tag)) {
          return new EnablingActivators436FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enabling_activators436_fragment is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/energy_load_check_fw_fragment_0".equals(tag)) {
          return new EnergyLoadCheckFwFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for energy_load_check_fw_fragment is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/energy_load_first_step_fragment_0".equals(tag)) {
          return new EnergyLoadFirstStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for energy_load_first_step_fragment is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/energy_load_update_fw_fragment_0".equals(tag)) {
          return new EnergyLoadUpdateFwFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for energy_load_update_fw_fragment is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/error_dialog_fragment_0".equals(tag)) {
          return new ErrorDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_dialog_fragment is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/error_two_options_dialog_fragment_0".equals(tag)) {
          return new ErrorTwoOptionsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_two_options_dialog_fragment is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/force_update_fragment_0".equals(tag)) {
          return new ForceUpdateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for force_update_fragment is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/gates_list_fragment_0".equals(tag)) {
          return new GatesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gates_list_fragment is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/gateway_appearance_fragment_0".equals(tag)) {
          return new GatewayAppearanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_appearance_fragment is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/gateway_association_a151_fragment_0".equals(tag)) {
          return new GatewayAssociationA151FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_association_a151_fragment is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/gateway_association_a152_fragment_0".equals(tag)) {
          return new GatewayAssociationA152FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_association_a152_fragment is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/gateway_association_a153_fragment_0".equals(tag)) {
          return new GatewayAssociationA153FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_association_a153_fragment is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/gateway_association_a154_fragment_0".equals(tag)) {
          return new GatewayAssociationA154FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_association_a154_fragment is invalid. Received: " + tag);
      }
      // The name keeps the same a15x series as cases 88 to 91 but adds extra words. Only the full
      // tag string decides the match, not its place in that series.
      case  92: {
        if ("layout/gateway_association_fifth_step_a155_fragment_0".equals(tag)) {
          return new GatewayAssociationFifthStepA155FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_association_fifth_step_a155_fragment is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/gateway_confirm_substitution_fragment_0".equals(tag)) {
          return new GatewayConfirmSubstitutionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_confirm_substitution_fragment is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/gateway_first_step_fragment_0".equals(tag)) {
          return new GatewayFirstStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_first_step_fragment is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/gateway_helper_h015_fragment_0".equals(tag)) {
          return new GatewayHelperH015FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_helper_h015_fragment is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/gateway_helper_h018_fragment_0".equals(tag)) {
          return new GatewayHelperH018FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_helper_h018_fragment is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/gateway_no_wifi_fragment_0".equals(tag)) {
          return new GatewayNoWifiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_no_wifi_fragment is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/gateway_rxtx_configuration_fragment_0".equals(tag)) {
          return new GatewayRxtxConfigurationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_rxtx_configuration_fragment is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/gateway_second_step_fragment_0".equals(tag)) {
          return new GatewaySecondStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_second_step_fragment is invalid. Received: " + tag);
      }
      // This is the last id handled here. A layout that sorts after this name needs an id above
      // 100, which this method returns null for.
      case  100: {
        if ("layout/gateway_start_fragment_0".equals(tag)) {
          return new GatewayStartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_start_fragment is invalid. Received: " + tag);
      }
    }
    // Only an id outside 51 to 100 reaches this line, because every case inside the range either
    // returns or throws. A null result means "not in this range". It never means a bad tag, which
    // always throws instead.
    return null;
  }
}
