/*
 * Fills the six injected fields of a PlantsNameViewModel from providers captured at construction:
 * a JSON helper, the backup management API, WorkManager, the mesh manager API and two mesh
 * repositories. The view model relies on injectMembers running before it reads any of them. Each
 * field has its own static setter, so a single field can be set without building this injector.
 */
package com.talraren.p406.wizard.plant;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class PlantsNameViewModel_MembersInjector implements MembersInjector<PlantsNameViewModel> {
  private final Provider<JSON> jsonProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  /**
   * GatewayNrfMeshRepository is a different type from NrfMeshRepository, so the view model
   * receives both rather than one of them chosen at injection time.
   */
  private final Provider<GatewayNrfMeshRepository> gwNrfMeshRepositoryProvider;

  public PlantsNameViewModel_MembersInjector(Provider<JSON> jsonProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<GatewayNrfMeshRepository> gwNrfMeshRepositoryProvider) {
    this.jsonProvider = jsonProvider;
    this.backupApiProvider = backupApiProvider;
    this.workManagerProvider = workManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.gwNrfMeshRepositoryProvider = gwNrfMeshRepositoryProvider;
  }

  /**
   * Mirrors the constructor argument for argument. Because all six provider types differ, the
   * compiler rejects a call that passes them in the wrong order.
   */
  public static MembersInjector<PlantsNameViewModel> create(Provider<JSON> jsonProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<GatewayNrfMeshRepository> gwNrfMeshRepositoryProvider) {
    return new PlantsNameViewModel_MembersInjector(jsonProvider, backupApiProvider, workManagerProvider, meshManagerApiProvider, nrfMeshRepositoryProvider, gwNrfMeshRepositoryProvider);
  }

  /**
   * Sets the fields in declaration order, each from a fresh get() call. If a provider throws,
   * injection stops there and the later fields are left unset.
   */
  @Override
  public void injectMembers(PlantsNameViewModel instance) {
    injectJson(instance, jsonProvider.get());
    injectBackupApi(instance, backupApiProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectGwNrfMeshRepository(instance, gwNrfMeshRepositoryProvider.get());
  }

  /**
   * These static setters write straight to package-visible fields of the view model without a null
   * check, so passing null clears the field.
   */
  public static void injectJson(PlantsNameViewModel instance, JSON json) {
    instance.json = json;
  }

  public static void injectBackupApi(PlantsNameViewModel instance,
      BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }

  public static void injectWorkManager(PlantsNameViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectMeshManagerApi(PlantsNameViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(PlantsNameViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectGwNrfMeshRepository(PlantsNameViewModel instance,
      GatewayNrfMeshRepository gwNrfMeshRepository) {
    instance.gwNrfMeshRepository = gwNrfMeshRepository;
  }
}
