/*
 * Hands MeshFirmwareViewModel to Dagger by calling AppModule.provideMeshFiwmareViewModel with the
 * Context that ctxProvider yields when get() runs.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMeshFiwmareViewModelFactory implements Factory<MeshFirmwareViewModel> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideMeshFiwmareViewModelFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MeshFirmwareViewModel get() {
    // Each call resolves the Context from the provider and goes through the module again; this
    // class holds no built view model.
    return provideMeshFiwmareViewModel(module, ctxProvider.get());
  }

  public static AppModule_ProvideMeshFiwmareViewModelFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideMeshFiwmareViewModelFactory(module, ctxProvider);
  }

  public static MeshFirmwareViewModel provideMeshFiwmareViewModel(AppModule instance, Context ctx) {
    // Throws NullPointerException when the module returns null, since a provides binding may not
    // be null.
    return Preconditions.checkNotNullFromProvides(instance.provideMeshFiwmareViewModel(ctx));
  }
}
