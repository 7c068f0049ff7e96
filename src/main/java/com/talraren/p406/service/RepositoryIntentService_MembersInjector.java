/*
 * Fills the database field of a RepositoryIntentService. create wraps a Provider, and each
 * injectMembers call asks it for a TalrarenRoomDatabase and assigns the result through
 * injectDatabase.
 */
package com.talraren.p406.service;

import com.talraren.p406.data.TalrarenRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryIntentService_MembersInjector implements MembersInjector<RepositoryIntentService> {
  private final Provider<TalrarenRoomDatabase> databaseProvider;

  public RepositoryIntentService_MembersInjector(Provider<TalrarenRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<RepositoryIntentService> create(
      Provider<TalrarenRoomDatabase> databaseProvider) {
    return new RepositoryIntentService_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(RepositoryIntentService instance) {
    // The provider is queried on every call, so whether services share one database depends on how
    // that provider is bound.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(RepositoryIntentService instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }
}
