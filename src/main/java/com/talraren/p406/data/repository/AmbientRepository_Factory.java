/*
 * Dagger Factory that builds AmbientRepository from five providers. get() first runs the Context
 * constructor, which already injects through the application and takes its DAOs from that
 * database. get() then assigns the preferences repository, database, work manager and mesh API
 * again from this factory's providers. The DAOs keep whatever they were given by the constructor's
 * injection. create only stores the providers, and nothing is resolved until get().
 */
package com.talraren.p406.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class AmbientRepository_Factory implements Factory<AmbientRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  public AmbientRepository_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
  }

  @Override
  public AmbientRepository get() {
    // newInstance runs the single-argument constructor, so backups are enabled and the application
    // injector has already filled the fields once.
    AmbientRepository instance = newInstance(contextProvider.get());
    // The preferences repository is a BackupRepository field, so that class's injector sets it,
    // before the AmbientRepository fields.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    AmbientRepository_MembersInjector.injectDatabase(instance, databaseProvider.get());
    AmbientRepository_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    AmbientRepository_MembersInjector.injectMeshManagerApi(instance, meshManagerApiProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no provider is asked for a value here.
   */
  public static AmbientRepository_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    return new AmbientRepository_Factory(contextProvider, preferencesRepositoryProvider, databaseProvider, workManagerProvider, meshManagerApiProvider);
  }

  /**
   * Runs only the constructor, with no field injection beyond what the constructor performs
   * itself.
   */
  public static AmbientRepository newInstance(Context context) {
    return new AmbientRepository(context);
  }
}
