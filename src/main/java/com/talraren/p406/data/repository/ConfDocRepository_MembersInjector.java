/*
 * Dagger MembersInjector for ConfDocRepository, which, like the others here, receives the
 * inherited preferences repository plus a database and a work manager. The inherited field goes
 * through BackupRepository's static setter, which works only because ConfDocRepository is a
 * BackupRepository. The other two fields go through this class's static setters. One object is
 * fetched from each provider on every injectMembers call. The fields are package-private, so this
 * class has to stay in the same package.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfDocRepository_MembersInjector implements MembersInjector<ConfDocRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public ConfDocRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Stores the providers without resolving them; values are fetched later, per injection.
   */
  public static MembersInjector<ConfDocRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    return new ConfDocRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(ConfDocRepository instance) {
    // The inherited field comes first, then the two fields declared on ConfDocRepository.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Writes the database field directly, with no other setup.
   */
  public static void injectDatabase(ConfDocRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  /**
   * Writes the work manager field directly, with no other setup.
   */
  public static void injectWorkManager(ConfDocRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
