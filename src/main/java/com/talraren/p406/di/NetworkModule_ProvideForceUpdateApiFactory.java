/*
 * Produces ForceUpdateApi for the graph by fetching a Retrofit from its provider and passing it to
 * the module's provideForceUpdateApi; the static method performs the same step for a caller that
 * already holds both arguments.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.api.ForceUpdateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideForceUpdateApiFactory implements Factory<ForceUpdateApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideForceUpdateApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForceUpdateApi get() {
    return provideForceUpdateApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideForceUpdateApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideForceUpdateApiFactory(module, retrofitProvider);
  }

  public static ForceUpdateApi provideForceUpdateApi(NetworkModule instance, Retrofit retrofit) {
    // The module must not return null: checkNotNullFromProvides throws NullPointerException in
    // that case.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdateApi(retrofit));
  }
}
