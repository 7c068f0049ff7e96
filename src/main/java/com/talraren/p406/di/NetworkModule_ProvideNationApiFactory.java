/*
 * Provides NationsApi by handing a Retrofit from the stored provider to the module's
 * provideNationApi, so the API is built on whichever Retrofit that provider supplies.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.api.NationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNationApiFactory implements Factory<NationsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNationApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NationsApi get() {
    // The Retrofit is fetched only when get runs, not in the constructor, so building the factory
    // does not create a Retrofit.
    return provideNationApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNationApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNationApiFactory(module, retrofitProvider);
  }

  public static NationsApi provideNationApi(NetworkModule instance, Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNationApi(retrofit));
  }
}
