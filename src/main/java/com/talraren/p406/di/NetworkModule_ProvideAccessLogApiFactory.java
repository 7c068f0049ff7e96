/*
 * Supplies AccessLogApi to the object graph: each get takes a Retrofit from the stored provider
 * and hands it, with the held NetworkModule, to the module's provideAccessLogApi.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.api.AccessLogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccessLogApiFactory implements Factory<AccessLogApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccessLogApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessLogApi get() {
    // Whether each call gets a fresh Retrofit depends on how the provider is scoped.
    return provideAccessLogApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccessLogApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccessLogApiFactory(module, retrofitProvider);
  }

  public static AccessLogApi provideAccessLogApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null API never reaches a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessLogApi(retrofit));
  }
}
