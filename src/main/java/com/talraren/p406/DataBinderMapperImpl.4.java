package com.talraren.p406;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talraren.p406.databinding.ItemProgrammingBindingImpl;
import com.talraren.p406.databinding.ItemVerifyListDevicesBindingImpl;
import com.talraren.p406.databinding.ItemVerifyListRadioDevicesBindingImpl;
import com.talraren.p406.databinding.LoadingDialogBindingImpl;
import com.talraren.p406.databinding.LoginFragmentBindingImpl;
import com.talraren.p406.databinding.LogoutFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactEditNameFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactEnablingActivatorsFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactEnablingPidFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactNameFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactOperationsFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactPollingFriendshipFragmentBindingImpl;
import com.talraren.p406.databinding.MagneticContactWiredDeleteFragmentBindingImpl;
import com.talraren.p406.databinding.MainFragmentBindingImpl;
import com.talraren.p406.databinding.ManagementSerialNumberFragmentBindingImpl;
import com.talraren.p406.databinding.MenuEditMagneticContactFragmentBindingImpl;
import com.talraren.p406.databinding.MenuMagneticContactFragmentBindingImpl;
import com.talraren.p406.databinding.NationListFragmentBindingImpl;
import com.talraren.p406.databinding.NewStepToolbarBindingImpl;
import com.talraren.p406.databinding.NfcCardSmartphoneFragmentBindingImpl;
import com.talraren.p406.databinding.OptionsFragmentBindingImpl;
import com.talraren.p406.databinding.PiDetailDeleteViewBindingImpl;
import com.talraren.p406.databinding.PiDetailFragmentBindingImpl;
import com.talraren.p406.databinding.PiListFragmentBindingImpl;
import com.talraren.p406.databinding.PiProvisioningFragmentBindingImpl;
import com.talraren.p406.databinding.PiQrCodeFragmentBindingImpl;
import com.talraren.p406.databinding.PlantListFragmentBindingImpl;
import com.talraren.p406.databinding.PlantsManagementConfirmDeleteFragmentBindingImpl;
import com.talraren.p406.databinding.PlantsManagementDeletionCompletedFragmentBindingImpl;
import com.talraren.p406.databinding.PlantsManagementDetailFragmentBindingImpl;
import com.talraren.p406.databinding.PlantsManagementListFragmentBindingImpl;
import com.talraren.p406.databinding.PlantsManagementRenameFragmentBindingImpl;
import com.talraren.p406.databinding.PlantsNameFragmentBindingImpl;
import com.talraren.p406.databinding.ProceedDeviceCardSyncDialogFragmentBindingImpl;
import com.talraren.p406.databinding.ProgressBarFragmentBindingImpl;
import com.talraren.p406.databinding.RegisterProductFieldsFragmentBindingImpl;
import com.talraren.p406.databinding.RegisterProductFragmentBindingImpl;
import com.talraren.p406.databinding.RegisterProductListFragmentBindingImpl;
import com.talraren.p406.databinding.RegistrationFieldNameFragmentBindingImpl;
import com.talraren.p406.databinding.RegistrationSummaryFragmentBindingImpl;
import com.talraren.p406.databinding.RemoteControlOperationsFragmentBindingImpl;
import com.talraren.p406.databinding.RenameScenarioFragmentBindingImpl;
import com.talraren.p406.databinding.SimpleHelperFragmentBindingImpl;
import com.talraren.p406.databinding.StepProgressLayoutBindingImpl;
import com.talraren.p406.databinding.StepToolbarBindingImpl;
import com.talraren.p406.databinding.SuccessDialogBindingImpl;
import com.talraren.p406.databinding.SynchCardsFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationDevicesListFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationHelperFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationOptionsFragmentBindingImpl;

/**
 * Resolves a layout id, together with the tag on an inflated root view, to the binding class for
 * that layout. Each id accepts exactly one tag string of the form "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 151 to 200 to their binding implementations, checking each view tag first.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids run without gaps from 151 to 200 and follow the alphabetical order of the layout
    // names, from item_programming to thermoregulation_options_fragment. A case number and its tag
    // string must name the same layout. If they do not, every lookup of that layout throws here.
    switch (internalId) {
      // Every case either returns or throws, so control never falls through into the next case. A
      // new case must keep both branches to preserve that.
      case  151: {
        // The literal sits on the left of equals, so a null tag does not raise a
        // NullPointerException. It fails the match and reaches the throw, whose message then reads
        // "Received: null". A tag that is not a String also fails the match, because String.equals
        // returns false for other types.
        if ("layout/item_programming_0".equals(tag)) {
          return new ItemProgrammingBindingImpl(component, view);
        }
        // A known id with a mismatched tag is a hard error rather than a null return. This method
        // never builds a binding for a view whose tag disagrees with the requested layout. The
        // message carries the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for item_programming is invalid. Received: " + tag);
      }
      case  152: {
        // The match is on the exact string. A tag with the same layout name but a different
        // numeric suffix is rejected like any other value.
        if ("layout/item_verify_list_devices_0".equals(tag)) {
          return new ItemVerifyListDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verify_list_devices is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_verify_list_radio_devices_0".equals(tag)) {
          return new ItemVerifyListRadioDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verify_list_radio_devices is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/loading_dialog_0".equals(tag)) {
          return new LoadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/logout_fragment_0".equals(tag)) {
          return new LogoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_fragment is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/magnetic_contact_edit_name_fragment_0".equals(tag)) {
          return new MagneticContactEditNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_edit_name_fragment is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/magnetic_contact_enabling_activators_fragment_0".equals(tag)) {
          return new MagneticContactEnablingActivatorsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_enabling_activators_fragment is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/magnetic_contact_enabling_pid_fragment_0".equals(tag)) {
          return new MagneticContactEnablingPidFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_enabling_pid_fragment is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/magnetic_contact_name_fragment_0".equals(tag)) {
          return new MagneticContactNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_name_fragment is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/magnetic_contact_operations_fragment_0".equals(tag)) {
          return new MagneticContactOperationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_operations_fragment is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/magnetic_contact_polling_friendship_fragment_0".equals(tag)) {
          return new MagneticContactPollingFriendshipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_polling_friendship_fragment is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/magnetic_contact_wired_delete_fragment_0".equals(tag)) {
          return new MagneticContactWiredDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magnetic_contact_wired_delete_fragment is invalid. Received: " + tag);
      }
      // main_fragment follows the magnetic_contact layouts because "mai" sorts after "mag". An
      // example of the alphabetical numbering this range keeps.
      case  164: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/management_serial_number_fragment_0".equals(tag)) {
          return new ManagementSerialNumberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for management_serial_number_fragment is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/menu_edit_magnetic_contact_fragment_0".equals(tag)) {
          return new MenuEditMagneticContactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_edit_magnetic_contact_fragment is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/menu_magnetic_contact_fragment_0".equals(tag)) {
          return new MenuMagneticContactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_magnetic_contact_fragment is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/nation_list_fragment_0".equals(tag)) {
          return new NationListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nation_list_fragment is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/new_step_toolbar_0".equals(tag)) {
          return new NewStepToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_step_toolbar is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/nfc_card_smartphone_fragment_0".equals(tag)) {
          return new NfcCardSmartphoneFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nfc_card_smartphone_fragment is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/options_fragment_0".equals(tag)) {
          return new OptionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for options_fragment is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/pi_detail_delete_view_0".equals(tag)) {
          return new PiDetailDeleteViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pi_detail_delete_view is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/pi_detail_fragment_0".equals(tag)) {
          return new PiDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pi_detail_fragment is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/pi_list_fragment_0".equals(tag)) {
          return new PiListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pi_list_fragment is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/pi_provisioning_fragment_0".equals(tag)) {
          return new PiProvisioningFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pi_provisioning_fragment is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/pi_qr_code_fragment_0".equals(tag)) {
          return new PiQrCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pi_qr_code_fragment is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/plant_list_fragment_0".equals(tag)) {
          return new PlantListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plant_list_fragment is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/plants_management_confirm_delete_fragment_0".equals(tag)) {
          return new PlantsManagementConfirmDeleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plants_management_confirm_delete_fragment is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/plants_management_deletion_completed_fragment_0".equals(tag)) {
          return new PlantsManagementDeletionCompletedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plants_management_deletion_completed_fragment is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/plants_management_detail_fragment_0".equals(tag)) {
          return new PlantsManagementDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plants_management_detail_fragment is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/plants_management_list_fragment_0".equals(tag)) {
          return new PlantsManagementListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plants_management_list_fragment is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/plants_management_rename_fragment_0".equals(tag)) {
          return new PlantsManagementRenameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plants_management_rename_fragment is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/plants_name_fragment_0".equals(tag)) {
          return new PlantsNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plants_name_fragment is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/proceed_device_card_sync_dialog_fragment_0".equals(tag)) {
          return new ProceedDeviceCardSyncDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for proceed_device_card_sync_dialog_fragment is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/progress_bar_fragment_0".equals(tag)) {
          return new ProgressBarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_fragment is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/register_product_fields_fragment_0".equals(tag)) {
          return new RegisterProductFieldsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_product_fields_fragment is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/register_product_fragment_0".equals(tag)) {
          return new RegisterProductFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_product_fragment is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/register_product_list_fragment_0".equals(tag)) {
          return new RegisterProductListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_product_list_fragment is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/registration_field_name_fragment_0".equals(tag)) {
          return new RegistrationFieldNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_field_name_fragment is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/registration_summary_fragment_0".equals(tag)) {
          return new RegistrationSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_summary_fragment is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/remote_control_operations_fragment_0".equals(tag)) {
          return new RemoteControlOperationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_control_operations_fragment is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/rename_scenario_fragment_0".equals(tag)) {
          return new RenameScenarioFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rename_scenario_fragment is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/simple_helper_fragment_0".equals(tag)) {
          return new SimpleHelperFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_helper_fragment is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/step_progress_layout_0".equals(tag)) {
          return new StepProgressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_progress_layout is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/step_toolbar_0".equals(tag)) {
          return new StepToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_toolbar is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/success_dialog_0".equals(tag)) {
          return new SuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for success_dialog is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/synch_cards_fragment_0".equals(tag)) {
          return new SynchCardsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for synch_cards_fragment is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/thermoregulation_devices_list_fragment_0".equals(tag)) {
          return new ThermoregulationDevicesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_devices_list_fragment is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/thermoregulation_helper_fragment_0".equals(tag)) {
          return new ThermoregulationHelperFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_helper_fragment is invalid. Received: " + tag);
      }
      // 200 is the top of this method's range. Any higher id skips every case and reaches the null
      // return, not a throw.
      case  200: {
        if ("layout/thermoregulation_options_fragment_0".equals(tag)) {
          return new ThermoregulationOptionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_options_fragment is invalid. Received: " + tag);
      }
    }
    // Ids outside 151 to 200 are not handled here and yield null rather than an exception. A
    // caller can therefore tell an id from another range apart from a known id paired with the
    // wrong tag, which always throws.
    return null;
  }
}
