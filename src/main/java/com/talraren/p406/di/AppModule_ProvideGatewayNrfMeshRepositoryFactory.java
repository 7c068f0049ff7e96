/*
 * Supplies GatewayNrfMeshRepository to Dagger: get() resolves a Context from ctxProvider and hands
 * it, with the stored AppModule, to the static provide method, which calls
 * AppModule.provideGatewayNrfMeshRepository.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGatewayNrfMeshRepositoryFactory implements Factory<GatewayNrfMeshRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideGatewayNrfMeshRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GatewayNrfMeshRepository get() {
    // No instance is kept between calls, so repeated get() calls reach the module each time.
    return provideGatewayNrfMeshRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideGatewayNrfMeshRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideGatewayNrfMeshRepositoryFactory(module, ctxProvider);
  }

  public static GatewayNrfMeshRepository provideGatewayNrfMeshRepository(AppModule instance,
      Context ctx) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayNrfMeshRepository(ctx));
  }
}
