/*
 * Supplies the MeshManagerApi of the no.nordicsemi mesh library to Dagger, built by
 * AppModule.provideMeshManagerApi from a Context.
 */
package com.talraren.p406.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class AppModule_ProvideMeshManagerApiFactory implements Factory<MeshManagerApi> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideMeshManagerApiFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MeshManagerApi get() {
    // The Context is looked up only when a MeshManagerApi is requested, and each request calls the
    // module again.
    return provideMeshManagerApi(module, ctxProvider.get());
  }

  public static AppModule_ProvideMeshManagerApiFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideMeshManagerApiFactory(module, ctxProvider);
  }

  public static MeshManagerApi provideMeshManagerApi(AppModule instance, Context ctx) {
    // A null from the module method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMeshManagerApi(ctx));
  }
}
