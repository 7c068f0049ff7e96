/*
 * Exposes the module's provideHttpClientBuilder as a binding for OkHttpClient.Builder, with no
 * inputs besides the module itself.
 */
package com.talraren.p406.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpClientBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each get calls the module method again, so whether callers share one builder is decided by
    // the module method and any scoping, not here.
    return provideHttpClientBuilder(module);
  }

  public static NetworkModule_ProvideHttpClientBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideHttpClientBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientBuilder());
  }
}
