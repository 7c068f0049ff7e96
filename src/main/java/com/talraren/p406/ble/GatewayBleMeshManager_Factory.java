/*
 * Dagger factory that builds GatewayBleMeshManager objects. get() takes a Context from the held
 * provider and hands it to newInstance, which calls the constructor, so each get() call produces a
 * new manager.
 */
package com.talraren.p406.ble;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatewayBleMeshManager_Factory implements Factory<GatewayBleMeshManager> {
  private final Provider<Context> contextProvider;

  public GatewayBleMeshManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GatewayBleMeshManager get() {
    return newInstance(contextProvider.get());
  }

  public static GatewayBleMeshManager_Factory create(Provider<Context> contextProvider) {
    return new GatewayBleMeshManager_Factory(contextProvider);
  }

  public static GatewayBleMeshManager newInstance(Context context) {
    return new GatewayBleMeshManager(context);
  }
}
