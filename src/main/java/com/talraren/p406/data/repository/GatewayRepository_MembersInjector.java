/*
 * Dagger member injector for GatewayRepository that fills five fields of an existing instance. The
 * constructor and create store the providers. injectMembers fetches a value from each provider and
 * hands it to a one-field static setter: preferences repository, Room database, WorkManager, a
 * second preferences repository and the Nordic mesh MeshManagerApi. GatewayRepository_Factory
 * calls the same setters after construction, so changing a setter here also changes the factory
 * path.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GatewayRepository_MembersInjector implements MembersInjector<GatewayRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesRepository> prefsRepoProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  public GatewayRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.prefsRepoProvider = prefsRepoProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
  }

  public static MembersInjector<GatewayRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    return new GatewayRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider, prefsRepoProvider, meshManagerApiProvider);
  }

  @Override
  public void injectMembers(GatewayRepository instance) {
    // The preferences field is assigned through BackupRepository_MembersInjector's helper, not
    // through a setter declared in this class.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    // prefsRepo is a field separate from the one set on the first line and draws from its own
    // provider, so the two fields can differ if the bindings differ.
    injectPrefsRepo(instance, prefsRepoProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
  }

  public static void injectDatabase(GatewayRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(GatewayRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectPrefsRepo(GatewayRepository instance, PreferencesRepository prefsRepo) {
    instance.prefsRepo = prefsRepo;
  }

  /**
   * Only assigns the reference; any setup of the mesh API is left to whoever provides it.
   */
  public static void injectMeshManagerApi(GatewayRepository instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }
}
