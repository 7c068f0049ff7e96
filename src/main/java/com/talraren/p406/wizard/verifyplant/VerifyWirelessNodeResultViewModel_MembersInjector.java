/*
 * Sets two fields on a VerifyWirelessNodeResultViewModel: a WorkManager and a MeshManagerApi.
 * injectMembers asks each stored provider once per call, in that order, and writes each value
 * through its own public static setter. Those setters can also be called alone to set one field
 * without the other.
 */
package com.talraren.p406.wizard.verifyplant;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class VerifyWirelessNodeResultViewModel_MembersInjector implements MembersInjector<VerifyWirelessNodeResultViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  public VerifyWirelessNodeResultViewModel_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<MeshManagerApi> meshManagerApiProvider) {
    this.workManagerProvider = workManagerProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
  }

  public static MembersInjector<VerifyWirelessNodeResultViewModel> create(
      Provider<WorkManager> workManagerProvider, Provider<MeshManagerApi> meshManagerApiProvider) {
    return new VerifyWirelessNodeResultViewModel_MembersInjector(workManagerProvider, meshManagerApiProvider);
  }

  @Override
  public void injectMembers(VerifyWirelessNodeResultViewModel instance) {
    // workManager is written before meshManagerApi. If the second provider throws, the instance
    // keeps the new workManager and the old meshManagerApi.
    injectWorkManager(instance, workManagerProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
  }

  public static void injectWorkManager(VerifyWirelessNodeResultViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * Direct field write with no null check, which replaces any earlier value.
   */
  public static void injectMeshManagerApi(VerifyWirelessNodeResultViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }
}
