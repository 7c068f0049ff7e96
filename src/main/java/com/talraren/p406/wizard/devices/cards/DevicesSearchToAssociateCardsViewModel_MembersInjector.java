/*
 * Fills four injectable fields of a DevicesSearchToAssociateCardsViewModel: a WorkManager, the
 * MeshManagerApi, an NrfMeshRepository and a DeviceMessageManager. The constructor stores one
 * provider per field, and injectMembers queries each once per call, in that order. Each result
 * goes to the matching static method, which assigns the field. Those static methods can also be
 * used alone on an instance built another way.
 */
package com.talraren.p406.wizard.devices.cards;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesSearchToAssociateCardsViewModel_MembersInjector implements MembersInjector<DevicesSearchToAssociateCardsViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  public DevicesSearchToAssociateCardsViewModel_MembersInjector(
      Provider<WorkManager> workManagerProvider, Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
  }

  /**
   * Static factory identical in effect to the constructor; providers are stored without null
   * checks.
   */
  public static MembersInjector<DevicesSearchToAssociateCardsViewModel> create(
      Provider<WorkManager> workManagerProvider, Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    return new DevicesSearchToAssociateCardsViewModel_MembersInjector(workManagerProvider, meshManagerApiProvider, nrfMeshRepositoryProvider, deviceMessageManagerProvider);
  }

  @Override
  public void injectMembers(DevicesSearchToAssociateCardsViewModel instance) {
    // Providers are asked again on each call. Two injected view models may or may not share
    // objects, depending on how each provider was built.
    injectWorkManager(instance, workManagerProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
  }

  public static void injectWorkManager(DevicesSearchToAssociateCardsViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectMeshManagerApi(DevicesSearchToAssociateCardsViewModel instance,
      MeshManagerApi meshManagerApi) {
    // Assigns the value as given; a null MeshManagerApi is stored without complaint.
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(DevicesSearchToAssociateCardsViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectDeviceMessageManager(DevicesSearchToAssociateCardsViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    // The last write of the sequence; if an earlier get() threw, this field stays unset.
    instance.deviceMessageManager = deviceMessageManager;
  }
}
