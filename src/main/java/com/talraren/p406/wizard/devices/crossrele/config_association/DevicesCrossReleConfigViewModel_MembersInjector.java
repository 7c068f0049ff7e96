/*
 * Fills four fields of a DevicesCrossReleConfigViewModel from providers given to the constructor
 * or to the equivalent static create: the mesh API, the WorkManager, the device message manager
 * and the NrfMeshRepository. Unlike the fragment injectors, it calls no base injector, so only
 * these four fields are touched. injectMembers asks each provider for one value, in the order
 * written, and hands it to a public static helper that does a bare field assignment. The helpers
 * write the fields directly rather than through setters, so those fields must be reachable from
 * this package.
 */
package com.talraren.p406.wizard.devices.crossrele.config_association;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesCrossReleConfigViewModel_MembersInjector implements MembersInjector<DevicesCrossReleConfigViewModel> {
  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  /**
   * The parameter order differs from the SynchCardsViewModel injector, with WorkManager second
   * rather than third, so code building this by hand must follow this signature.
   */
  public DevicesCrossReleConfigViewModel_MembersInjector(
      Provider<MeshManagerApi> meshManagerApiProvider, Provider<WorkManager> workManagerProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.workManagerProvider = workManagerProvider;
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  public static MembersInjector<DevicesCrossReleConfigViewModel> create(
      Provider<MeshManagerApi> meshManagerApiProvider, Provider<WorkManager> workManagerProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new DevicesCrossReleConfigViewModel_MembersInjector(meshManagerApiProvider, workManagerProvider, deviceMessageManagerProvider, nrfMeshRepositoryProvider);
  }

  @Override
  public void injectMembers(DevicesCrossReleConfigViewModel instance) {
    // No member depends on another, but an exception from any get() leaves the later fields
    // unassigned for this call.
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
  }

  public static void injectMeshManagerApi(DevicesCrossReleConfigViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectWorkManager(DevicesCrossReleConfigViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectDeviceMessageManager(DevicesCrossReleConfigViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    instance.deviceMessageManager = deviceMessageManager;
  }

  public static void injectNrfMeshRepository(DevicesCrossReleConfigViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }
}
