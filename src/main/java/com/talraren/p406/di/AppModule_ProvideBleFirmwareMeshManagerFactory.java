/*
 * Supplies a BleFirmwareMeshManager to Dagger. get() resolves a Context and passes it to
 * AppModule.provideBleFirmwareMeshManager. The manager is not held here, so two get() calls mean
 * two module calls, and whether they return one object or two depends on the module.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.BleFirmwareMeshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBleFirmwareMeshManagerFactory implements Factory<BleFirmwareMeshManager> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideBleFirmwareMeshManagerFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public BleFirmwareMeshManager get() {
    return provideBleFirmwareMeshManager(module, ctxProvider.get());
  }

  public static AppModule_ProvideBleFirmwareMeshManagerFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideBleFirmwareMeshManagerFactory(module, ctxProvider);
  }

  /**
   * This static form takes the Context directly. A null manager from the module is rejected with a
   * NullPointerException.
   */
  public static BleFirmwareMeshManager provideBleFirmwareMeshManager(AppModule instance,
      Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleFirmwareMeshManager(ctx));
  }
}
