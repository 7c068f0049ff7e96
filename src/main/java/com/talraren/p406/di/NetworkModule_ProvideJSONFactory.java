/*
 * Binds the JSON helper returned by the module's provideJSON, the type also taken by the HTTP
 * client and Retrofit factories in this package.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.JSON;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideJSONFactory implements Factory<JSON> {
  private final NetworkModule module;

  public NetworkModule_ProvideJSONFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JSON get() {
    return provideJSON(module);
  }

  public static NetworkModule_ProvideJSONFactory create(NetworkModule module) {
    return new NetworkModule_ProvideJSONFactory(module);
  }

  public static JSON provideJSON(NetworkModule instance) {
    // Null from provideJSON raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJSON());
  }
}
