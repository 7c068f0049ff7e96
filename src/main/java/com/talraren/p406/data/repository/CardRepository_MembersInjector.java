/*
 * Dagger MembersInjector for CardRepository. It sets the inherited preferences repository through
 * BackupRepository's static setter, then the database and work manager through its own static
 * setters. Passing the instance to BackupRepository's setter requires CardRepository to be a
 * BackupRepository. Each provider is asked for one object per injectMembers call. The setters
 * write package-private fields, so this class has to share CardRepository's package.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardRepository_MembersInjector implements MembersInjector<CardRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public CardRepository_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Only wraps the three providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CardRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    return new CardRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(CardRepository instance) {
    // The inherited field is set first, then the database and the work manager.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Writes the field directly; callers can use it on its own to set just the database.
   */
  public static void injectDatabase(CardRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  /**
   * Same direct assignment, for the work manager used to enqueue backups.
   */
  public static void injectWorkManager(CardRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
