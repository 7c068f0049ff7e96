/*
 * Provides the OkHttpClient returned by the module's provideForceUpdateHttpClient, which takes no
 * other dependency, so this factory holds only the module.
 */
package com.talraren.p406.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideForceUpdateHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideForceUpdateHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // The module method is called anew on each get.
    return provideForceUpdateHttpClient(module);
  }

  public static NetworkModule_ProvideForceUpdateHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideForceUpdateHttpClientFactory(module);
  }

  public static OkHttpClient provideForceUpdateHttpClient(NetworkModule instance) {
    // Null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdateHttpClient());
  }
}
