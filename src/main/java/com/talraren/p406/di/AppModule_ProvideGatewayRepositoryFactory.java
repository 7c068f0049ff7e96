/*
 * Lets Dagger obtain a GatewayRepository by calling AppModule.provideGatewayRepository with a
 * Context taken from ctxProvider when get() runs.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.GatewayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGatewayRepositoryFactory implements Factory<GatewayRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideGatewayRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GatewayRepository get() {
    return provideGatewayRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideGatewayRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    // create is the static way to build the factory from the module and the Context provider; it
    // does nothing beyond calling the constructor.
    return new AppModule_ProvideGatewayRepositoryFactory(module, ctxProvider);
  }

  public static GatewayRepository provideGatewayRepository(AppModule instance, Context ctx) {
    // A null return from the module method makes this throw NullPointerException rather than
    // return.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayRepository(ctx));
  }
}
