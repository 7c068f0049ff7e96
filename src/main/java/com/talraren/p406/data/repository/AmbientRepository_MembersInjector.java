/*
 * Dagger MembersInjector that fills AmbientRepository's injectable fields from providers. It sets
 * the inherited preferences repository through BackupRepository's static setter, then the
 * database, work manager and mesh API through its own static setters. AmbientRepository_Factory
 * calls the same static setters, so both paths assign fields the same way. Each provider is asked
 * for one object per injectMembers call.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class AmbientRepository_MembersInjector implements MembersInjector<AmbientRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  public AmbientRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
  }

  public static MembersInjector<AmbientRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    return new AmbientRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider, meshManagerApiProvider);
  }

  @Override
  public void injectMembers(AmbientRepository instance) {
    // The inherited field is set first, then this class's three fields, each from a fresh provider
    // get().
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class is in
   * AmbientRepository's package. It does not refresh the DAOs the constructor already took from
   * the earlier database.
   */
  public static void injectDatabase(AmbientRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  /**
   * Same direct write, used by both injectMembers and the factory.
   */
  public static void injectWorkManager(AmbientRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * Sets the mesh API field in the same way as the two setters above.
   */
  public static void injectMeshManagerApi(AmbientRepository instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }
}
