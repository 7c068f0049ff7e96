/*
 * Fills five injectable fields of a CardListViewModel: the MeshManagerApi, an NrfMeshRepository, a
 * MeshProvisionerViewModel, a DeviceMessageManager and a WorkManager. The constructor keeps one
 * provider per field. injectMembers calls get() on each exactly once, in declaration order, and
 * passes each result to a static method that assigns it. Unlike the other view model injectors in
 * this package, this one also supplies a MeshProvisionerViewModel, so one view model receives
 * another as a dependency.
 */
package com.talraren.p406.wizard.devices.cards;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class CardListViewModel_MembersInjector implements MembersInjector<CardListViewModel> {
  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  /**
   * Whether each injection gets a shared or a new MeshProvisionerViewModel depends on how this
   * provider was built.
   */
  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public CardListViewModel_MembersInjector(Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Static factory with the constructor's argument order. No provider is null-checked, so a null
   * one fails only when injectMembers calls get().
   */
  public static MembersInjector<CardListViewModel> create(
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new CardListViewModel_MembersInjector(meshManagerApiProvider, nrfMeshRepositoryProvider, meshViewModelProvider, deviceMessageManagerProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(CardListViewModel instance) {
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    // Placed mid-sequence: if this get() throws, the first two fields are already set and the last
    // two stay unset.
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectMeshManagerApi(CardListViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(CardListViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectMeshViewModel(CardListViewModel instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectDeviceMessageManager(CardListViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    instance.deviceMessageManager = deviceMessageManager;
  }

  public static void injectWorkManager(CardListViewModel instance, WorkManager workManager) {
    // Assigns the value as given, including null.
    instance.workManager = workManager;
  }
}
