/*
 * Dagger member injector for GaddrBlacklistItemRepository, built the same way as the other
 * repository injectors. create only stores the providers. injectMembers fetches from them in a
 * fixed order (preferences repository, database, WorkManager) and assigns each result to a field
 * of an instance that already exists. The two static helpers assign one field each without
 * touching a provider, so factories can reuse them. Whether repeated injections share objects is
 * decided by the provider bindings, not here.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaddrBlacklistItemRepository_MembersInjector implements MembersInjector<GaddrBlacklistItemRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public GaddrBlacklistItemRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<GaddrBlacklistItemRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    return new GaddrBlacklistItemRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(GaddrBlacklistItemRepository instance) {
    // The preferences repository is set through BackupRepository_MembersInjector's static helper;
    // only the database and WorkManager fields have setters in this class.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectDatabase(GaddrBlacklistItemRepository instance,
      TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(GaddrBlacklistItemRepository instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
