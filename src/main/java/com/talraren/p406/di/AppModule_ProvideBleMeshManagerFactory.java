/*
 * Supplies a BleMeshManager to Dagger. It resolves the Context provider and forwards the result to
 * AppModule.provideBleMeshManager. get() keeps no instance, so any sharing of the manager has to
 * come from the module method itself.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.BleMeshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBleMeshManagerFactory implements Factory<BleMeshManager> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideBleMeshManagerFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public BleMeshManager get() {
    return provideBleMeshManager(module, ctxProvider.get());
  }

  public static AppModule_ProvideBleMeshManagerFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideBleMeshManagerFactory(module, ctxProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null result throws a
   * NullPointerException at this point.
   */
  public static BleMeshManager provideBleMeshManager(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleMeshManager(ctx));
  }
}
