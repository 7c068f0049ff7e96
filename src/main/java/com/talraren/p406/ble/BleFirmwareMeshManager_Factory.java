/*
 * Builds BleFirmwareMeshManager instances for dependency injection. get asks the context provider
 * for a Context on every call and passes it to newInstance, so each call creates a new manager
 * unless the caller keeps one.
 */
package com.talraren.p406.ble;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleFirmwareMeshManager_Factory implements Factory<BleFirmwareMeshManager> {
  private final Provider<Context> contextProvider;

  public BleFirmwareMeshManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BleFirmwareMeshManager get() {
    return newInstance(contextProvider.get());
  }

  public static BleFirmwareMeshManager_Factory create(Provider<Context> contextProvider) {
    return new BleFirmwareMeshManager_Factory(contextProvider);
  }

  public static BleFirmwareMeshManager newInstance(Context context) {
    return new BleFirmwareMeshManager(context);
  }
}
