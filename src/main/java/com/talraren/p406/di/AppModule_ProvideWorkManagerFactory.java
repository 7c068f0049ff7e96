/*
 * Puts the androidx WorkManager into the Dagger graph, obtained through
 * AppModule.provideWorkManager with a Context taken from ctxProvider at call time.
 */
package com.talraren.p406.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideWorkManagerFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is looked up on each get(), and the module method is called again each time.
    return provideWorkManager(module, ctxProvider.get());
  }

  public static AppModule_ProvideWorkManagerFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideWorkManagerFactory(module, ctxProvider);
  }

  public static WorkManager provideWorkManager(AppModule instance, Context ctx) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(ctx));
  }
}
