/*
 * Dagger member injector for GroupsRepository. create wraps three providers. injectMembers reads
 * one value from each provider, in the order preferences repository, database, WorkManager, and
 * stores each value in a field of an instance that already exists. The static helpers each assign
 * one field and are also usable from generated factories. Whether injected objects are shared
 * between repositories depends on how the providers are scoped elsewhere.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsRepository_MembersInjector implements MembersInjector<GroupsRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public GroupsRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<GroupsRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<WorkManager> workManagerProvider) {
    return new GroupsRepository_MembersInjector(preferencesRepositoryProvider, databaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(GroupsRepository instance) {
    // The preferences repository is set through the static helper in
    // BackupRepository_MembersInjector instead of one declared here.
    BackupRepository_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectDatabase(GroupsRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectWorkManager(GroupsRepository instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
