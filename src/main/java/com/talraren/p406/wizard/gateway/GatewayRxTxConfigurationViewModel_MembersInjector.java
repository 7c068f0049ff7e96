/*
 * Dagger members injector that gives a GatewayRxTxConfigurationViewModel four dependencies: a
 * WorkManager, a BackupManagementApi stored in api, and the scanner and gateway provisioner view
 * models. The providers are kept from construction. injectMembers reads one value from each in
 * that order, and each static setter assigns one field directly.
 */
package com.talraren.p406.wizard.gateway;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatewayRxTxConfigurationViewModel_MembersInjector implements MembersInjector<GatewayRxTxConfigurationViewModel> {
  /**
   * Unlike the fragment injectors, this one fills no base-class fields, so every provider maps to
   * a field of the view model itself.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BackupManagementApi> apiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  /**
   * The constructor only stores the providers. Values are produced when injectMembers runs, not
   * here.
   */
  public GatewayRxTxConfigurationViewModel_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<BackupManagementApi> apiProvider, Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider) {
    this.workManagerProvider = workManagerProvider;
    this.apiProvider = apiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.meshViewModelProvider = meshViewModelProvider;
  }

  public static MembersInjector<GatewayRxTxConfigurationViewModel> create(
      Provider<WorkManager> workManagerProvider, Provider<BackupManagementApi> apiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider) {
    return new GatewayRxTxConfigurationViewModel_MembersInjector(workManagerProvider, apiProvider, scannerViewModelProvider, meshViewModelProvider);
  }

  @Override
  public void injectMembers(GatewayRxTxConfigurationViewModel instance) {
    injectWorkManager(instance, workManagerProvider.get());
    injectApi(instance, apiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    // The view model gets its ScannerViewModel and GatewayProvisionerViewModel from its own
    // providers. It sees the same instances as the fragment only if those bindings return shared
    // ones.
    injectMeshViewModel(instance, meshViewModelProvider.get());
  }

  public static void injectWorkManager(GatewayRxTxConfigurationViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectApi(GatewayRxTxConfigurationViewModel instance,
      BackupManagementApi api) {
    // The BackupManagementApi lands in the field named api; other view models in this document
    // name the same type backupApi.
    instance.api = api;
  }

  public static void injectScannerViewModel(GatewayRxTxConfigurationViewModel instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectMeshViewModel(GatewayRxTxConfigurationViewModel instance,
      GatewayProvisionerViewModel meshViewModel) {
    // Overwrites meshViewModel with the value passed in, whatever was there before.
    instance.meshViewModel = meshViewModel;
  }
}
