package com.talraren.p406;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.databinding.AccessLogListItemDetailsBindingImpl;
import com.talraren.p406.databinding.AccessLogListItemHeaderBindingImpl;
import com.talraren.p406.databinding.AccessLogListItemLoadingBindingImpl;
import com.talraren.p406.databinding.AccessLogToolbarBindingImpl;
import com.talraren.p406.databinding.Activators436EditNameFragmentBindingImpl;
import com.talraren.p406.databinding.ActivityTestBindingImpl;
import com.talraren.p406.databinding.AlertDialogFragmentBindingImpl;
import com.talraren.p406.databinding.AmbientsDetailFragmentBindingImpl;
import com.talraren.p406.databinding.AmbientsHelperH011FragmentBindingImpl;
import com.talraren.p406.databinding.AmbientsListFragmentBindingImpl;
import com.talraren.p406.databinding.AmbientsNameFragmentBindingImpl;
import com.talraren.p406.databinding.AmbientsTutorialFragmentBindingImpl;
import com.talraren.p406.databinding.AssignCardNameFragmentBindingImpl;
import com.talraren.p406.databinding.AssignFunctionFragmentBindingImpl;
import com.talraren.p406.databinding.CardDeleteFragmentBindingImpl;
import com.talraren.p406.databinding.CardListFragmentBindingImpl;
import com.talraren.p406.databinding.CardSyncOperationDialogFragmentBindingImpl;
import com.talraren.p406.databinding.CardsManagementFragmentBindingImpl;
import com.talraren.p406.databinding.CardsPlantManagementFragmentBindingImpl;
import com.talraren.p406.databinding.CardsPollingFragmentBindingImpl;
import com.talraren.p406.databinding.ChooseDeviceFragmentBindingImpl;
import com.talraren.p406.databinding.ConfigureKeyBoxSeparateBindingImpl;
import com.talraren.p406.databinding.ConfigureKeyBoxUniqueBindingImpl;
import com.talraren.p406.databinding.ConfigureKeysDeviceFragmentBindingImpl;
import com.talraren.p406.databinding.ConfigureSingleKeyFragmentBindingImpl;
import com.talraren.p406.databinding.ConfigureUsedKeyFragmentBindingImpl;
import com.talraren.p406.databinding.ConfirmDeleteKeyFragmentBindingImpl;
import com.talraren.p406.databinding.ContactWiredNameFragmentBindingImpl;
import com.talraren.p406.databinding.ContactWiredUpdateNameFragmentBindingImpl;
import com.talraren.p406.databinding.CronoAccessoriesConfigurationFragmentBindingImpl;
import com.talraren.p406.databinding.CronoAccessoriesHomeFragmentBindingImpl;
import com.talraren.p406.databinding.CronoAccessoryConfirmDeleteFragmentBindingImpl;
import com.talraren.p406.databinding.CronoAccessoryDeleteFragmentBindingImpl;
import com.talraren.p406.databinding.DeviceAccessLogDialogFragmentBindingImpl;
import com.talraren.p406.databinding.DeviceAssociationFragmentBindingImpl;
import com.talraren.p406.databinding.DeviceAssociationNameFragmentBindingImpl;
import com.talraren.p406.databinding.DeviceEditNameFragmentBindingImpl;
import com.talraren.p406.databinding.DeviceEnablingActivatorsFragmentBindingImpl;
import com.talraren.p406.databinding.DeviceOptionsCrossReleFragmentBindingImpl;
import com.talraren.p406.databinding.Devices436ListFragmentBindingImpl;
import com.talraren.p406.databinding.Devices501AddAccessoriesFragmentBindingImpl;
import com.talraren.p406.databinding.Devices501AssignNameSceneFragmentBindingImpl;
import com.talraren.p406.databinding.Devices501ChooseAccessoriesFragmentBindingImpl;
import com.talraren.p406.databinding.Devices501FindOutMoreFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesAppearanceDialogFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesAppearanceFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesCollocationFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesCombinationFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesConfigurationFragmentBindingImpl;
import com.talraren.p406.databinding.DevicesCrossReleConfigFragmentBindingImpl;

/**
 * Maps an internal layout id and the tag on the root view to the binding class for that layout.
 * Each id is tied to exactly one layout name and one binding class. A case number, its tag string
 * and its constructor must change together, because changing one alone returns the wrong binding
 * or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Validates the layout tag and creates the binding for internal layout ids 1 to 50.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Only ids 1 to 50 are handled here. Any other value, including 0, a negative id or an id
    // above 50, falls through the switch without error and reaches the null return at the end.
    switch(internalId) {
      // Ids follow the character order of the layout names, from access_log_list_item_details at 1
      // to devices_cross_rele_config_fragment at 50. A case placed out of that order stands out
      // when the cases are read in sequence.
      case 1: {
        // The literal is the receiver of equals, so a null tag never throws at this point. It
        // fails the match and reaches the exception below. The match is exact: the "layout/"
        // prefix, the layout name and the "_0" suffix must all agree. A tag that names a different
        // layout is rejected for this id rather than bound.
        if ("layout/access_log_list_item_details_0".equals(tag)) {
          // Every constructor in this switch takes the component first and the view second. The
          // arguments given to this method are passed through unchanged.
          return new AccessLogListItemDetailsBindingImpl(component, view);
        }
        // A known id with a wrong tag is a hard error, while an unknown id returns null. The tag
        // is added to the message by string concatenation, so a null tag shows as "Received: null"
        // and does not fail a second time.
        throw new IllegalArgumentException("The tag for access_log_list_item_details is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/access_log_list_item_header_0".equals(tag)) {
          return new AccessLogListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_log_list_item_header is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/access_log_list_item_loading_0".equals(tag)) {
          return new AccessLogListItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_log_list_item_loading is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/access_log_toolbar_0".equals(tag)) {
          return new AccessLogToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for access_log_toolbar is invalid. Received: " + tag);
      }
      // The digits in activators436 appear in the layout name and in the binding class name alike.
      // The tag must keep them in place, as "layout/activators436_edit_name_fragment_0".
      case 5: {
        if ("layout/activators436_edit_name_fragment_0".equals(tag)) {
          return new Activators436EditNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activators436_edit_name_fragment is invalid. Received: " + tag);
      }
      // activity_test is the only name here that begins with activity. It is matched and bound the
      // same way as the fragment layouts, with no special handling.
      case 6: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/alert_dialog_fragment_0".equals(tag)) {
          return new AlertDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_fragment is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/ambients_detail_fragment_0".equals(tag)) {
          return new AmbientsDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ambients_detail_fragment is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/ambients_helper_h011_fragment_0".equals(tag)) {
          return new AmbientsHelperH011FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ambients_helper_h011_fragment is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/ambients_list_fragment_0".equals(tag)) {
          return new AmbientsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ambients_list_fragment is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/ambients_name_fragment_0".equals(tag)) {
          return new AmbientsNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ambients_name_fragment is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/ambients_tutorial_fragment_0".equals(tag)) {
          return new AmbientsTutorialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ambients_tutorial_fragment is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/assign_card_name_fragment_0".equals(tag)) {
          return new AssignCardNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assign_card_name_fragment is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/assign_function_fragment_0".equals(tag)) {
          return new AssignFunctionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assign_function_fragment is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/card_delete_fragment_0".equals(tag)) {
          return new CardDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_delete_fragment is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/card_list_fragment_0".equals(tag)) {
          return new CardListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_fragment is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/card_sync_operation_dialog_fragment_0".equals(tag)) {
          return new CardSyncOperationDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_sync_operation_dialog_fragment is invalid. Received: " + tag);
      }
      // card_delete_fragment, card_list_fragment and card_sync_operation_dialog_fragment (15 to
      // 17) come before cards_management_fragment at 18. They all share the prefix "card", and the
      // next character decides the order: '_' (0x5F) is below 's' (0x73).
      case 18: {
        if ("layout/cards_management_fragment_0".equals(tag)) {
          return new CardsManagementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_management_fragment is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/cards_plant_management_fragment_0".equals(tag)) {
          return new CardsPlantManagementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_plant_management_fragment is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/cards_polling_fragment_0".equals(tag)) {
          return new CardsPollingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_polling_fragment is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/choose_device_fragment_0".equals(tag)) {
          return new ChooseDeviceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_device_fragment is invalid. Received: " + tag);
      }
      // Ids 22 and 23 use layout names without the _fragment suffix, as do the access_log entries
      // at 1 to 4. The tag therefore has to be copied exactly as written, not built from a naming
      // rule. The pattern "layout/<name>_0" still holds.
      case 22: {
        if ("layout/configure_key_box_separate_0".equals(tag)) {
          return new ConfigureKeyBoxSeparateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_key_box_separate is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/configure_key_box_unique_0".equals(tag)) {
          return new ConfigureKeyBoxUniqueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_key_box_unique is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/configure_keys_device_fragment_0".equals(tag)) {
          return new ConfigureKeysDeviceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_keys_device_fragment is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/configure_single_key_fragment_0".equals(tag)) {
          return new ConfigureSingleKeyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_single_key_fragment is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/configure_used_key_fragment_0".equals(tag)) {
          return new ConfigureUsedKeyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_used_key_fragment is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/confirm_delete_key_fragment_0".equals(tag)) {
          return new ConfirmDeleteKeyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_delete_key_fragment is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/contact_wired_name_fragment_0".equals(tag)) {
          return new ContactWiredNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_wired_name_fragment is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/contact_wired_update_name_fragment_0".equals(tag)) {
          return new ContactWiredUpdateNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_wired_update_name_fragment is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/crono_accessories_configuration_fragment_0".equals(tag)) {
          return new CronoAccessoriesConfigurationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crono_accessories_configuration_fragment is invalid. Received: " + tag);
      }
      // crono_accessories_* at 30 and 31 comes before crono_accessory_* at 32 and 33. The names
      // first differ at "accessori" against "accessory", and 'i' sorts below 'y'.
      case 31: {
        if ("layout/crono_accessories_home_fragment_0".equals(tag)) {
          return new CronoAccessoriesHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crono_accessories_home_fragment is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/crono_accessory_confirm_delete_fragment_0".equals(tag)) {
          return new CronoAccessoryConfirmDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crono_accessory_confirm_delete_fragment is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/crono_accessory_delete_fragment_0".equals(tag)) {
          return new CronoAccessoryDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crono_accessory_delete_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/device_access_log_dialog_fragment_0".equals(tag)) {
          return new DeviceAccessLogDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_access_log_dialog_fragment is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/device_association_fragment_0".equals(tag)) {
          return new DeviceAssociationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_association_fragment is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/device_association_name_fragment_0".equals(tag)) {
          return new DeviceAssociationNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_association_name_fragment is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/device_edit_name_fragment_0".equals(tag)) {
          return new DeviceEditNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_edit_name_fragment is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/device_enabling_activators_fragment_0".equals(tag)) {
          return new DeviceEnablingActivatorsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_enabling_activators_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/device_options_cross_rele_fragment_0".equals(tag)) {
          return new DeviceOptionsCrossReleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_options_cross_rele_fragment is invalid. Received: " + tag);
      }
      // devices436_list_fragment and the devices501 layouts (40 to 44) come before
      // devices_appearance_dialog_fragment at 45. The digits '4' and '5' sort below '_', so every
      // devices plus number name lands ahead of the devices_ names.
      case 40: {
        if ("layout/devices436_list_fragment_0".equals(tag)) {
          return new Devices436ListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices436_list_fragment is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/devices501_add_accessories_fragment_0".equals(tag)) {
          return new Devices501AddAccessoriesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices501_add_accessories_fragment is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/devices501_assign_name_scene_fragment_0".equals(tag)) {
          return new Devices501AssignNameSceneFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices501_assign_name_scene_fragment is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/devices501_choose_accessories_fragment_0".equals(tag)) {
          return new Devices501ChooseAccessoriesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices501_choose_accessories_fragment is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/devices501_find_out_more_fragment_0".equals(tag)) {
          return new Devices501FindOutMoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices501_find_out_more_fragment is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/devices_appearance_dialog_fragment_0".equals(tag)) {
          return new DevicesAppearanceDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_appearance_dialog_fragment is invalid. Received: " + tag);
      }
      // devices_appearance_dialog_fragment at 45 and devices_appearance_fragment at 46 differ only
      // after "devices_appearance_". 'd' sorts below 'f', so the dialog layout takes the lower id.
      // Each tag is checked separately, so using one layout's tag under the other id throws.
      case 46: {
        if ("layout/devices_appearance_fragment_0".equals(tag)) {
          return new DevicesAppearanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_appearance_fragment is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/devices_collocation_fragment_0".equals(tag)) {
          return new DevicesCollocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_collocation_fragment is invalid. Received: " + tag);
      }
      // devices_collocation, devices_combination and devices_configuration (47 to 49) all begin
      // with "devices_co". The third letter of the word after "devices_" orders them: 'l', 'm',
      // 'n'.
      case 48: {
        if ("layout/devices_combination_fragment_0".equals(tag)) {
          return new DevicesCombinationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_combination_fragment is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/devices_configuration_fragment_0".equals(tag)) {
          return new DevicesConfigurationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_configuration_fragment is invalid. Received: " + tag);
      }
      // The last id handled here is 50. Any higher id is not bound by this method and returns null
      // at the end.
      case 50: {
        if ("layout/devices_cross_rele_config_fragment_0".equals(tag)) {
          return new DevicesCrossReleConfigFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_cross_rele_config_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50, because every case either returns a binding
    // or throws. An id this method does not know produces null, not an exception.
    return null;
  }
}
