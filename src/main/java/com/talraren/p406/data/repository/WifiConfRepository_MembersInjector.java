/*
 * Fills WifiConfRepository's injected fields from three providers held since construction.
 * injectMembers resolves each provider once per call. It first sets the inherited preferences
 * repository through BackupRepository_MembersInjector's helper. It then sets the class's own
 * database and WorkManager fields through the static setters below.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiConfRepository_MembersInjector implements MembersInjector<WifiConfRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public WifiConfRepository_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<WifiConfRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    // Building the injector calls no provider, so providers may exist before the objects they
    // supply are ready.
    return new WifiConfRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(WifiConfRepository instance) {
    // WifiConfRepository.getWifiConf reads this inherited field, so it has to be set before that
    // method is used.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectDatabase(WifiConfRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(WifiConfRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
