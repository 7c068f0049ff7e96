/*
 * Fills the dependency fields of a ProfileRepository for Dagger from four providers kept since
 * construction. Each injectMembers call asks every provider for one value and stores it on the
 * given instance. The preferences repository goes through the static helper on
 * BackupRepository_MembersInjector. The database, WorkManager and backup API each go through a
 * static setter of this class.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileRepository_MembersInjector implements MembersInjector<ProfileRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  public ProfileRepository_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<BackupManagementApi> backupApiProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.backupApiProvider = backupApiProvider;
  }

  public static MembersInjector<ProfileRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<BackupManagementApi> backupApiProvider) {
    // create only forwards to the constructor, and neither calls get, so no provider is resolved
    // until injectMembers runs.
    return new ProfileRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider, backupApiProvider);
  }

  @Override
  public void injectMembers(ProfileRepository instance) {
    // This class has no setter for the preferences repository, so
    // BackupRepository_MembersInjector's helper assigns it.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectBackupApi(instance, backupApiProvider.get());
  }

  /**
   * The static setters write the instance fields directly, so those fields must stay visible
   * within this package.
   */
  public static void injectDatabase(ProfileRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(ProfileRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectBackupApi(ProfileRepository instance, BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }
}
