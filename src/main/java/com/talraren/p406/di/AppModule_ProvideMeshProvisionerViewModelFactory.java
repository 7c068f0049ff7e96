/*
 * Supplies MeshProvisionerViewModel to Dagger through AppModule.provideMeshProvisionerViewModel,
 * passing the Context that ctxProvider returns at the moment get() is called.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMeshProvisionerViewModelFactory implements Factory<MeshProvisionerViewModel> {
  /**
   * Kept so get() can call the module's instance method; the static helper takes the module as an
   * explicit argument instead.
   */
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideMeshProvisionerViewModelFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MeshProvisionerViewModel get() {
    return provideMeshProvisionerViewModel(module, ctxProvider.get());
  }

  public static AppModule_ProvideMeshProvisionerViewModelFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideMeshProvisionerViewModelFactory(module, ctxProvider);
  }

  public static MeshProvisionerViewModel provideMeshProvisionerViewModel(AppModule instance,
      Context ctx) {
    // The null check makes a null view model fail at once with NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMeshProvisionerViewModel(ctx));
  }
}
