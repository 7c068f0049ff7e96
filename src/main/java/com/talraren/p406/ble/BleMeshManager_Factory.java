/*
 * Creates BleMeshManager instances for dependency injection by pulling a Context from the given
 * Provider each time get() is called.
 */
package com.talraren.p406.ble;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleMeshManager_Factory implements Factory<BleMeshManager> {
  private final Provider<Context> contextProvider;

  public BleMeshManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BleMeshManager get() {
    // Each call builds a new manager, so no instance is shared between injections.
    return newInstance(contextProvider.get());
  }

  public static BleMeshManager_Factory create(Provider<Context> contextProvider) {
    return new BleMeshManager_Factory(contextProvider);
  }

  public static BleMeshManager newInstance(Context context) {
    return new BleMeshManager(context);
  }
}
