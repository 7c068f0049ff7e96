/*
 * Dagger member injector for DeviceRepository. create and the constructor only store three
 * providers; nothing is fetched until injectMembers runs. injectMembers then pulls one value from
 * each provider and writes it into an already constructed repository: the preferences repository,
 * the Room database and the WorkManager. The static inject helpers each set a single field and can
 * be called on their own by other generated code. Whether get() hands back a shared or a new
 * object depends on how each provider is bound.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRepository_MembersInjector implements MembersInjector<DeviceRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public DeviceRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<DeviceRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    return new DeviceRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(DeviceRepository instance) {
    // The preferences field goes through the helper in BackupRepository_MembersInjector rather
    // than a local one, which is why this class declares no injectPreferencesRepository of its
    // own.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectDatabase(DeviceRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(DeviceRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
