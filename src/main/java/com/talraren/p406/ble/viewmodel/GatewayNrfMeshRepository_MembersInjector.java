/*
 * Fills the two dependency fields of an existing GatewayNrfMeshRepository through Dagger's
 * MembersInjector contract. The providers are stored when the injector is built. Each
 * injectMembers call then asks each provider for a value and writes it straight into the target's
 * field.
 */
package com.talraren.p406.ble.viewmodel;

import com.talraren.p406.ble.BleMeshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GatewayNrfMeshRepository_MembersInjector implements MembersInjector<GatewayNrfMeshRepository> {
  /**
   * Queried on every injectMembers call, not when the injector is constructed.
   */
  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<BleMeshManager> mBleMeshManagerProvider;

  public GatewayNrfMeshRepository_MembersInjector(Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<BleMeshManager> mBleMeshManagerProvider) {
    // Stored without checks, so a null provider only fails once injectMembers runs.
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.mBleMeshManagerProvider = mBleMeshManagerProvider;
  }

  public static MembersInjector<GatewayNrfMeshRepository> create(
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<BleMeshManager> mBleMeshManagerProvider) {
    return new GatewayNrfMeshRepository_MembersInjector(mMeshManagerApiProvider, mBleMeshManagerProvider);
  }

  @Override
  public void injectMembers(GatewayNrfMeshRepository instance) {
    // The mesh API is set before the BLE manager, and both fields are overwritten.
    injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectMBleMeshManager(instance, mBleMeshManagerProvider.get());
  }

  /**
   * Public static, so one field can be set without building an injector.
   */
  public static void injectMMeshManagerApi(GatewayNrfMeshRepository instance,
      MeshManagerApi mMeshManagerApi) {
    instance.mMeshManagerApi = mMeshManagerApi;
  }

  public static void injectMBleMeshManager(GatewayNrfMeshRepository instance,
      BleMeshManager mBleMeshManager) {
    instance.mBleMeshManager = mBleMeshManager;
  }
}
