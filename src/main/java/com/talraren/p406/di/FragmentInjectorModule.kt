/*
 * Registers, for dagger.android, each fragment class that can request member injection. Every
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for its return type and
 * add its factory to a map keyed by that class, which AndroidSupportInjectionModule exposes for
 * dispatch. When a fragment asks to be injected, the entry for its exact runtime class is looked
 * up, and the subcomponent fills its @Inject members from the parent graph, including AppModule's
 * providers. A fragment that requests injection without an entry here fails at runtime with
 * IllegalArgumentException, so every new injectable fragment needs a method.
 */
package com.talraren.p406.di

import com.talraren.p406.MainFragment
import com.talraren.p406.gwassociation.GatewayAssociationA154Fragment
import com.talraren.p406.home.HomeFragment
import com.talraren.p406.home.OptionsFragment
import com.talraren.p406.home.PlantsListFragment
import com.talraren.p406.login.LoginFragment
import com.talraren.p406.login.LogoutFragment
import com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteFragment
import com.talraren.p406.plantsmanagement.PlantsManagementListFragment
import com.talraren.p406.plantsmanagement.PlantsManagementRenameFragment
import com.talraren.p406.wizard.ambients.AmbientsNameFragment
import com.talraren.p406.wizard.devices.DeviceAssociationNameFragment
import com.talraren.p406.wizard.devices.DevicesConfigurationFragment
import com.talraren.p406.wizard.devices.DevicesSearchFragment
import com.talraren.p406.wizard.devices.DevicesSetParametersFragment
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceDialogFragment
import com.talraren.p406.wizard.devices.cards.CardListFragment
import com.talraren.p406.wizard.devices.cards.CardsPollingFragment
import com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsFragment
import com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneFragment
import com.talraren.p406.wizard.devices.cards.SynchCardsFragment
import com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigFragment
import com.talraren.p406.wizard.devices.crossrele.search_devices_to_associate.DevicesSearchToAssociateCrossReleFragment
import com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleFragment
import com.talraren.p406.wizard.devices.delete.DevicesDeleteFragment
import com.talraren.p406.wizard.devices.energyload.EnergyLoadFirstStepFragment
import com.talraren.p406.wizard.devices.energyload.EnergyLoadUpdateFwFragment
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityDialogFragment
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityFragment
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsConfigurationFragment
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoFragment
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsSearchFragment
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipFragment
import com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationFragment
import com.talraren.p406.wizard.gateway.GatewaySecondStepFragment
import com.talraren.p406.wizard.gateway.GatewayThirdStepFragment
import com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionFragment
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceFragment
import com.talraren.p406.wizard.gateway.timezone.GatewayScanFragment
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.actuators.GroupActuatorsFragment
import com.talraren.p406.wizard.groups.iot_controllers.GroupControllersFragment
import com.talraren.p406.wizard.plant.PlantsNameFragment
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteFragment
import com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardFragment
import com.talraren.p406.wizard.verifyplant.VerifyPlantProgressFragment
import com.talraren.p406.wizard.verifyplant.VerifyPlantScanFragment
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandFragment
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionFragment
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudFragment
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressFragment
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeFragment
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeProgressFragment
import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationDialogFragment
import com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FragmentInjectorModule {
    /**
     * Method names are never called and mean nothing to Dagger. Only the return type decides which
     * fragment class an entry covers.
     */
    @ContributesAndroidInjector
    fun injectGatewayAppearanceFragment(): GatewayAppearanceFragment

    @ContributesAndroidInjector
    fun injectPlantsNameFragment(): PlantsNameFragment

    @ContributesAndroidInjector
    fun injectVerifyPlantScanFragment(): VerifyPlantScanFragment

    @ContributesAndroidInjector
    fun injectVerifyPlantProgressFragment(): VerifyPlantProgressFragment

    @ContributesAndroidInjector
    fun injectUserManagmentInviteFragment_A123(): UserManagmentInviteFragment

    /**
     * This DevicesSearchFragment is the one from wizard.devices. Three other classes with the same
     * simple name are registered below under fully qualified names, and each needs its own entry
     * because lookup uses the exact class.
     */
    @ContributesAndroidInjector
    fun injectDevicesSearchFragment(): DevicesSearchFragment

    @ContributesAndroidInjector
    fun injectDevicesDeleteFragment(): DevicesDeleteFragment


    /**
     * This entry registers SynchCardsFragment, whatever the method name says. Renaming the method
     * is harmless, but changing the return type moves the entry to another class.
     */
    @ContributesAndroidInjector
    fun injectSynchNfcFragment(): SynchCardsFragment

    @ContributesAndroidInjector
    fun injectCardListFragment(): CardListFragment

    /**
     * Fully qualified names name the same-named fragments of other packages.
     */
    @ContributesAndroidInjector
    fun injectDevicesSearchFragmentAppearance(): com.talraren.p406.wizard.devices.appearance.DevicesSearchFragment

    /**
     * EnergyLoadUpdateFwFragment and EnergyLoadFirstStepFragment, further down, are registered
     * separately. The order of methods in this interface has no effect on lookup.
     */
    @ContributesAndroidInjector
    fun injectEnergyEnergyLoadUpdateFwFragment(): EnergyLoadUpdateFwFragment

    @ContributesAndroidInjector
    fun injectDevicesNfcSearchFragment(): DevicesSearchToAssociateCrossReleFragment

    @ContributesAndroidInjector
    fun injectDeviceToAssociateCrossReleFragment(): DevicesToAssociateCrossReleFragment

    @ContributesAndroidInjector
    fun injectDevicesFunctionalityFragment(): DevicesFunctionalityFragment

    /**
     * This is a second class named DevicesSearchFragment, from the functionalities package. Its
     * key differs from the wizard.devices one, so the two entries do not clash.
     */
    @ContributesAndroidInjector
    fun injectFunctionalitiesDevicesSearchFragment(): com.talraren.p406.wizard.devices.functionalities.DevicesSearchFragment

    @ContributesAndroidInjector
    fun injectPlantsListFragment(): PlantsListFragment

    @ContributesAndroidInjector
    fun injectLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    fun injectMainFragment(): MainFragment

    @ContributesAndroidInjector
    fun injectAmbientsNameFragment(): AmbientsNameFragment

    @ContributesAndroidInjector
    fun injectDeviceAssociationNameFragment(): DeviceAssociationNameFragment

    /**
     * A dialog fragment needs an entry exactly like a plain fragment, because being shown as a
     * dialog does not change how lookup works.
     */
    @ContributesAndroidInjector
    fun injectVerifyCardsCoherenceOperationDialogFragment(): VerifyCardsCoherenceOperationDialogFragment

    @ContributesAndroidInjector
    fun injectCardsPollingFragment(): CardsPollingFragment

    @ContributesAndroidInjector
    fun injectOptionsFragment(): OptionsFragment

    /**
     * None of these entries lists extra modules, so each generated subcomponent, such as this
     * fwoptions one, sees only the bindings of ApplicationComponent.
     */
    @ContributesAndroidInjector
    fun injectDevicesFwOptionsConfigurationFragment(): DevicesFwOptionsConfigurationFragment

    @ContributesAndroidInjector
    fun injectDevicesFwOptionsSearchFragment(): DevicesFwOptionsSearchFragment

    @ContributesAndroidInjector
    fun injectDevicesFwOptionsDeviceInfoFragment(): DevicesFwOptionsDeviceInfoFragment

    @ContributesAndroidInjector
    fun injectPlantsManagementListFragment(): PlantsManagementListFragment

    @ContributesAndroidInjector
    fun injectPlantsManagementConfirmDeleteFragment(): PlantsManagementConfirmDeleteFragment

    @ContributesAndroidInjector
    fun injectPlantsManagementRenameFragment(): PlantsManagementRenameFragment

    @ContributesAndroidInjector
    fun injectLogoutFragment(): LogoutFragment

    @ContributesAndroidInjector
    fun injectHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    fun injectDevicesConfigurationFragment(): DevicesConfigurationFragment

    @ContributesAndroidInjector
    fun injectDevicesCrossReleConfigFragment(): DevicesCrossReleConfigFragment

    @ContributesAndroidInjector
    fun injectDevicesSetParametersFragment(): DevicesSetParametersFragment

    @ContributesAndroidInjector
    fun injectMagneticContactPollingFriendshipFragment(): MagneticContactPollingFriendshipFragment

    /**
     * A base-class entry covers only instances whose runtime class is exactly WizardBaseFragment.
     * Each subclass is looked up under its own class and needs its own entry.
     */
    @ContributesAndroidInjector
    fun injectWizardBaseFragment(): WizardBaseFragment
    /**
     * The same rule holds for the dialog base class: registering it does not register any of its
     * subclasses.
     */
    @ContributesAndroidInjector
    fun injectWizardDialogBaseFragment(): WizardDialogBaseFragment
    @ContributesAndroidInjector
    fun injectGroupControllersFragment(): GroupControllersFragment
    @ContributesAndroidInjector
    fun injectGroupActuatorsFragment(): GroupActuatorsFragment
    @ContributesAndroidInjector
    fun injectEnergyLoadFirstStepFragment(): EnergyLoadFirstStepFragment
    @ContributesAndroidInjector
    fun injectCardsSmartphoneNfcFragment(): NfcCardSmartphoneFragment
    @ContributesAndroidInjector
    fun injectNfcDeviceSearchFragment(): DevicesSearchToAssociateCardsFragment
    @ContributesAndroidInjector
    fun injectCardSyncOperationDialogFragment(): CardSyncOperationDialogFragment
    @ContributesAndroidInjector
    fun injectDevicesFunctionalityDialogFragment(): DevicesFunctionalityDialogFragment
    /**
     * This DevicesSearchFragment and the DevicesConfigurationFragment below come from the
     * devicemanagement package. Both are distinct keys from the wizard.devices classes of the same
     * names.
     */
    @ContributesAndroidInjector
    fun injectDfuDevicesSearchFragment():  com.talraren.p406.devicemanagement.DevicesSearchFragment
    @ContributesAndroidInjector
    fun injectDevicesAppearanceDialogFragment(): DevicesAppearanceDialogFragment
    @ContributesAndroidInjector
    fun injectDfuDevicesConfigurationFragment():  com.talraren.p406.devicemanagement.DevicesConfigurationFragment

    @ContributesAndroidInjector
    fun injectVerifyIdentityCardFragment(): VerifyIdentifyCardFragment
    /**
     * Each verify-plant fragment needs its own entry even though they share a package, because
     * packages play no part in lookup.
     */
    @ContributesAndroidInjector
    fun injectVerifyTalrarenCloudFragment(): VerifyTalrarenCloudFragment
    @ContributesAndroidInjector
    fun injectVerifyTalrarenCloudProgressFragment(): VerifyTalrarenCloudProgressFragment
    @ContributesAndroidInjector
    fun injectVerifyWirelessNodeFragment(): VerifyWirelessNodeFragment
    @ContributesAndroidInjector
    fun injectVerifyWirelessNodeProgressFragment(): VerifyWirelessNodeProgressFragment
    @ContributesAndroidInjector
    fun injectVerifyRadioCommandFragment(): VerifyRadioCommandFragment
    @ContributesAndroidInjector
    fun injectVerifyRadioCommandUserInteractionFragment(): VerifyRadioCommandUserInteractionFragment


    @ContributesAndroidInjector
    fun injectGatewayScanFragment(): GatewayScanFragment

    @ContributesAndroidInjector
    fun injectGatewaySearchFragmentAppearance(): com.talraren.p406.wizard.gateway.appearance.GatewaySearchFragment

    @ContributesAndroidInjector
    fun injectGatewayAssociationThirdStepFragment(): GatewayAssociationA154Fragment

    /**
     * This is the first of three GatewayRxTxConfigurationFragment classes. The imported one is the
     * wizard.gateway version, and the update and upgrade versions follow under full names.
     */
    @ContributesAndroidInjector
    fun injectGatewayRxTxConfigurationFragment_A112(): GatewayRxTxConfigurationFragment
    @ContributesAndroidInjector
    fun injectUpdateGatewayRxTxConfigurationFragment_A112(): com.talraren.p406.wizard.gateway.update.GatewayRxTxConfigurationFragment
    @ContributesAndroidInjector
    fun injectUpgradeGatewayRxTxConfigurationFragment(): com.talraren.p406.wizard.gateway.upgrade.GatewayRxTxConfigurationFragment
    /**
     * Four GatewaySecondStepFragment classes are registered from here: wizard.gateway, wifi,
     * update and upgrade. Removing any one of them breaks injection only for that class.
     */
    @ContributesAndroidInjector
    fun injectGatewaySecondStepFragment():GatewaySecondStepFragment
    @ContributesAndroidInjector
    fun injectGatewaySecondStepFragmentWifi():com.talraren.p406.wizard.gateway.wifi.GatewaySecondStepFragment
    @ContributesAndroidInjector
    fun injectGatewaySecondStepFragmentUpdate():com.talraren.p406.wizard.gateway.update.GatewaySecondStepFragment
    @ContributesAndroidInjector
    fun injectGatewaySecondStepFragmentUpgrade():com.talraren.p406.wizard.gateway.upgrade.GatewaySecondStepFragment
    @ContributesAndroidInjector
    fun injectGatewayThirdStepFragment():GatewayThirdStepFragment
    /**
     * The wifi and wizard.gateway verify-connection fragments share a simple name but are separate
     * keys. Declaring the same class twice would make Dagger report duplicate map keys at compile
     * time.
     */
    @ContributesAndroidInjector
    fun injectWifiGatewayWifiVerifyConnectionFragment():com.talraren.p406.wizard.gateway.wifi.GatewayWifiVerifyConnectionFragment
    @ContributesAndroidInjector
    fun injectGatewayWifiVerifyConnectionFragment():GatewayWifiVerifyConnectionFragment
}
