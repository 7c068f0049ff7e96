/*
 * Fills four injectable fields of a CardsPollingViewModel: a DeviceMessageManager, the
 * MeshManagerApi, an NrfMeshRepository and a WorkManager. Each provider is stored at construction
 * and queried once per injectMembers call, in that order. The result goes to a static method that
 * assigns the field. Its dependencies match those of the appearance and association view model
 * injectors, only in a different order.
 */
package com.talraren.p406.wizard.devices.cards;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class CardsPollingViewModel_MembersInjector implements MembersInjector<CardsPollingViewModel> {
  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  /**
   * Provider for the androidx WorkManager, which is read last in injectMembers.
   */
  private final Provider<WorkManager> workManagerProvider;

  public CardsPollingViewModel_MembersInjector(
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Static factory matching the constructor; providers are not null-checked.
   */
  public static MembersInjector<CardsPollingViewModel> create(
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new CardsPollingViewModel_MembersInjector(deviceMessageManagerProvider, meshManagerApiProvider, nrfMeshRepositoryProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(CardsPollingViewModel instance) {
    // If any get() throws, fields set by earlier steps remain set and later ones stay unset.
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectDeviceMessageManager(CardsPollingViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    // Plain assignment with no null check; the field must be visible in this package.
    instance.deviceMessageManager = deviceMessageManager;
  }

  public static void injectMeshManagerApi(CardsPollingViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(CardsPollingViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectWorkManager(CardsPollingViewModel instance, WorkManager workManager) {
    // The last of the four writes; nothing follows it in injectMembers.
    instance.workManager = workManager;
  }
}
