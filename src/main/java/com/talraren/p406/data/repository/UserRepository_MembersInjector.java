/*
 * Fills the two injected fields of UserRepository, the Room database and the preferences
 * repository, from providers given at construction. injectMembers resolves each provider once and
 * writes the database first, then the preferences repository, through the static setters.
 */
package com.talraren.p406.data.repository;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<PreferencesRepository> preferencesRepoProvider;

  public UserRepository_MembersInjector(Provider<TalrarenRoomDatabase> databaseProvider,
      Provider<PreferencesRepository> preferencesRepoProvider) {
    this.databaseProvider = databaseProvider;
    this.preferencesRepoProvider = preferencesRepoProvider;
  }

  public static MembersInjector<UserRepository> create(
      Provider<TalrarenRoomDatabase> databaseProvider,
      Provider<PreferencesRepository> preferencesRepoProvider) {
    return new UserRepository_MembersInjector(databaseProvider, preferencesRepoProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // UserRepository's constructor reads database right after requesting injection, so the
    // database must be non-null by then.
    injectDatabase(instance, databaseProvider.get());
    injectPreferencesRepo(instance, preferencesRepoProvider.get());
  }

  public static void injectDatabase(UserRepository instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  /**
   * Callers may also use this setter alone to set just the preferences field.
   */
  public static void injectPreferencesRepo(UserRepository instance,
      PreferencesRepository preferencesRepo) {
    instance.preferencesRepo = preferencesRepo;
  }
}
