/*
 * Supplies a DeviceRepository to Dagger. get() resolves the Application from appProvider and
 * forwards it to AppModule.provideDeviceRepository. The factory keeps no repository, so whether
 * callers share one instance is up to the module method.
 */
package com.talraren.p406.di;

import android.app.Application;

import com.talraren.p406.data.repository.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDeviceRepositoryFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module, appProvider.get());
  }

  public static AppModule_ProvideDeviceRepositoryFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDeviceRepositoryFactory(module, appProvider);
  }

  /**
   * Callers holding an Application can invoke this directly. A null repository from the module
   * fails with a NullPointerException.
   */
  public static DeviceRepository provideDeviceRepository(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(app));
  }
}
