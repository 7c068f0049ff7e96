package com.talraren.p406;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talraren.p406.databinding.ThermoregulationParametersFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationProgrammingDetailFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationProgrammingDetailFragmentBindingLandImpl;
import com.talraren.p406.databinding.ThermoregulationProgrammingFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationProgrammingFragmentBindingLandImpl;
import com.talraren.p406.databinding.ThermoregulationProgrammingSelectionFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationTemperatureFragmentBindingImpl;
import com.talraren.p406.databinding.ThermoregulationUpdateFirmwareFragmentBindingImpl;
import com.talraren.p406.databinding.UserManagementInviteFirstStepFragmentBindingImpl;
import com.talraren.p406.databinding.UserManagmentInviteFragmentBindingImpl;
import com.talraren.p406.databinding.UserManagmentInviteSendedFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyCardsCoherenceCardListItemBindingImpl;
import com.talraren.p406.databinding.VerifyCardsCoherenceFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyCardsCoherenceOperationDialogFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyIdentifyCardFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantDevicesFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantExitFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantGenerateReportFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantHelperH016FragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantHelperH017FragmentBindingImpl;
import com.talraren.p406.databinding.VerifyPlantReportGeneratedFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyRadioCommandFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyRadioCommandUserInteractionBindingImpl;
import com.talraren.p406.databinding.VerifyResultRadioCommandFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyResultWirelessNodeFragmentBindingImpl;
import com.talraren.p406.databinding.VerifySerialNumberDialogFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyTalrarenCloudFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyTalrarenCloudProgressFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyTalrarenCloudResultFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyWirelessNodeFragmentBindingImpl;
import com.talraren.p406.databinding.VerifyWirelessNodeProgressFragmentBindingImpl;
import com.talraren.p406.databinding.ViewLottieAnimationBindingImpl;
import com.talraren.p406.databinding.TalrarenHomeItemBindingImpl;
import com.talraren.p406.databinding.WarningFragmentBindingImpl;
import com.talraren.p406.databinding.WelcomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout resource id to the binding class generated for it. A layout with more than one
 * resource variant gets one binding class per variant, and the root view's tag is what tells them
 * apart.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids 201 to 234 run in one unbroken range, so all of them fall in block 4 (201 to 250)
   * and go through internalGetViewDataBinding4. An id above 250 gives block 5, and getDataBinder
   * has no branch for that, so it returns null.
   */
  private static final int LAYOUT_THERMOREGULATIONPARAMETERSFRAGMENT = 201;

  private static final int LAYOUT_THERMOREGULATIONPROGRAMMINGDETAILFRAGMENT = 202;

  private static final int LAYOUT_THERMOREGULATIONPROGRAMMINGFRAGMENT = 203;

  private static final int LAYOUT_THERMOREGULATIONPROGRAMMINGSELECTIONFRAGMENT = 204;

  private static final int LAYOUT_THERMOREGULATIONTEMPERATUREFRAGMENT = 205;

  private static final int LAYOUT_THERMOREGULATIONUPDATEFIRMWAREFRAGMENT = 206;

  private static final int LAYOUT_USERMANAGEMENTINVITEFIRSTSTEPFRAGMENT = 207;

  private static final int LAYOUT_USERMANAGMENTINVITEFRAGMENT = 208;

  private static final int LAYOUT_USERMANAGMENTINVITESENDEDFRAGMENT = 209;

  private static final int LAYOUT_VERIFYCARDSCOHERENCECARDLISTITEM = 210;

  private static final int LAYOUT_VERIFYCARDSCOHERENCEFRAGMENT = 211;

  private static final int LAYOUT_VERIFYCARDSCOHERENCEOPERATIONDIALOGFRAGMENT = 212;

  private static final int LAYOUT_VERIFYIDENTIFYCARDFRAGMENT = 213;

  private static final int LAYOUT_VERIFYPLANTDEVICESFRAGMENT = 214;

  private static final int LAYOUT_VERIFYPLANTEXITFRAGMENT = 215;

  private static final int LAYOUT_VERIFYPLANTFRAGMENT = 216;

  private static final int LAYOUT_VERIFYPLANTGENERATEREPORTFRAGMENT = 217;

  private static final int LAYOUT_VERIFYPLANTHELPERH016FRAGMENT = 218;

  private static final int LAYOUT_VERIFYPLANTHELPERH017FRAGMENT = 219;

  private static final int LAYOUT_VERIFYPLANTREPORTGENERATEDFRAGMENT = 220;

  private static final int LAYOUT_VERIFYRADIOCOMMANDFRAGMENT = 221;

  private static final int LAYOUT_VERIFYRADIOCOMMANDUSERINTERACTION = 222;

  private static final int LAYOUT_VERIFYRESULTRADIOCOMMANDFRAGMENT = 223;

  private static final int LAYOUT_VERIFYRESULTWIRELESSNODEFRAGMENT = 224;

  private static final int LAYOUT_VERIFYSERIALNUMBERDIALOGFRAGMENT = 225;

  private static final int LAYOUT_VERIFYVIMARCLOUDFRAGMENT = 226;

  private static final int LAYOUT_VERIFYVIMARCLOUDPROGRESSFRAGMENT = 227;

  private static final int LAYOUT_VERIFYVIMARCLOUDRESULTFRAGMENT = 228;

  private static final int LAYOUT_VERIFYWIRELESSNODEFRAGMENT = 229;

  private static final int LAYOUT_VERIFYWIRELESSNODEPROGRESSFRAGMENT = 230;

  private static final int LAYOUT_VIEWLOTTIEANIMATION = 231;

  private static final int LAYOUT_VIMARHOMEITEM = 232;

  private static final int LAYOUT_WARNINGFRAGMENT = 233;

  private static final int LAYOUT_WELCOMEFRAGMENT = 234;

  /**
   * Keys are layout resource ids and values are the internal ids above. SparseIntArray.get returns
   * 0 for a missing key, so internal ids must start at 1, and 0 must keep meaning "not handled
   * here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(234);

  /**
   * Covers internal ids 201 to 234. The tag must be "<resource folder>/<layout name>_0" exactly. A
   * known id with any other tag throws, and an id outside this block returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  LAYOUT_THERMOREGULATIONPARAMETERSFRAGMENT: {
        // equals is called on the constant, so a non-String tag fails the match and reaches the
        // throw instead of failing on a cast.
        if ("layout/thermoregulation_parameters_fragment_0".equals(tag)) {
          return new ThermoregulationParametersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_parameters_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONPROGRAMMINGDETAILFRAGMENT: {
        if ("layout/thermoregulation_programming_detail_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingDetailFragmentBindingImpl(component, view);
        }
        // This layout has a landscape variant under the same layout id. The folder prefix in the
        // tag picks which binding class is built, so both variants need their own branch.
        if ("layout-land/thermoregulation_programming_detail_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingDetailFragmentBindingLandImpl(component, view);
        }
        // Reached only when neither the portrait tag nor the landscape tag matched. The message
        // includes the received tag, so a mismatch can be traced to the inflated view.
        throw new IllegalArgumentException("The tag for thermoregulation_programming_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONPROGRAMMINGFRAGMENT: {
        if ("layout/thermoregulation_programming_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingFragmentBindingImpl(component, view);
        }
        // Same rule as the programming detail layout: the "layout-land" prefix selects the
        // landscape binding class.
        if ("layout-land/thermoregulation_programming_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_programming_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONPROGRAMMINGSELECTIONFRAGMENT: {
        if ("layout/thermoregulation_programming_selection_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingSelectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_programming_selection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONTEMPERATUREFRAGMENT: {
        if ("layout/thermoregulation_temperature_fragment_0".equals(tag)) {
          return new ThermoregulationTemperatureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_temperature_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONUPDATEFIRMWAREFRAGMENT: {
        if ("layout/thermoregulation_update_firmware_fragment_0".equals(tag)) {
          return new ThermoregulationUpdateFirmwareFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_update_firmware_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERMANAGEMENTINVITEFIRSTSTEPFRAGMENT: {
        if ("layout/user_management_invite_first_step_fragment_0".equals(tag)) {
          return new UserManagementInviteFirstStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_management_invite_first_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERMANAGMENTINVITEFRAGMENT: {
        if ("layout/user_managment_invite_fragment_0".equals(tag)) {
          return new UserManagmentInviteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_managment_invite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERMANAGMENTINVITESENDEDFRAGMENT: {
        if ("layout/user_managment_invite_sended_fragment_0".equals(tag)) {
          return new UserManagmentInviteSendedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_managment_invite_sended_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYCARDSCOHERENCECARDLISTITEM: {
        if ("layout/verify_cards_coherence_card_list_item_0".equals(tag)) {
          return new VerifyCardsCoherenceCardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_cards_coherence_card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYCARDSCOHERENCEFRAGMENT: {
        if ("layout/verify_cards_coherence_fragment_0".equals(tag)) {
          return new VerifyCardsCoherenceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_cards_coherence_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYCARDSCOHERENCEOPERATIONDIALOGFRAGMENT: {
        if ("layout/verify_cards_coherence_operation_dialog_fragment_0".equals(tag)) {
          return new VerifyCardsCoherenceOperationDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_cards_coherence_operation_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYIDENTIFYCARDFRAGMENT: {
        if ("layout/verify_identify_card_fragment_0".equals(tag)) {
          return new VerifyIdentifyCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_identify_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTDEVICESFRAGMENT: {
        if ("layout/verify_plant_devices_fragment_0".equals(tag)) {
          return new VerifyPlantDevicesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_devices_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTEXITFRAGMENT: {
        if ("layout/verify_plant_exit_fragment_0".equals(tag)) {
          return new VerifyPlantExitFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_exit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTFRAGMENT: {
        if ("layout/verify_plant_fragment_0".equals(tag)) {
          return new VerifyPlantFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTGENERATEREPORTFRAGMENT: {
        if ("layout/verify_plant_generate_report_fragment_0".equals(tag)) {
          return new VerifyPlantGenerateReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_generate_report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTHELPERH016FRAGMENT: {
        if ("layout/verify_plant_helper_h016_fragment_0".equals(tag)) {
          return new VerifyPlantHelperH016FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_helper_h016_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTHELPERH017FRAGMENT: {
        if ("layout/verify_plant_helper_h017_fragment_0".equals(tag)) {
          return new VerifyPlantHelperH017FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_helper_h017_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYPLANTREPORTGENERATEDFRAGMENT: {
        if ("layout/verify_plant_report_generated_fragment_0".equals(tag)) {
          return new VerifyPlantReportGeneratedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_plant_report_generated_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYRADIOCOMMANDFRAGMENT: {
        if ("layout/verify_radio_command_fragment_0".equals(tag)) {
          return new VerifyRadioCommandFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_radio_command_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYRADIOCOMMANDUSERINTERACTION: {
        if ("layout/verify_radio_command_user_interaction_0".equals(tag)) {
          return new VerifyRadioCommandUserInteractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_radio_command_user_interaction is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYRESULTRADIOCOMMANDFRAGMENT: {
        if ("layout/verify_result_radio_command_fragment_0".equals(tag)) {
          return new VerifyResultRadioCommandFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_result_radio_command_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYRESULTWIRELESSNODEFRAGMENT: {
        if ("layout/verify_result_wireless_node_fragment_0".equals(tag)) {
          return new VerifyResultWirelessNodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_result_wireless_node_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYSERIALNUMBERDIALOGFRAGMENT: {
        if ("layout/verify_serial_number_dialog_fragment_0".equals(tag)) {
          return new VerifySerialNumberDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_serial_number_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYVIMARCLOUDFRAGMENT: {
        if ("layout/verify_talraren_cloud_fragment_0".equals(tag)) {
          return new VerifyTalrarenCloudFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_talraren_cloud_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYVIMARCLOUDPROGRESSFRAGMENT: {
        if ("layout/verify_talraren_cloud_progress_fragment_0".equals(tag)) {
          return new VerifyTalrarenCloudProgressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_talraren_cloud_progress_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYVIMARCLOUDRESULTFRAGMENT: {
        if ("layout/verify_talraren_cloud_result_fragment_0".equals(tag)) {
          return new VerifyTalrarenCloudResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_talraren_cloud_result_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYWIRELESSNODEFRAGMENT: {
        if ("layout/verify_wireless_node_fragment_0".equals(tag)) {
          return new VerifyWirelessNodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_wireless_node_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYWIRELESSNODEPROGRESSFRAGMENT: {
        if ("layout/verify_wireless_node_progress_fragment_0".equals(tag)) {
          return new VerifyWirelessNodeProgressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_wireless_node_progress_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOTTIEANIMATION: {
        if ("layout/view_lottie_animation_0".equals(tag)) {
          return new ViewLottieAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lottie_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIMARHOMEITEM: {
        if ("layout/talraren_home_item_0".equals(tag)) {
          return new TalrarenHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talraren_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WARNINGFRAGMENT: {
        if ("layout/warning_fragment_0".equals(tag)) {
          return new WarningFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for warning_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WELCOMEFRAGMENT: {
        if ("layout/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
      }
      // An id outside 201 to 234 means the caller sent it to the wrong block. Returning null keeps
      // that from being mistaken for a bad tag.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts this mapper does not know come back as 0 and skip straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be told apart, so a missing tag fails loudly
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50, one lookup method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 201 gives (201 - 1) / 50 = 4, and 250 gives 249 / 50 = 4, so
      // both go to block 4. Id 251 gives 5 and matches no branch.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Null tells the data binding library that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty root array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a missing tag there throws just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer as an unknown tag: 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer, so the null check must come before unboxing. Without it,
    // a missing key would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry, without throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own base-adapters mapper, so the library can also search
    // that mapper for layouts and binding ids that this one does not handle.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 9 map to their names. The ids must match the generated binding-id
     * constants, and 0 ("_all") is the library's id for "every property".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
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

  private static class InnerLayoutIdLookup {
    /**
     * Keys are layout tags in the same "<folder>/<name>_0" form checked above, and values are
     * layout resource ids. A missing key makes getLayoutId return 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);
  }
}
