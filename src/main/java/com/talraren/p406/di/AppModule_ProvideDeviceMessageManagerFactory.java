/*
 * Supplies a DeviceMessageManager to Dagger. Unlike the Context-based factories, it resolves an
 * Application from appProvider and passes that to AppModule.provideDeviceMessageManager. Nothing
 * is cached, so each get() reaches the module method again.
 */
package com.talraren.p406.di;

import android.app.Application;

import com.talraren.p406.utils.DeviceMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceMessageManagerFactory implements Factory<DeviceMessageManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDeviceMessageManagerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DeviceMessageManager get() {
    return provideDeviceMessageManager(module, appProvider.get());
  }

  public static AppModule_ProvideDeviceMessageManagerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDeviceMessageManagerFactory(module, appProvider);
  }

  /**
   * The module receives the Application object itself. A null return is converted into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static DeviceMessageManager provideDeviceMessageManager(AppModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceMessageManager(app));
  }
}
