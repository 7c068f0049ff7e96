/*
 * Supplies a GatewayBleMeshManager to Dagger. get() resolves a Context from ctxProvider and hands
 * it to AppModule.provideGatewayBleMeshManager. No manager is held here, so whether repeated get()
 * calls return one object or several is decided entirely by the module method.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.GatewayBleMeshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGatewayBleMeshManagerFactory implements Factory<GatewayBleMeshManager> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideGatewayBleMeshManagerFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GatewayBleMeshManager get() {
    return provideGatewayBleMeshManager(module, ctxProvider.get());
  }

  public static AppModule_ProvideGatewayBleMeshManagerFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideGatewayBleMeshManagerFactory(module, ctxProvider);
  }

  /**
   * The static path needs no Provider. If the module returns null, checkNotNullFromProvides throws
   * a NullPointerException here.
   */
  public static GatewayBleMeshManager provideGatewayBleMeshManager(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayBleMeshManager(ctx));
  }
}
