/*
 * Exposes ProfileRepository to Dagger; get() takes a Context from ctxProvider, and the static
 * provideProfileRepository passes it to the AppModule method and checks the result.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideProfileRepositoryFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ProfileRepository get() {
    // The Context is resolved when get() runs, not when the factory is built, and each call
    // reaches the module anew.
    return provideProfileRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideProfileRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideProfileRepositoryFactory(module, ctxProvider);
  }

  public static ProfileRepository provideProfileRepository(AppModule instance, Context ctx) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(ctx));
  }
}
