/*
 * Builds a Retrofit, the type the API factories in this package consume, from an OkHttpClient and
 * a JSON that are both taken from providers on each get and passed to the module's
 * provideRetrofit.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.JSON;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<JSON> jsonProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<JSON> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the JSON because arguments are evaluated left to right.
    return provideRetrofit(module, okHttpClientProvider.get(), jsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<JSON> jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      JSON json) {
    // A null Retrofit from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, json));
  }
}
