/*
 * Supplies a ConfigurationStepsRepository to Dagger. get() resolves a Context from ctxProvider and
 * passes it to AppModule.provideConfigurationStepsRepository. The result is returned without being
 * cached, so repeated requests for the repository each go back through the module method.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.ConfigurationStepsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigurationStepsRepositoryFactory implements Factory<ConfigurationStepsRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideConfigurationStepsRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ConfigurationStepsRepository get() {
    return provideConfigurationStepsRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideConfigurationStepsRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideConfigurationStepsRepositoryFactory(module, ctxProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module yields null. A consumer
   * therefore never receives a missing repository.
   */
  public static ConfigurationStepsRepository provideConfigurationStepsRepository(AppModule instance,
      Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationStepsRepository(ctx));
  }
}
