/*
 * Injects a TimeZoneViewModel with the Nordic MeshManagerApi, the backup management API, the mesh
 * repository and the JSON helper, each taken from a Provider kept since construction.
 * injectMembers resolves and assigns them one at a time, in that order. Each value goes through a
 * public static setter that writes a package-visible field, and these setters can also be called
 * directly with values that are already at hand.
 */
package com.talraren.p406.wizard.timezone;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class TimeZoneViewModel_MembersInjector implements MembersInjector<TimeZoneViewModel> {
  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<JSON> jsonProvider;

  /**
   * Stores the providers without resolving them, so building the injector has no side effects on
   * the dependency graph.
   */
  public TimeZoneViewModel_MembersInjector(Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider, Provider<JSON> jsonProvider) {
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.backupApiProvider = backupApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  public static MembersInjector<TimeZoneViewModel> create(
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider, Provider<JSON> jsonProvider) {
    return new TimeZoneViewModel_MembersInjector(meshManagerApiProvider, backupApiProvider, nrfMeshRepositoryProvider, jsonProvider);
  }

  @Override
  public void injectMembers(TimeZoneViewModel instance) {
    // The steps run in sequence with no rollback: if the backup API provider throws,
    // meshManagerApi is already set while the other three fields keep their earlier values.
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectBackupApi(instance, backupApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  public static void injectMeshManagerApi(TimeZoneViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectBackupApi(TimeZoneViewModel instance, BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }

  public static void injectNrfMeshRepository(TimeZoneViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectJson(TimeZoneViewModel instance, JSON json) {
    instance.json = json;
  }
}
