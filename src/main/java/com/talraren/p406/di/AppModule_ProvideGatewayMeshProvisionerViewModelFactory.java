/*
 * Supplies GatewayProvisionerViewModel instances to Dagger by delegating to AppModule's
 * provideGatewayMeshProvisionerViewModel method. get() takes a Context from its provider at call
 * time, then goes through the static provide method, which rejects a null result.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGatewayMeshProvisionerViewModelFactory implements Factory<GatewayProvisionerViewModel> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideGatewayMeshProvisionerViewModelFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GatewayProvisionerViewModel get() {
    // The Context is fetched on each call rather than at construction, and nothing is kept here,
    // so every get() builds through the module again.
    return provideGatewayMeshProvisionerViewModel(module, ctxProvider.get());
  }

  public static AppModule_ProvideGatewayMeshProvisionerViewModelFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideGatewayMeshProvisionerViewModelFactory(module, ctxProvider);
  }

  public static GatewayProvisionerViewModel provideGatewayMeshProvisionerViewModel(
      AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayMeshProvisionerViewModel(ctx));
  }
}
