/*
 * Supplies an existing MeshFirmwareViewModel with its firmware mesh manager. The provider passed
 * in is kept, and every injectMembers call fetches a value from it and writes that value into the
 * target's field.
 */
package com.talraren.p406.ble.viewmodel;

import com.talraren.p406.ble.BleFirmwareMeshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeshFirmwareViewModel_MembersInjector implements MembersInjector<MeshFirmwareViewModel> {
  private final Provider<BleFirmwareMeshManager> bleFirmwareMeshManagerProvider;

  public MeshFirmwareViewModel_MembersInjector(
      Provider<BleFirmwareMeshManager> bleFirmwareMeshManagerProvider) {
    // Stored unchecked, so a null provider only fails when injectMembers is called.
    this.bleFirmwareMeshManagerProvider = bleFirmwareMeshManagerProvider;
  }

  public static MembersInjector<MeshFirmwareViewModel> create(
      Provider<BleFirmwareMeshManager> bleFirmwareMeshManagerProvider) {
    return new MeshFirmwareViewModel_MembersInjector(bleFirmwareMeshManagerProvider);
  }

  @Override
  public void injectMembers(MeshFirmwareViewModel instance) {
    injectBleFirmwareMeshManager(instance, bleFirmwareMeshManagerProvider.get());
  }

  public static void injectBleFirmwareMeshManager(MeshFirmwareViewModel instance,
      BleFirmwareMeshManager bleFirmwareMeshManager) {
    // This is a direct field write, so the target field must be visible within this package.
    instance.bleFirmwareMeshManager = bleFirmwareMeshManager;
  }
}
