/*
 * Sets three fields of a SynchCardsViewModel from providers fixed at construction: the mesh API,
 * the device message manager and the WorkManager. injectMembers calls get() once on each provider
 * and passes the result to a public static helper that only writes the field. A component can use
 * these helpers to set one field without building the injector. No
 * WizardDialogBaseFragment_MembersInjector call is made here, so only these three fields are
 * touched.
 */
package com.talraren.p406.wizard.devices.cards;

import androidx.work.WorkManager;

import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class SynchCardsViewModel_MembersInjector implements MembersInjector<SynchCardsViewModel> {
  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public SynchCardsViewModel_MembersInjector(Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<SynchCardsViewModel> create(
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new SynchCardsViewModel_MembersInjector(meshManagerApiProvider, deviceMessageManagerProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(SynchCardsViewModel instance) {
    // Nothing rolls back earlier writes. If one get() throws, the fields after it stay unset for
    // this call.
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectMeshManagerApi(SynchCardsViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectDeviceMessageManager(SynchCardsViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    instance.deviceMessageManager = deviceMessageManager;
  }

  public static void injectWorkManager(SynchCardsViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
