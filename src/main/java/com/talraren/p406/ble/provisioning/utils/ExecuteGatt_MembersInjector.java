/*
 * Dagger members injector that fills the mBleMeshManager field of an existing ExecuteGatt with a
 * GatewayBleMeshManager taken from a provider.
 */
package com.talraren.p406.ble.provisioning.utils;

import com.talraren.p406.ble.GatewayBleMeshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExecuteGatt_MembersInjector implements MembersInjector<ExecuteGatt> {
  private final Provider<GatewayBleMeshManager> mBleMeshManagerProvider;

  public ExecuteGatt_MembersInjector(Provider<GatewayBleMeshManager> mBleMeshManagerProvider) {
    this.mBleMeshManagerProvider = mBleMeshManagerProvider;
  }

  public static MembersInjector<ExecuteGatt> create(
      Provider<GatewayBleMeshManager> mBleMeshManagerProvider) {
    return new ExecuteGatt_MembersInjector(mBleMeshManagerProvider);
  }

  @Override
  public void injectMembers(ExecuteGatt instance) {
    // The provider is asked on every call, so each injected instance gets whatever object the
    // provider returns at that moment.
    injectMBleMeshManager(instance, mBleMeshManagerProvider.get());
  }

  public static void injectMBleMeshManager(ExecuteGatt instance,
      GatewayBleMeshManager mBleMeshManager) {
    // The field is written directly, so mBleMeshManager must stay visible to this package in
    // ExecuteGatt for this to compile.
    instance.mBleMeshManager = mBleMeshManager;
  }
}
