/*
 * Produces a second Retrofit binding through the module's provideRetrofitForCheckUpdates, taking
 * the same OkHttpClient and JSON inputs as the provideRetrofit factory. The two factories differ
 * only in the module method they call; which client each receives is set by the provider passed to
 * create.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.JSON;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitForCheckUpdatesFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<JSON> jsonProvider;

  public NetworkModule_ProvideRetrofitForCheckUpdatesFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<JSON> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are consulted on every get, client first, then JSON.
    return provideRetrofitForCheckUpdates(module, okHttpClientProvider.get(), jsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitForCheckUpdatesFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<JSON> jsonProvider) {
    return new NetworkModule_ProvideRetrofitForCheckUpdatesFactory(module, okHttpClientProvider, jsonProvider);
  }

  public static Retrofit provideRetrofitForCheckUpdates(NetworkModule instance,
      OkHttpClient okHttpClient, JSON json) {
    // Null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForCheckUpdates(okHttpClient, json));
  }
}
