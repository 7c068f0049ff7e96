/*
 * Gives Dagger a ScannerRepository produced by AppModule.provideScannerRepository from a Context
 * fetched through ctxProvider when get() runs.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.viewmodel.ScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScannerRepositoryFactory implements Factory<ScannerRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideScannerRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ScannerRepository get() {
    // This class stores no ScannerRepository between calls, so each get() reaches the module again
    // with a newly resolved Context.
    return provideScannerRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideScannerRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideScannerRepositoryFactory(module, ctxProvider);
  }

  public static ScannerRepository provideScannerRepository(AppModule instance, Context ctx) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScannerRepository(ctx));
  }
}
