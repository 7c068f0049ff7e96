/*
 * Provides GroupsRepository to Dagger: get() fetches a Context, then the static
 * provideGroupsRepository forwards the module and Context to the AppModule method of the same name
 * and checks the result for null.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.GroupsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGroupsRepositoryFactory implements Factory<GroupsRepository> {
  /**
   * The module whose provideGroupsRepository does the actual construction.
   */
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideGroupsRepositoryFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GroupsRepository get() {
    return provideGroupsRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideGroupsRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideGroupsRepositoryFactory(module, ctxProvider);
  }

  /**
   * Static so callers holding a module and a Context can get the value without a factory instance.
   */
  public static GroupsRepository provideGroupsRepository(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupsRepository(ctx));
  }
}
