/*
 * Dagger member injector for PlantRepository that adds a BackupManagementApi to the fields the
 * other repository injectors set. create and the constructor store four providers. injectMembers
 * fetches from them in the order preferences repository, database, backup API, WorkManager, and
 * writes each value into a field of the given instance. The three local static setters assign one
 * field each, and other generated code can call them directly.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantRepository_MembersInjector implements MembersInjector<PlantRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  private final Provider<WorkManager> workManagerProvider;

  public PlantRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<BackupManagementApi> backupApiProvider,
      Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.backupApiProvider = backupApiProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<PlantRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<BackupManagementApi> backupApiProvider,
      Provider<WorkManager> workManagerProvider) {
    return new PlantRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, backupApiProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(PlantRepository instance) {
    // Unlike the database, backup API and WorkManager fields, the preferences field is filled by
    // BackupRepository_MembersInjector's shared helper.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    // The backup API is injected before WorkManager; each assignment is independent, so the order
    // only matters if a provider's get() has side effects.
    injectBackupApi(instance, backupApiProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectDatabase(PlantRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectBackupApi(PlantRepository instance, BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }

  public static void injectWorkManager(PlantRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
