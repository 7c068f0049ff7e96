/*
 * Makes RegistrationApi injectable: each get resolves a Retrofit through the provider and
 * delegates creation to the module's provideRegistrationApi.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.api.RegistrationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRegistrationApiFactory implements Factory<RegistrationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRegistrationApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationApi get() {
    return provideRegistrationApi(module, retrofitProvider.get());
  }

  /**
   * The static create and the public constructor do the same wiring; neither touches the provider
   * until get.
   */
  public static NetworkModule_ProvideRegistrationApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRegistrationApiFactory(module, retrofitProvider);
  }

  public static RegistrationApi provideRegistrationApi(NetworkModule instance, Retrofit retrofit) {
    // The checkNotNullFromProvides call turns a null result from the module into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationApi(retrofit));
  }
}
