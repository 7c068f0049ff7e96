/*
 * Supplies a PreferencesRepository to Dagger. get() resolves the Context provider and passes the
 * result to AppModule.preferences. The result is not cached, so repeated get() calls each run the
 * module method.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PreferencesFactory implements Factory<PreferencesRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_PreferencesFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PreferencesRepository get() {
    return preferences(module, ctxProvider.get());
  }

  public static AppModule_PreferencesFactory create(AppModule module, Provider<Context> ctxProvider) {
    return new AppModule_PreferencesFactory(module, ctxProvider);
  }

  /**
   * Callers that already hold a Context can use this directly. A null return from
   * AppModule.preferences fails here with a NullPointerException.
   */
  public static PreferencesRepository preferences(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.preferences(ctx));
  }
}
