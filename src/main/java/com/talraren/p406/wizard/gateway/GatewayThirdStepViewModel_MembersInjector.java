/*
 * Supplies the third-step gateway view model with a work manager, a backup management API client
 * and a mesh provisioner view model. The three providers are kept from construction. Each
 * injectMembers call reads every provider once and assigns the values directly to the matching
 * fields, in that order.
 */
package com.talraren.p406.wizard.gateway;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GatewayThirdStepViewModel_MembersInjector implements MembersInjector<GatewayThirdStepViewModel> {
  // Holding providers rather than instances means no dependency is obtained until injectMembers
  // runs.
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BackupManagementApi> apiProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  public GatewayThirdStepViewModel_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<BackupManagementApi> apiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider) {
    this.workManagerProvider = workManagerProvider;
    this.apiProvider = apiProvider;
    this.meshViewModelProvider = meshViewModelProvider;
  }

  public static MembersInjector<GatewayThirdStepViewModel> create(
      Provider<WorkManager> workManagerProvider, Provider<BackupManagementApi> apiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider) {
    return new GatewayThirdStepViewModel_MembersInjector(workManagerProvider, apiProvider, meshViewModelProvider);
  }

  @Override
  public void injectMembers(GatewayThirdStepViewModel instance) {
    injectWorkManager(instance, workManagerProvider.get());
    injectApi(instance, apiProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
  }

  public static void injectWorkManager(GatewayThirdStepViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  // Writing to the field directly means the view model's fields must be visible within this
  // package. A null argument is stored unchanged.
  public static void injectApi(GatewayThirdStepViewModel instance, BackupManagementApi api) {
    instance.api = api;
  }

  public static void injectMeshViewModel(GatewayThirdStepViewModel instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }
}
