/*
 * Resolves a layout id plus an inflated root view into the matching generated binding object, and
 * answers the reverse lookups a data-binding mapper offers. getDataBinder turns the R.layout value
 * into a dense internal id from 1 to 235 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of
 * five switch methods by blocks of 50, and that method checks the view's tag against the expected
 * tag string before building the binding. getLayoutId maps a tag string back to the R.layout value
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every table is static
 * and filled once at class initialization, so instances carry no state.
 */
package com.talraren.p406;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.talraren.p406.databinding.DevicesTutorialFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that overrides both forms of getDataBinder, plus
 * getLayoutId, convertBrIdToString and collectDependencies. It declares no instance fields, so any
 * number of instances behave the same and share the static tables below. Adding a layout means
 * changing three places that must agree. It needs a put in INTERNAL_LAYOUT_ID_LOOKUP and a case in
 * the block method that (id - 1) / 50 selects. It also needs a tag entry in InnerLayoutIdLookup so
 * that getLayoutId can lead back to the same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Validates the layout tag and creates the binding for internal layout ids 1 to 50.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // getDataBinder only calls this after (internalId - 1) / 50 came out 0, so internalId is in 1
    // to 50 and tag has already been checked for null. Every case below has the same shape: one
    // accepted tag string, one binding class, and an IllegalArgumentException for anything else.
    // No case falls through into the next, because each branch either returns or throws.
    switch(internalId) {
      // Id 1 is the lowest internal id in the mapper. INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for
      // an unknown key, so 0 is never given to a layout and getDataBinder reads it as a miss.
      // Trace: the R.layout value for access_log_list_item_details maps to 1, (1 - 1) / 50 = 0
      // selects block 0, and the switch lands here.
      case 1: {
        // The literal is the receiver of equals, so the tag may be any object. A String compares
        // by content, and any other type simply compares false and drops to the throw. The match
        // is exact, including the folder prefix before the slash and the trailing _0.
        if ("layout/access_log_list_item_details_0".equals(tag)) {
          // The binding is built from the caller's component and view exactly as received. The
          // mapper keeps no reference to the result, so two calls with the same view and layout
          // produce two separate binding objects.
          return new AccessLogListItemDetailsBindingImpl(component, view);
        }
        // A known id with the wrong tag ends here instead of returning null, so a mismatch
        // surfaces at once. The received tag is joined by string concatenation, so a non-String
        // tag shows up as its toString() text. Example: a view tagged
        // layout-land/access_log_list_item_details_0 throws, because this case has no second
        // folder branch.
        throw new IllegalArgumentException("The tag for access_log_list_item_details is invalid. Received: " + tag);
      }
      case 2: {
        // Round trip: getLayoutId with this same string returns the R.layout value for
        // access_log_list_item_header. INTERNAL_LAYOUT_ID_LOOKUP maps that value to 2, and (2 - 1)
        // / 50 = 0 sends it back into this block and this case. The string here and the key in
        // InnerLayoutIdLookup must stay identical for that round trip to hold.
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
      case 5: {
        // Digits inside a layout name stay in the tag as written, so
        // activators436_edit_name_fragment is matched only as
        // layout/activators436_edit_name_fragment_0. Dropping, adding or changing a digit anywhere
        // in the string makes equals false and this case throws.
        if ("layout/activators436_edit_name_fragment_0".equals(tag)) {
          return new Activators436EditNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activators436_edit_name_fragment is invalid. Received: " + tag);
      }
      case 6: {
        // Only the _0 suffix is accepted. A tag that differs just in that suffix, for example one
        // ending in _1, fails equals and reaches the throw for activity_test, even though the
        // layout name inside it is right.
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
      case 22: {
        // Tags are checked per id, not searched. If the caller asks for configure_key_box_separate
        // (id 22) but the view carries the configure_key_box_unique tag, this case throws. It does
        // not move on to case 23, even though that tag is valid there.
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
        // The tag check keeps a view and a layout id from being paired wrongly. Passing the
        // R.layout value for configure_single_key_fragment (id 25, (25 - 1) / 50 = 0) with a view
        // tagged for configure_used_key_fragment (id 26) fails here. The result is an
        // IllegalArgumentException rather than a ConfigureSingleKeyFragmentBindingImpl built over
        // the other layout's view tree.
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
      case 40: {
        // Internal ids up to 231 follow the alphabetical order of layout names. That puts
        // devices436_list_fragment (40) ahead of the devices501_ names (41 to 44) and of
        // devices_appearance_dialog_fragment (45), because a digit sorts before an underscore. The
        // device_ names (34 to 39) come earlier still, because an underscore sorts before s.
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
      // Id 50 is the last one in this block, since (50 - 1) / 50 = 0. Its neighbour 51 gives 50 /
      // 50 = 1 and goes to internalGetViewDataBinding1. Ids on either side of a multiple of 50
      // therefore live in different methods, and renumbering a layout across that line means
      // moving its case as well.
      case 50: {
        if ("layout/devices_cross_rele_config_fragment_0".equals(tag)) {
          return new DevicesCrossReleConfigFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_cross_rele_config_fragment is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, because every id from 1 to 50 has a case above that
    // returns or throws. A direct call with an id outside that range gets null here rather than an
    // exception.
    return null;
  }

  // Covers the layouts with IDs 51 to 100: devices, energy load, errors, gates and gateways.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1, while 101 already gives 2.
    // The tag is non-null on entry because getDataBinder tests for null before choosing a block.
    switch(internalId) {
      // Trace: the R.layout value for devices_cross_rele_operations_list_fragment maps to 51 in
      // INTERNAL_LAYOUT_ID_LOOKUP. Then (51 - 1) / 50 = 1, so getDataBinder calls
      // internalGetViewDataBinding1 and the switch picks this case.
      case  51: {
        if ("layout/devices_cross_rele_operations_list_fragment_0".equals(tag)) {
          return new DevicesCrossReleOperationsListFragmentBindingImpl(component, view);
        }
        // Same contract as in block 0: a recognised id with any other tag throws, even when that
        // tag belongs to another valid layout. Only a null tag is stopped earlier, in
        // getDataBinder, with a RuntimeException instead of this IllegalArgumentException.
        throw new IllegalArgumentException("The tag for devices_cross_rele_operations_list_fragment is invalid. Received: " + tag);
      }
      case  52: {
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
        // Not every accepted tag ends in fragment_0. The pattern is the layout name as it stands
        // followed by _0, so devices_set_parameters is matched as layout/devices_set_parameters_0
        // and nothing longer.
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
        // Mid-block trace: devices_update_position_choose_view maps to 75, and (75 - 1) / 50 = 74
        // / 50 = 1 in integer division. getDataBinder therefore routes it to this method, where
        // this tag comparison decides between construction and the throw.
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
        // Ids 88 to 91 are four gateway_association layouts that differ only in their trailing
        // code, and each has its own tag and binding class. A view inflated from one of them is
        // rejected by the cases of the other three, so the caller must pass the matching layout
        // id.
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
      case  92: {
        // The name for id 92 carries fifth_step before its trailing code, and the tag has to
        // include that part exactly as written to match.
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
      // Id 100 closes this block, since (100 - 1) / 50 = 1. The next id, 101, gives (101 - 1) / 50
      // = 2 and is handled by internalGetViewDataBinding2.
      case  100: {
        if ("layout/gateway_start_fragment_0".equals(tag)) {
          return new GatewayStartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_start_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, because ids 51 to 100 all have cases above. A direct call
    // with any other id returns null here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, the third block of 50, in the same way as the methods above.
   * It finds the case, compares the tag with the one accepted string, and either constructs the
   * binding or throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Entry check by example: 101 gives (101 - 1) / 50 = 2 and 150 gives 149 / 50 = 2, while 151
    // gives 3. getDataBinder therefore sends exactly ids 101 to 150 here.
    switch(internalId) {
          case  101: {
            // Round trip: getLayoutId on this string yields the R.layout value for
            // gateway_third_step_fragment, and INTERNAL_LAYOUT_ID_LOOKUP maps that to 101. A tag
            // read from a view therefore leads back into this same case.
            if ("layout/gateway_third_step_fragment_0".equals(tag)) {
              return new GatewayThirdStepFragmentBindingImpl(component, view);
            }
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
          case  120: {
            // An exact match is also case-sensitive. A tag spelled layout/Home_fragment_0 fails
            // String.equals, and this case throws instead of building HomeFragmentBindingImpl.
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
            // Mid-block trace: item_label_header maps to 125, and (125 - 1) / 50 = 124 / 50 = 2.
            // getDataBinder calls this method, and this comparison runs with the tag taken from
            // the root view.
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
          case  133: {
            // Alphabetical order again: item_list_devices_436 (133) follows item_list_devices
            // (132) because the shorter name is a prefix of the longer one. It comes before
            // item_list_devices_and_cards_header (134) because 4 sorts before a.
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
          // Id 150 is the last in this block, since (150 - 1) / 50 = 2. Id 151 gives 3 and moves
          // to internalGetViewDataBinding3.
          case  150: {
            if ("layout/item_list_verify_card_devices_0".equals(tag)) {
              return new ItemListVerifyCardDevicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_verify_card_devices is invalid. Received: " + tag);
          }
    }
    // Reached only by a direct call with an id outside 101 to 150, because every id in that range
    // has a case above that returns or throws.
    return null;
  }


  // Maps layout ids 151 to 200 to their binding implementations, checking each view tag first.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Serves ids 151 to 200, for which (id - 1) / 50 equals 3. Apart from its ids and class names,
    // it follows the same tag-check pattern as the earlier blocks.
    switch (internalId) {
      // Trace: item_programming maps to 151 in INTERNAL_LAYOUT_ID_LOOKUP, and 150 / 50 = 3.
      // getDataBinder calls this method, and this case compares the tag.
      case  151: {
        if ("layout/item_programming_0".equals(tag)) {
          return new ItemProgrammingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_programming is invalid. Received: " + tag);
      }
      case  152: {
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
        // Every layout with a lookup entry must be tagged. For loading_dialog, a null tag never
        // gets this far, because getDataBinder throws its own RuntimeException first.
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
        // Mid-block trace: pi_provisioning_fragment maps to 175, and (175 - 1) / 50 = 174 / 50 =
        // 3. The call arrives here, and a tag other than this string throws below.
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
        // The constructor receives the same root view whose tag getDataBinder read. The accepted
        // tag and the view the binding wraps therefore always come from the same object.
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
      // Id 200 is the last literal id and the last in block 3, since (200 - 1) / 50 = 3. From 201
      // on, ids come from the named LAYOUT_ constants, and (201 - 1) / 50 = 4 sends them to
      // internalGetViewDataBinding4.
      case  200: {
        if ("layout/thermoregulation_options_fragment_0".equals(tag)) {
          return new ThermoregulationOptionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_options_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder. Only a direct call with an id outside 151 to 200 gets this
    // null.
    return null;
  }

  /**
   * Internal ids 201 to 235 run in one unbroken range, so all of them fall in block 4 (201 to 250)
   * and go through internalGetViewDataBinding4. An id above 250 gives block 5, and getDataBinder
   * has no branch for that, so it returns null.
   */
  private static final int LAYOUT_THERMOREGULATIONPARAMETERSFRAGMENT = 201;

  /**
   * 202 and 203 are the only ids in the mapper whose case accepts a second tag under layout-land/
   * and builds a different class for it.
   */
  private static final int LAYOUT_THERMOREGULATIONPROGRAMMINGDETAILFRAGMENT = 202;

  private static final int LAYOUT_THERMOREGULATIONPROGRAMMINGFRAGMENT = 203;

  private static final int LAYOUT_THERMOREGULATIONPROGRAMMINGSELECTIONFRAGMENT = 204;

  private static final int LAYOUT_THERMOREGULATIONTEMPERATUREFRAGMENT = 205;

  private static final int LAYOUT_THERMOREGULATIONUPDATEFIRMWAREFRAGMENT = 206;

  private static final int LAYOUT_USERMANAGEMENTINVITEFIRSTSTEPFRAGMENT = 207;

  /**
   * Each constant must be unique. Both the static lookup block and the switch in
   * internalGetViewDataBinding4 refer to these names, so changing a value here changes both sides
   * at once and keeps them in step.
   */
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

  private static final int LAYOUT_VERIFYTALRARENCLOUDFRAGMENT = 226;

  private static final int LAYOUT_VERIFYTALRARENCLOUDPROGRESSFRAGMENT = 227;

  private static final int LAYOUT_VERIFYTALRARENCLOUDRESULTFRAGMENT = 228;

  private static final int LAYOUT_VERIFYWIRELESSNODEFRAGMENT = 229;

  private static final int LAYOUT_VERIFYWIRELESSNODEPROGRESSFRAGMENT = 230;

  /**
   * 231 is the last id that follows the alphabetical order of layout names. 232 to 235 do not
   * follow it: the name for 232 sorts before 231's, and the name for 235 sorts far earlier. An id
   * can't be worked out from a layout name and must be read from this list.
   */
  private static final int LAYOUT_VIEWLOTTIEANIMATION = 231;

  private static final int LAYOUT_TALRARENHOMEITEM = 232;

  private static final int LAYOUT_WARNINGFRAGMENT = 233;

  private static final int LAYOUT_WELCOMEFRAGMENT = 234;

  /**
   * 235 is the highest id, which leaves 236 to 250 free in block 4, since (250 - 1) / 50 = 4. Each
   * new id needs a constant here, a put in the static block and a case in
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_DEVICESTUTORIALFRAGMENT = 235;

  /**
   * Maps each R.layout value to its dense internal id. SparseIntArray.get returns 0 for a missing
   * key, so a layout without an entry gets 0 and getDataBinder returns null for it instead of
   * throwing. Only the static block below writes to it, at class initialization; after that it is
   * only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(234);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. A repeated key would overwrite the earlier value, so each
    // R.layout value must appear only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.access_log_list_item_details, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.access_log_list_item_header, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.access_log_list_item_loading, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.access_log_toolbar, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activators436_edit_name_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_fragment, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ambients_detail_fragment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ambients_helper_h011_fragment, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ambients_list_fragment, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ambients_name_fragment, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ambients_tutorial_fragment, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assign_card_name_fragment, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assign_function_fragment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_delete_fragment, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_fragment, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sync_operation_dialog_fragment, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cards_management_fragment, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cards_plant_management_fragment, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cards_polling_fragment, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_device_fragment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_key_box_separate, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_key_box_unique, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_keys_device_fragment, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_single_key_fragment, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_used_key_fragment, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_delete_key_fragment, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_wired_name_fragment, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_wired_update_name_fragment, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crono_accessories_configuration_fragment, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crono_accessories_home_fragment, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crono_accessory_confirm_delete_fragment, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crono_accessory_delete_fragment, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_access_log_dialog_fragment, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_association_fragment, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_association_name_fragment, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_edit_name_fragment, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_enabling_activators_fragment, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_options_cross_rele_fragment, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices436_list_fragment, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices501_add_accessories_fragment, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices501_assign_name_scene_fragment, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices501_choose_accessories_fragment, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices501_find_out_more_fragment, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_appearance_dialog_fragment, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_appearance_fragment, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_collocation_fragment, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_combination_fragment, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_configuration_fragment, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_cross_rele_config_fragment, 50);
    // Boundary pair: 50 and 51 sit on either side of a block split, with (50 - 1) / 50 = 0 and (51
    // - 1) / 50 = 1. A value assigned here must have its case in the method that this division
    // selects. Otherwise the call reaches a switch with no matching case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_cross_rele_operations_list_fragment, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_cross_rele_remove_configm_fragment, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_delete_fragment, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_detail_delete_view, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_detail_fragment, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_detail_update_accessory_view, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_detail_update_view, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_diverter_dfu_fragment, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_diverter_type_fragment, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_error_e130_fragment, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_functionality_dialog_fragment, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_functionality_fragment, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_fwoptions_deviceinfo_fragment, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_gauge_diverter_type_fragment, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_list_fragment, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_name_fragment, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_other_add_fragment, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_qr_code_fragment, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_qr_code_tutorial_fragment, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_search_fragment, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_search_to_associate_cards_fragment, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_set_parameters, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_to_associate_cross_rele_fragment, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_type_fragment, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_update_position_choose_view, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_update_position_list_fragment, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_card_name_fragment, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enabling_activators406_fragment, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enabling_activators436_fragment, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.energy_load_check_fw_fragment, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.energy_load_first_step_fragment, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.energy_load_update_fw_fragment, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_dialog_fragment, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_two_options_dialog_fragment, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_fragment, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gates_list_fragment, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_appearance_fragment, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_association_a151_fragment, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_association_a152_fragment, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_association_a153_fragment, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_association_a154_fragment, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_association_fifth_step_a155_fragment, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_confirm_substitution_fragment, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_first_step_fragment, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_helper_h015_fragment, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_helper_h018_fragment, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_no_wifi_fragment, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_rxtx_configuration_fragment, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_second_step_fragment, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_start_fragment, 100);
    // 101 starts block 2, since (101 - 1) / 50 = 2. Every value from here to 150 must have its
    // case in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_third_step_fragment, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_timezone_fragment, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_timezone_rxtx_fragment, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_upgrade_final_step_fragment, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_wifi_configuration_fragment, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_wifi_password_fragment, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_wifi_verify_connection_fragment, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_helper_animation_fragment, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_access_log_dialog_fragment, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_smart_voice_switch_fragment, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_cross_rele_fragment, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_device_accessories_fragment, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_device_functions_fragment, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_devices_fragment, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_dialog_fragment, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_energy_meter_fragment, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_menu_fragment, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_roller_shutters_fragment, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helper_wired_contact_fragment, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ambient_detail, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_detail, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_list_cards_plant, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enabling_activators, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_header, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_verify_header, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_ambients, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_btn_functionalities, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_cards, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_cards_plant, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_color_device, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_436, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_and_cards_header, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_collocation, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_from_register, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_header, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_thermoregulation, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_devices_update_position, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_diverter_type, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_functionality, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_home_plants, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_nation, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_plants, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_plants_management, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_product_fields, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_register_field_bottom, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_register_field_header, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_timezone, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_verify_card_devices, 150);
    // 151 starts block 3, since (151 - 1) / 50 = 3. Values from here to 200 must have their cases
    // in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_programming, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_list_devices, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_list_radio_devices, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_fragment, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_edit_name_fragment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_enabling_activators_fragment, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_enabling_pid_fragment, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_name_fragment, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_operations_fragment, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_polling_friendship_fragment, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magnetic_contact_wired_delete_fragment, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.management_serial_number_fragment, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_edit_magnetic_contact_fragment, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_magnetic_contact_fragment, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nation_list_fragment, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_step_toolbar, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_card_smartphone_fragment, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.options_fragment, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi_detail_delete_view, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi_detail_fragment, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi_list_fragment, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi_provisioning_fragment, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi_qr_code_fragment, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plant_list_fragment, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plants_management_confirm_delete_fragment, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plants_management_deletion_completed_fragment, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plants_management_detail_fragment, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plants_management_list_fragment, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plants_management_rename_fragment, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plants_name_fragment, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.proceed_device_card_sync_dialog_fragment, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_fragment, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_product_fields_fragment, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_product_fragment, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_product_list_fragment, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_field_name_fragment, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_summary_fragment, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_control_operations_fragment, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_scenario_fragment, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_helper_fragment, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_progress_layout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_toolbar, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_dialog, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synch_cards_fragment, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_devices_list_fragment, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_helper_fragment, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_options_fragment, 200);
    // The first entry keyed through a named constant. The same constant labels its case in
    // internalGetViewDataBinding4, so the two stay consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_parameters_fragment, LAYOUT_THERMOREGULATIONPARAMETERSFRAGMENT);
    // There is only one entry per R.layout value, even where a layout has two folder variants.
    // Both variants share id 202, and internalGetViewDataBinding4 tells them apart by the tag
    // instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_programming_detail_fragment, LAYOUT_THERMOREGULATIONPROGRAMMINGDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_programming_fragment, LAYOUT_THERMOREGULATIONPROGRAMMINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_programming_selection_fragment, LAYOUT_THERMOREGULATIONPROGRAMMINGSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_temperature_fragment, LAYOUT_THERMOREGULATIONTEMPERATUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermoregulation_update_firmware_fragment, LAYOUT_THERMOREGULATIONUPDATEFIRMWAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_management_invite_first_step_fragment, LAYOUT_USERMANAGEMENTINVITEFIRSTSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_managment_invite_fragment, LAYOUT_USERMANAGMENTINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_managment_invite_sended_fragment, LAYOUT_USERMANAGMENTINVITESENDEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_cards_coherence_card_list_item, LAYOUT_VERIFYCARDSCOHERENCECARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_cards_coherence_fragment, LAYOUT_VERIFYCARDSCOHERENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_cards_coherence_operation_dialog_fragment, LAYOUT_VERIFYCARDSCOHERENCEOPERATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_identify_card_fragment, LAYOUT_VERIFYIDENTIFYCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_devices_fragment, LAYOUT_VERIFYPLANTDEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_exit_fragment, LAYOUT_VERIFYPLANTEXITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_fragment, LAYOUT_VERIFYPLANTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_generate_report_fragment, LAYOUT_VERIFYPLANTGENERATEREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_helper_h016_fragment, LAYOUT_VERIFYPLANTHELPERH016FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_helper_h017_fragment, LAYOUT_VERIFYPLANTHELPERH017FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_plant_report_generated_fragment, LAYOUT_VERIFYPLANTREPORTGENERATEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_radio_command_fragment, LAYOUT_VERIFYRADIOCOMMANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_radio_command_user_interaction, LAYOUT_VERIFYRADIOCOMMANDUSERINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_result_radio_command_fragment, LAYOUT_VERIFYRESULTRADIOCOMMANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_result_wireless_node_fragment, LAYOUT_VERIFYRESULTWIRELESSNODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_serial_number_dialog_fragment, LAYOUT_VERIFYSERIALNUMBERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_talraren_cloud_fragment, LAYOUT_VERIFYTALRARENCLOUDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_talraren_cloud_progress_fragment, LAYOUT_VERIFYTALRARENCLOUDPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_talraren_cloud_result_fragment, LAYOUT_VERIFYTALRARENCLOUDRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_wireless_node_fragment, LAYOUT_VERIFYWIRELESSNODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_wireless_node_progress_fragment, LAYOUT_VERIFYWIRELESSNODEPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lottie_animation, LAYOUT_VIEWLOTTIEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talraren_home_item, LAYOUT_TALRARENHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_fragment, LAYOUT_WARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
    // Last entry, id 235, handled by internalGetViewDataBinding4 because (235 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_tutorial_fragment, LAYOUT_DEVICESTUTORIALFRAGMENT);
  }

  /**
   * Covers internal ids 201 to 235. The tag must be "<resource folder>/<layout name>_0" exactly. A
   * known id with any other tag throws, and an id outside this block returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Entered for ids 201 to 235. Unlike the blocks above, two cases here test two tags in turn
    // before throwing, and the switch ends in an explicit default.
    switch(internalId) {
      // Trace: thermoregulation_parameters_fragment maps to 201, and (201 - 1) / 50 = 4.
      // getDataBinder calls this method, and this case runs.
      case  LAYOUT_THERMOREGULATIONPARAMETERSFRAGMENT: {
        if ("layout/thermoregulation_parameters_fragment_0".equals(tag)) {
          return new ThermoregulationParametersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_parameters_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONPROGRAMMINGDETAILFRAGMENT: {
        // The layout/ tag is tested first. Both strings can't match the same tag, so the order
        // only decides which comparison runs first, not which class gets built.
        if ("layout/thermoregulation_programming_detail_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingDetailFragmentBindingImpl(component, view);
        }
        // The same layout name under the layout-land/ folder. The R.layout value and internal id
        // 202 are shared with the branch above, so only the tag decides between the two binding
        // classes.
        if ("layout-land/thermoregulation_programming_detail_fragment_0".equals(tag)) {
          // Built instead of ThermoregulationProgrammingDetailFragmentBindingImpl when the view's
          // tag carries the layout-land/ prefix. Both are returned as ViewDataBinding, so the
          // caller sees the same type either way.
          return new ThermoregulationProgrammingDetailFragmentBindingLandImpl(component, view);
        }
        // Reached when the tag matches neither folder, for example a tag under another folder
        // prefix or with a suffix other than _0.
        throw new IllegalArgumentException("The tag for thermoregulation_programming_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONPROGRAMMINGFRAGMENT: {
        if ("layout/thermoregulation_programming_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingFragmentBindingImpl(component, view);
        }
        // Mirrors case 202 for thermoregulation_programming_fragment (203). A layout-land/ tag
        // builds ThermoregulationProgrammingFragmentBindingLandImpl, and a layout/ tag builds the
        // plain class.
        if ("layout-land/thermoregulation_programming_fragment_0".equals(tag)) {
          return new ThermoregulationProgrammingFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermoregulation_programming_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOREGULATIONPROGRAMMINGSELECTIONFRAGMENT: {
        // From 204 on, each case again accepts only the layout/ tag. A layout-land/ tag for
        // thermoregulation_programming_selection_fragment throws here.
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
        // Trace near the top of the range: verify_serial_number_dialog_fragment maps to 225, and
        // (225 - 1) / 50 = 224 / 50 = 4. That sends it here, where this one tag is accepted.
        if ("layout/verify_serial_number_dialog_fragment_0".equals(tag)) {
          return new VerifySerialNumberDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_serial_number_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYTALRARENCLOUDFRAGMENT: {
        if ("layout/verify_talraren_cloud_fragment_0".equals(tag)) {
          return new VerifyTalrarenCloudFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_talraren_cloud_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYTALRARENCLOUDPROGRESSFRAGMENT: {
        if ("layout/verify_talraren_cloud_progress_fragment_0".equals(tag)) {
          return new VerifyTalrarenCloudProgressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_talraren_cloud_progress_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYTALRARENCLOUDRESULTFRAGMENT: {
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
      case  LAYOUT_TALRARENHOMEITEM: {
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
      // Id 235 is the highest case in the mapper, routed here because (235 - 1) / 50 = 4.
      case  LAYOUT_DEVICESTUTORIALFRAGMENT: {
        if ("layout/devices_tutorial_fragment_0".equals(tag)) {
          return new DevicesTutorialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_tutorial_fragment is invalid. Received: " + tag);
      }
      // An id outside 201 to 235 means the caller sent it to the wrong block. Returning null keeps
      // that from being mistaken for a bad tag.
      default:
        return null;
    }
  }

  /**
   * Main entry point. From the caller's layoutId and root view it returns the binding, or null for
   * a layout id with no entry. It throws for a missing tag or a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the R.layout value into an internal id. An unknown layoutId comes back as 0, the
    // SparseIntArray default, which the next test treats as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero, the miss value, skips straight to the final return null, so an unmapped layout gets
    // null rather than an exception. Every stored value is 1 or more, so each mapped layout passes
    // this test.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the block method, so the null test below and the string
      // comparison there see the same object.
      final Object tag = view.getTag();
      // A view for a known layout with no tag fails here with a RuntimeException. A wrong non-null
      // tag fails later, with the block's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50, one lookup method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: internal id 50 gives (50 - 1) / 50 = 0, id 51 gives 1, and id 235 gives 4. The -
      // 1 is needed because ids start at 1. Without it, 50 would give 1 and land in a block that
      // has no case for it.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100, the values for which the division gives 1.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150, the values for which the division gives 2.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 200, the values for which the division gives 3.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Ids 201 to 235. The index can't exceed 4 here, because 235 is the largest value stored in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Returned when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root form. A null or empty array returns null at once. For a known layout only views[0]
   * is checked for a tag, and a missing tag throws; otherwise the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and zero-length tests come before views[0] is read, which would otherwise throw for
    // such input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array aren't examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it goes from a tag string to the R.layout value, or gives 0 when the
   * tag is null or is not a key in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so InnerLayoutIdLookup is not initialised by a
    // call with null.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static initializer, so the map is built
    // on the first non-null call, not when this mapper loads. Example:
    // layout-land/thermoregulation_programming_fragment_0 returns the same value as its layout/
    // twin.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null test. Returning tmpVal directly as int for an
    // unknown tag would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored for a local id in InnerBrLookup. Ids 0 to 9 have names, and any other
   * id, negative ones included, returns null, the SparseArray default. Example: 9 gives viewModel,
   * 10 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this first read initialises InnerBrLookup on demand.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list holding the base adapters mapper from the androidx
   * data-binding library. Each call creates both a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name, DataBinderMapperImpl, as the
    // library class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Map from tag string to R.layout value, built lazily. As a nested static class it is
   * initialised the first time sKeys is read, and in this code only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 237 entries for 235 layouts, because two layouts each have a layout/ tag and a
     * layout-land/ tag mapped to one value. Keys must be exactly the strings tested in the block
     * methods, or getLayoutId and getDataBinder would disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);

    static {
      // Key format is folder, slash, layout name, then _0, and the value is the matching R.layout
      // constant. A duplicate key would be overwritten without notice, since HashMap.put replaces
      // the old value.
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
      // Boxed once and reused for both folder keys, so both keys map to the same Integer holding
      // the one R.layout value.
      final Integer tmpLayoutId = R.layout.thermoregulation_programming_detail_fragment;
      sKeys.put("layout/thermoregulation_programming_detail_fragment_0", tmpLayoutId);
      // getLayoutId on this layout-land/ tag returns the same value as the layout/ key.
      // getDataBinder then maps that value to internal id 202 and picks the Land binding class
      // from the tag.
      sKeys.put("layout-land/thermoregulation_programming_detail_fragment_0", tmpLayoutId);
      final Integer tmpLayoutId1 = R.layout.thermoregulation_programming_fragment;
      sKeys.put("layout/thermoregulation_programming_fragment_0", tmpLayoutId1);
      // Same pairing for thermoregulation_programming_fragment, whose shared value maps to
      // internal id 203.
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
      // Last key. Its value maps to internal id 235 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/devices_tutorial_fragment_0", R.layout.devices_tutorial_fragment);
    }
  }

  /**
   * Name table for local ids 0 to 9. Only convertBrIdToString reads it, and it is built on that
   * method's first call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is stored as _all. Ids 1 to 9 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "appType");
      sKeys.put(2, "cardListener");
      sKeys.put(3, "enablingActivatorListener");
      sKeys.put(4, "fileName");
      sKeys.put(5, "id");
      sKeys.put(6, "model");
      sKeys.put(7, "registerProductListener");
      sKeys.put(8, "sendProductDataListener");
      // Highest stored id, so convertBrIdToString returns null for 10 and above.
      sKeys.put(9, "viewModel");
    }
  }
}
