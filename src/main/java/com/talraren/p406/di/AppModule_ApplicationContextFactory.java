/*
 * Supplies a Context to Dagger by passing the Application from appProvider into
 * AppModule.applicationContext. get() resolves the Application on each call and caches nothing, so
 * every call reaches the module method again.
 */
package com.talraren.p406.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ApplicationContextFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return applicationContext(module, appProvider.get());
  }

  public static AppModule_ApplicationContextFactory create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ApplicationContextFactory(module, appProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * no null Context reaches a consumer.
   */
  public static Context applicationContext(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.applicationContext(app));
  }
}
