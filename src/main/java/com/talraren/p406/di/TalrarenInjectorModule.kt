/*
 * Registers members injectors with dagger-android for activities, view models, repositories, BLE
 * helpers, workers, a service and message managers. Each abstract method below makes Dagger
 * generate, at compile time, a subcomponent and an injector factory for its return type, and bind
 * that factory into a map keyed by the class. At runtime, code that already holds an instance asks
 * a dispatching injector to fill its @Inject fields, and the injector is looked up by the
 * instance's class. Declaration order has no effect, and none of these methods is ever called.
 */
package com.talraren.p406.di

import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.ble.viewmodel.ScannerRepository
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.ConfDocRepository
import com.talraren.p406.data.repository.ConfigurationStepsRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.data.repository.UserRepository
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.forceupdate.ForceUpdateViewModel
import com.talraren.p406.gwassociation.GatewayAssociationA154ViewModel
import com.talraren.p406.home.HomeViewModel
import com.talraren.p406.home.OptionsViewModel
import com.talraren.p406.home.PlantsListViewModel
import com.talraren.p406.home.adapters.HomePlantListItemViewModel
import com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteViewModel
import com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel
import com.talraren.p406.plantsmanagement.PlantsManagementListViewModel
import com.talraren.p406.plantsmanagement.PlantsManagementRenameViewModel
import com.talraren.p406.service.RepositoryIntentService
import com.talraren.p406.test.TestActivity
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.ambients.AmbientsNameViewModel
import com.talraren.p406.wizard.devices.DevicesConfigurationViewModel
import com.talraren.p406.wizard.devices.DevicesNameViewModel
import com.talraren.p406.wizard.devices.DevicesSetParametersViewModel
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel
import com.talraren.p406.wizard.devices.cards.CardDeleteViewModel
import com.talraren.p406.wizard.devices.cards.CardListViewModel
import com.talraren.p406.wizard.devices.cards.CardsPollingViewModel
import com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsViewModel
import com.talraren.p406.wizard.devices.cards.SynchCardsViewModel
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesConfigurationViewModel
import com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigViewModel
import com.talraren.p406.wizard.devices.crossrele.confirm_remove_association.DevicesCrossReleRemoveConfirmViewModel
import com.talraren.p406.wizard.devices.crossrele.remove_association.DevicesCrossReleOperationsListViewModel
import com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleViewModel
import com.talraren.p406.wizard.devices.delete.DevicesDeleteViewModel
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityViewModel
import com.talraren.p406.wizard.devices.functionalities.functionalitiesAccess.DeviceFunctionalityAccessViewModel
import com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel
import com.talraren.p406.wizard.devices.intercom.buttonless_dfu.ActivateDFUViewModel
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingPidViewModel
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipViewModel
import com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel
import com.talraren.p406.wizard.devices.videophone.piList.PiListViewModel
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel
import com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationViewModel
import com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel
import com.talraren.p406.wizard.gateway.GatewayThirdStepViewModel
import com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionViewModel
import com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListViewModel
import com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneRxTxViewModel
import com.talraren.p406.wizard.generic.ChooseDeviceViewModel
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.plant.PlantsNameViewModel
import com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel
import com.talraren.p406.wizard.registrationproduct.nationList.NationListViewModel
import com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsViewModel
import com.talraren.p406.wizard.registrationproduct.verifySerialNumber.VerifySerialNumberDialogViewModel
import com.talraren.p406.wizard.timezone.TimeZoneViewModel
import com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepViewModel
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteViewModel
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultViewModel
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressViewModel
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeResultViewModel
import com.talraren.p406.wizard.verifyplant.p436.DeviceAccessLogViewModel
import com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogViewModel
import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationViewModel
import com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationViewModel
import com.talraren.p406.wizard.verifyplant.p436.proceed.ProceedDeviceCardSyncViewModel
import com.talraren.p406.workers.LogoutWorker
import com.talraren.p406.workers.SwitchPlantWorker
import com.talraren.p406.workers.UploadJsonBackupWorker

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger reads this module only when a component lists it among its modules. It is an interface
 * because it has only abstract declarations and no provider bodies. Its bindings add to the
 * dispatching map in whichever component includes it.
 */
@Module
interface TalrarenInjectorModule {


    @ContributesAndroidInjector
    fun injectTestActivity(): TestActivity

    /**
     * Dagger keys each binding on the return type alone, so the method name is free text. Two
     * methods returning the same class would give a duplicate map key and a compile error. A new
     * injectable type needs one new method here.
     */
    @ContributesAndroidInjector
    fun injectHomeViewModel(): HomeViewModel

    @ContributesAndroidInjector
    fun injectPlantsListViewModel(): PlantsListViewModel

    /**
     * This method's name does not match its return type, GroupsViewModel. That has no effect,
     * since only the return type is registered.
     */
    @ContributesAndroidInjector
    fun injectGroupsListViewModelViewModel(): GroupsViewModel

    @ContributesAndroidInjector
    fun injectPlantsManagementListViewModel(): PlantsManagementListViewModel

    @ContributesAndroidInjector
    fun injectPlantsManagementConfirmDeleteViewModel(): PlantsManagementConfirmDeleteViewModel

    @ContributesAndroidInjector
    fun injectPlantsManagementDetailViewModel(): PlantsManagementDetailViewModel

    @ContributesAndroidInjector
    fun injectPlantsManagementRenameViewModel(): PlantsManagementRenameViewModel

    /**
     * The binding is for MeshProvisionerViewModel, not for any class named after the method. The
     * injector fills fields on an instance that something else created, and it never constructs
     * the view model.
     */
    @ContributesAndroidInjector
    fun injectMeshViewModel(): MeshProvisionerViewModel

    @ContributesAndroidInjector
    fun injectGatewayMeshViewModel(): GatewayProvisionerViewModel

    /**
     * Lookup matches the exact runtime class. A subclass of MeshFirmwareViewModel would find no
     * factory under its own class, and injection would fail with an exception unless that subclass
     * had its own method here.
     */
    @ContributesAndroidInjector
    fun injectMeshFirmwareViewModel(): MeshFirmwareViewModel

    @ContributesAndroidInjector
    fun injectGatewayAssociationA154ViewModel(): GatewayAssociationA154ViewModel

    @ContributesAndroidInjector
    fun injectPlantNameViewModel(): PlantsNameViewModel

    @ContributesAndroidInjector
    fun injectGatewaySecondStepViewModel(): GatewaySecondStepViewModel

    @ContributesAndroidInjector
    fun injectGatewayThirdStepViewModel(): GatewayThirdStepViewModel

    @ContributesAndroidInjector
    fun injectGatewayWifiVerifyConnectionViewModel(): GatewayWifiVerifyConnectionViewModel

    @ContributesAndroidInjector
    fun injectGatewayRxTxConfigurationViewModel(): GatewayRxTxConfigurationViewModel

    @ContributesAndroidInjector
    fun injectGatewayTimeZoneRxTxViewModel(): GatewayTimeZoneRxTxViewModel

    /**
     * The fully qualified return type stands in for an import. The key is still the class itself,
     * so it behaves like the other entries.
     */
    @ContributesAndroidInjector
    fun injectGatewayAppearanceViewModel(): com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel

    @ContributesAndroidInjector
    fun injectTimeZoneViewModel(): TimeZoneViewModel

    @ContributesAndroidInjector
    fun injectGatewayTimeZoneViewModel(): GatewayTimeZoneListViewModel

    /**
     * As with the earlier mismatches, the spelling in the method name plays no part in the
     * binding.
     */
    @ContributesAndroidInjector
    fun injectRegisterProductFieldsVieModel(): RegisterProductFieldsViewModel

    @ContributesAndroidInjector
    fun injectNationListViewModel(): NationListViewModel

    @ContributesAndroidInjector
    fun injectVerifySerialNumberDialogViewModel(): VerifySerialNumberDialogViewModel

    @ContributesAndroidInjector
    fun injectManagementSerialNumberViewModel(): ManagementSerialNumberViewModel

    /**
     * ForceUpdateViewModel is registered here under a method name that differs from its class
     * name. Only the returned class reaches the map.
     */
    @ContributesAndroidInjector
    fun injectManagementForceUpdateViewModel(): ForceUpdateViewModel

    @ContributesAndroidInjector
    fun injectDevicesConfigurationViewModel(): DevicesConfigurationViewModel

    @ContributesAndroidInjector
    fun injectDevicesSetParametersViewModel(): DevicesSetParametersViewModel

    @ContributesAndroidInjector
    fun injectAmbientsNameViewModel(): AmbientsNameViewModel

    @ContributesAndroidInjector
    fun injectDevicesNameViewModel(): DevicesNameViewModel

    @ContributesAndroidInjector
    fun injectDevicesAppearanceViewModel(): DevicesAppearanceViewModel

    @ContributesAndroidInjector
    fun injectCronoAccessoriesConfigurationViewModel(): CronoAccessoriesConfigurationViewModel

    @ContributesAndroidInjector
    fun injectDevicesFunctionalityViewModel(): DevicesFunctionalityViewModel

    @ContributesAndroidInjector
    fun injectDeviceFunctionalityAccessViewModel(): DeviceFunctionalityAccessViewModel

    @ContributesAndroidInjector
    fun injectDevicesToAssociateCrossReleViewModel(): DevicesToAssociateCrossReleViewModel

    @ContributesAndroidInjector
    fun injectDevicesCrossReleConfigViewModel(): DevicesCrossReleConfigViewModel

    @ContributesAndroidInjector
    fun injectDevicesCrossReleOperationsListViewModel(): DevicesCrossReleOperationsListViewModel

    @ContributesAndroidInjector
    fun injectDevicesCrossReleRemoveConfirmViewModel(): DevicesCrossReleRemoveConfirmViewModel

    @ContributesAndroidInjector
    fun injectConfigurationStepsRepository(): ConfigurationStepsRepository

    @ContributesAndroidInjector
    fun injectDeviceRepository(): DeviceRepository


    /**
     * No scope annotation appears on any method, so each injection builds a fresh subcomponent. As
     * a result, unscoped dependencies get new instances for each injected object.
     */
    @ContributesAndroidInjector
    fun injectVerifyTalrarenCloudProgressViewModel(): VerifyTalrarenCloudProgressViewModel

    @ContributesAndroidInjector
    fun injectVerifyResultRadioCommandViewModel(): VerifyRadioCommandResultViewModel

    @ContributesAndroidInjector
    fun injectVerifyResultWirelessNodeViewModel(): VerifyWirelessNodeResultViewModel

    @ContributesAndroidInjector
    fun injectCardsPollingViewModel(): CardsPollingViewModel

    @ContributesAndroidInjector
    fun injectMagneticContactPollingFriendshipViewModel(): MagneticContactPollingFriendshipViewModel

    /**
     * The Dfu/DFU casing difference between the name and the type does not matter, because the
     * type is the key.
     */
    @ContributesAndroidInjector
    fun injectActivateDfuViewModel(): ActivateDFUViewModel

    @ContributesAndroidInjector
    fun injectMagneticContactEnablingPidViewModel(): MagneticContactEnablingPidViewModel

    @ContributesAndroidInjector
    fun injectPIDetailViewModel(): PIDetailViewModel

    @ContributesAndroidInjector
    fun injectPiListViewModel(): PiListViewModel

    @ContributesAndroidInjector
    fun injectPiAssociationViewModel(): PiAssociationViewModel

    @ContributesAndroidInjector
    fun injectDevicesFwOptionsDeviceInfoViewModel(): DevicesFwOptionsDeviceInfoViewModel

    /**
     * The name mentions a card operation, but the class bound is SynchCardsViewModel. Only that
     * class can be injected through this entry.
     */
    @ContributesAndroidInjector
    fun injectCardOperationViewModel(): SynchCardsViewModel

    @ContributesAndroidInjector
    fun injectDeviceSearchToAssociateCardsViewModel(): DevicesSearchToAssociateCardsViewModel

    @ContributesAndroidInjector
    fun injectCardListViewModel(): CardListViewModel

    @ContributesAndroidInjector
    fun injectCardDeleteViewModel(): CardDeleteViewModel

    @ContributesAndroidInjector
    fun injectOptionsViewModel(): OptionsViewModel

    @ContributesAndroidInjector
    fun injectDevicesDeleteViewModel(): DevicesDeleteViewModel

    /**
     * Like the other repository entries, this covers field injection for ConfDocRepository
     * instances passed to the dispatching injector.
     */
    @ContributesAndroidInjector
    fun injectConfDocRepository(): ConfDocRepository

    @ContributesAndroidInjector
    fun injectGatewayRepository(): GatewayRepository

    @ContributesAndroidInjector
    fun injectScannerRepository(): ScannerRepository

    /**
     * GatewayNrfMeshRepository and NrfMeshRepository (next) are separate classes, so each needs
     * its own entry. Neither inherits the other's injector through the exact-class lookup.
     */
    @ContributesAndroidInjector
    fun injectGatewayNrfMeshRepository(): GatewayNrfMeshRepository

    @ContributesAndroidInjector
    fun injectNrfMeshRepository(): NrfMeshRepository

    /**
     * The BLE helper ExecuteGatt is registered like the view models. Its fields are filled only
     * when an existing instance is injected.
     */
    @ContributesAndroidInjector
    fun injectExecuteGatt(): ExecuteGatt

    @ContributesAndroidInjector
    fun injectWifiConfRepository(): WifiConfRepository

    /**
     * WorkManager builds workers itself, so a worker can get its dependencies only through members
     * injection after construction. That injection has to happen before the fields are first read.
     */
    @ContributesAndroidInjector
    fun injectLogoutWorker(): LogoutWorker

    @ContributesAndroidInjector
    fun injectSwitchPlantWorker(): SwitchPlantWorker

    /**
     * The access-log view models here and on the next entry each need a separate method, since one
     * injector per class is generated.
     */
    @ContributesAndroidInjector
    fun injectDeviceAccessLogViewModel(): DeviceAccessLogViewModel

    @ContributesAndroidInjector
    fun injectGlobalAccessLogViewModel(): GlobalAccessLogViewModel

    @ContributesAndroidInjector
    fun injectVerifyCardsCoherenceOperationViewModel(): VerifyCardsCoherenceOperationViewModel

    @ContributesAndroidInjector
    fun injectCardSyncOperationViewModel(): CardSyncOperationViewModel

    /**
     * HomePlantListItemViewModel is registered like the screen-level view models, so each list
     * item instance can be injected on its own.
     */
    @ContributesAndroidInjector
    fun injectHomePlantListItemViewModel(): HomePlantListItemViewModel

    @ContributesAndroidInjector
    fun injectAmbientRepository(): AmbientRepository

    @ContributesAndroidInjector
    fun injectUserRepository(): UserRepository

    /**
     * The Android system creates the service, so its fields can only be filled by this members
     * injector. They stay empty until the injection call runs.
     */
    @ContributesAndroidInjector
    fun injectRepositoryIntentService(): RepositoryIntentService

    /**
     * A second worker is registered here. The same ordering rule applies to UploadJsonBackupWorker
     * as to the earlier workers: inject before its fields are read.
     */
    @ContributesAndroidInjector
    fun injectUploadJsonBackupWorker(): UploadJsonBackupWorker

    @ContributesAndroidInjector
    fun injectPlantRepository(): PlantRepository

    @ContributesAndroidInjector
    fun injectCardRepository(): CardRepository

    /**
     * This entry and the GaddrBlacklistItemRepository entry are separate bindings for two distinct
     * repository classes.
     */
    @ContributesAndroidInjector
    fun injectUnicastBlacklistItemRepository(): UnicastBlacklistItemRepository

    @ContributesAndroidInjector
    fun injectGroupsRepository(): GroupsRepository

    /**
     * The invite view models here and on the next entry are distinct classes despite similar
     * names. The one-letter spelling gap in the names plays no part in lookup.
     */
    @ContributesAndroidInjector
    fun injectUserManagmentInviteViewModel(): UserManagmentInviteViewModel

    @ContributesAndroidInjector
    fun injectUserManagementInviteFirstStepViewModel(): UserManagementInviteFirstStepViewModel

    @ContributesAndroidInjector
    fun injectGaddrBlacklistItemRepository(): GaddrBlacklistItemRepository

    /**
     * DeviceMessageManager gets members injection like the repositories. Whatever instance is
     * handed to the injector is the one whose fields are set.
     */
    @ContributesAndroidInjector
    fun injectDeviceMessageManager(): DeviceMessageManager

    @ContributesAndroidInjector
    fun injectProfileRepository(): ProfileRepository

    @ContributesAndroidInjector
    fun injectProceedDeviceCardSyncViewModel(): ProceedDeviceCardSyncViewModel

    @ContributesAndroidInjector
    fun injectChooseDeviceViewModel(): ChooseDeviceViewModel

    /**
     * VendorMessageManager is bound under its own class key, separate from DeviceMessageManager.
     * Injecting one does not touch the other.
     */
    @ContributesAndroidInjector
    fun injectVendorMessageManager(): VendorMessageManager

    /**
     * ConnectionManager is the last entry. The map keeps no order, so new types can be added
     * anywhere in this interface.
     */
    @ContributesAndroidInjector
    fun injectConnectionManager(): ConnectionManager

}
