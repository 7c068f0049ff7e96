/*
 * Dagger members injector for DevicesSetParametersViewModel. It takes a WorkManager, a
 * NrfMeshRepository and a MeshManagerApi from their providers on each injectMembers call and
 * assigns all three directly. It calls no other injector.
 */
package com.talraren.p406.wizard.devices;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesSetParametersViewModel_MembersInjector implements MembersInjector<DevicesSetParametersViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  public DevicesSetParametersViewModel_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    this.workManagerProvider = workManagerProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
  }

  public static MembersInjector<DevicesSetParametersViewModel> create(
      Provider<WorkManager> workManagerProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    return new DevicesSetParametersViewModel_MembersInjector(workManagerProvider, nrfMeshRepositoryProvider, meshManagerApiProvider);
  }

  @Override
  public void injectMembers(DevicesSetParametersViewModel instance) {
    // The three assignments do not depend on each other, so nothing here relies on their order.
    injectWorkManager(instance, workManagerProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
  }

  public static void injectWorkManager(DevicesSetParametersViewModel instance,
      WorkManager workManager) {
    // Each setter writes the field directly, so the view model's workManager, nrfMeshRepository
    // and meshManagerApi cannot be private without breaking this code.
    instance.workManager = workManager;
  }

  public static void injectNrfMeshRepository(DevicesSetParametersViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectMeshManagerApi(DevicesSetParametersViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }
}
