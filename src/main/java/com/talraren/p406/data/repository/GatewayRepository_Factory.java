/*
 * Dagger factory that builds a GatewayRepository in two stages. newInstance first calls the
 * constructor with the Context. get() then fills five fields from their providers, in the same
 * order and with the same static setters that GatewayRepository_MembersInjector uses. The
 * constructor and create only keep the six providers, and each get() call produces a new
 * repository.
 */
package com.talraren.p406.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GatewayRepository_Factory implements Factory<GatewayRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesRepository> prefsRepoProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  public GatewayRepository_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.prefsRepoProvider = prefsRepoProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
  }

  @Override
  public GatewayRepository get() {
    // The constructor runs before any field below is assigned, so GatewayRepository's constructor
    // cannot rely on the database, WorkManager, preferences or mesh API fields.
    GatewayRepository instance = newInstance(contextProvider.get());
    // The preferences repository uses BackupRepository_MembersInjector's helper; the four fields
    // after it use GatewayRepository_MembersInjector's setters.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    GatewayRepository_MembersInjector.injectDatabase(instance, databaseProvider.get());
    GatewayRepository_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    // prefsRepo has its own provider, separate from preferencesRepositoryProvider, so each get()
    // makes two PreferencesRepository lookups; whether they return one object depends on the
    // binding.
    GatewayRepository_MembersInjector.injectPrefsRepo(instance, prefsRepoProvider.get());
    GatewayRepository_MembersInjector.injectMeshManagerApi(instance, meshManagerApiProvider.get());
    return instance;
  }

  public static GatewayRepository_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    return new GatewayRepository_Factory(contextProvider, preferencesRepositoryProvider, databaseProvider, workManagerProvider, prefsRepoProvider, meshManagerApiProvider);
  }

  /**
   * Builds the repository from the Context alone; the result has none of the injected fields set
   * until the setters above are applied.
   */
  public static GatewayRepository newInstance(Context context) {
    return new GatewayRepository(context);
  }
}
