/*
 * Fills the mesh API and BLE manager fields of an existing NrfMeshRepository. Both providers are
 * held from construction. injectMembers asks each provider for a value in turn and assigns it
 * straight into the matching field.
 */
package com.talraren.p406.ble.viewmodel;

import com.talraren.p406.ble.BleMeshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class NrfMeshRepository_MembersInjector implements MembersInjector<NrfMeshRepository> {
  /**
   * Read on each injectMembers call rather than cached here.
   */
  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<BleMeshManager> mBleMeshManagerProvider;

  public NrfMeshRepository_MembersInjector(Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<BleMeshManager> mBleMeshManagerProvider) {
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.mBleMeshManagerProvider = mBleMeshManagerProvider;
  }

  public static MembersInjector<NrfMeshRepository> create(
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<BleMeshManager> mBleMeshManagerProvider) {
    return new NrfMeshRepository_MembersInjector(mMeshManagerApiProvider, mBleMeshManagerProvider);
  }

  @Override
  public void injectMembers(NrfMeshRepository instance) {
    // The mesh API is set first, then the BLE manager. If the first get throws, neither field is
    // changed.
    injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectMBleMeshManager(instance, mBleMeshManagerProvider.get());
  }

  public static void injectMMeshManagerApi(NrfMeshRepository instance,
      MeshManagerApi mMeshManagerApi) {
    instance.mMeshManagerApi = mMeshManagerApi;
  }

  /**
   * Public static, so code can set just this field without an injector.
   */
  public static void injectMBleMeshManager(NrfMeshRepository instance,
      BleMeshManager mBleMeshManager) {
    instance.mBleMeshManager = mBleMeshManager;
  }
}
