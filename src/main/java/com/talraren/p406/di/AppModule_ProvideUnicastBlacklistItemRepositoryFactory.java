/*
 * Supplies UnicastBlacklistItemRepository to Dagger by calling
 * AppModule.provideUnicastBlacklistItemRepository with the Context that ctxProvider returns when
 * get() is invoked.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.UnicastBlacklistItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUnicastBlacklistItemRepositoryFactory implements Factory<UnicastBlacklistItemRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideUnicastBlacklistItemRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public UnicastBlacklistItemRepository get() {
    // Nothing is kept in this class, so every get() asks the module for the repository again with
    // a newly resolved Context.
    return provideUnicastBlacklistItemRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideUnicastBlacklistItemRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideUnicastBlacklistItemRepositoryFactory(module, ctxProvider);
  }

  /**
   * Static so code holding an AppModule and a Context can obtain the repository without building a
   * factory; a null return throws NullPointerException.
   */
  public static UnicastBlacklistItemRepository provideUnicastBlacklistItemRepository(
      AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnicastBlacklistItemRepository(ctx));
  }
}
