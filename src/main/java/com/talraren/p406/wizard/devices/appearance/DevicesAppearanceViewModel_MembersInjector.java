/*
 * Fills four injectable fields of a DevicesAppearanceViewModel: a WorkManager, the MeshManagerApi,
 * an NrfMeshRepository and a DeviceMessageManager. The constructor keeps one provider per field,
 * and injectMembers calls get() on each once, in that order. Each result goes to the matching
 * static inject method, which assigns the field directly. Those static methods are public, so they
 * can also be called alone on an instance built another way.
 */
package com.talraren.p406.wizard.devices.appearance;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesAppearanceViewModel_MembersInjector implements MembersInjector<DevicesAppearanceViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  public DevicesAppearanceViewModel_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
  }

  /**
   * Equivalent to the constructor. Providers are stored unchecked, so a null one surfaces as a
   * NullPointerException only when injectMembers runs.
   */
  public static MembersInjector<DevicesAppearanceViewModel> create(
      Provider<WorkManager> workManagerProvider, Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    return new DevicesAppearanceViewModel_MembersInjector(workManagerProvider, meshManagerApiProvider, nrfMeshRepositoryProvider, deviceMessageManagerProvider);
  }

  @Override
  public void injectMembers(DevicesAppearanceViewModel instance) {
    // Every provider is asked again on each injection, so whether this view model shares objects
    // with others depends on how those providers were built.
    injectWorkManager(instance, workManagerProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
  }

  public static void injectWorkManager(DevicesAppearanceViewModel instance,
      WorkManager workManager) {
    // Assigns the value as given, including null; the target field must be accessible from this
    // package.
    instance.workManager = workManager;
  }

  public static void injectMeshManagerApi(DevicesAppearanceViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(DevicesAppearanceViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectDeviceMessageManager(DevicesAppearanceViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    instance.deviceMessageManager = deviceMessageManager;
  }
}
