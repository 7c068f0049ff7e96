/*
 * Builds a FirmwareInfo for Dagger by resolving a Context from ctxProvider and passing it to
 * AppModule.firmwareInfo. No instance is kept here, so each get() asks the module for a new
 * result.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.utils.FirmwareInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_FirmwareInfoFactory implements Factory<FirmwareInfo> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_FirmwareInfoFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public FirmwareInfo get() {
    return firmwareInfo(module, ctxProvider.get());
  }

  public static AppModule_FirmwareInfoFactory create(AppModule module, Provider<Context> ctxProvider) {
    return new AppModule_FirmwareInfoFactory(module, ctxProvider);
  }

  /**
   * This static entry point skips the provider. A null return from the module is turned into a
   * NullPointerException.
   */
  public static FirmwareInfo firmwareInfo(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.firmwareInfo(ctx));
  }
}
