/*
 * Supplies the dependency fields of a UnicastBlacklistItemRepository from four providers kept
 * since construction. Each injectMembers call resolves every provider once and writes the results
 * onto the given instance in a fixed order: preferences repository, database, WorkManager,
 * configuration-steps repository. The preferences repository is set through
 * BackupRepository_MembersInjector's helper. The other three go through this class's own static
 * setters, which other code can also call to set a single field.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnicastBlacklistItemRepository_MembersInjector implements MembersInjector<UnicastBlacklistItemRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConfigurationStepsRepository> configurationStepsRepositoryProvider;

  public UnicastBlacklistItemRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConfigurationStepsRepository> configurationStepsRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.configurationStepsRepositoryProvider = configurationStepsRepositoryProvider;
  }

  public static MembersInjector<UnicastBlacklistItemRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConfigurationStepsRepository> configurationStepsRepositoryProvider) {
    // Keeps the providers unresolved. A provider's get is first called only when injectMembers
    // runs, so each injection receives whatever that provider returns at that moment, whether
    // fresh or shared.
    return new UnicastBlacklistItemRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider, configurationStepsRepositoryProvider);
  }

  @Override
  public void injectMembers(UnicastBlacklistItemRepository instance) {
    // No local setter exists for this field, so the shared helper on
    // BackupRepository_MembersInjector assigns it.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectConfigurationStepsRepository(instance, configurationStepsRepositoryProvider.get());
  }

  public static void injectDatabase(UnicastBlacklistItemRepository instance,
      TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(UnicastBlacklistItemRepository instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * Assigns the field directly, so the target field must not be private.
   */
  public static void injectConfigurationStepsRepository(
      UnicastBlacklistItemRepository instance,
      ConfigurationStepsRepository configurationStepsRepository) {
    instance.configurationStepsRepository = configurationStepsRepository;
  }
}
