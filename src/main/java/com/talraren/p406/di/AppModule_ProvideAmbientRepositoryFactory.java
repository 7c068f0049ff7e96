/*
 * Supplies an AmbientRepository to Dagger. A Context is resolved from ctxProvider and handed to
 * AppModule.provideAmbientRepository. Nothing is stored apart from the module and the provider, so
 * each get() produces whatever the module returns on that call.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.AmbientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAmbientRepositoryFactory implements Factory<AmbientRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideAmbientRepositoryFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AmbientRepository get() {
    return provideAmbientRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideAmbientRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideAmbientRepositoryFactory(module, ctxProvider);
  }

  /**
   * checkNotNullFromProvides makes a null repository from the module fail immediately with a
   * NullPointerException instead of later in a consumer.
   */
  public static AmbientRepository provideAmbientRepository(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmbientRepository(ctx));
  }
}
