/*
 * Dagger MembersInjector for ConfigurationStepsRepository. It sets the inherited preferences
 * repository through BackupRepository's static setter, then the database and work manager through
 * its own static setters. ConfigurationStepsRepository's constructors read database right after
 * the application injector returns, so these setters have to have run by then. Each provider
 * yields one object per injectMembers call.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationStepsRepository_MembersInjector implements MembersInjector<ConfigurationStepsRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public ConfigurationStepsRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Wraps the providers only; they are resolved on every injectMembers call.
   */
  public static MembersInjector<ConfigurationStepsRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    return new ConfigurationStepsRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(ConfigurationStepsRepository instance) {
    // The inherited field first, then this class's own two fields.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly; the constructor takes its DAO from it.
   */
  public static void injectDatabase(ConfigurationStepsRepository instance,
      TalrarenRoomDatabase database) {
    instance.database = database;
  }

  /**
   * Assigns the work manager that insert passes to runCloudBackup.
   */
  public static void injectWorkManager(ConfigurationStepsRepository instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
