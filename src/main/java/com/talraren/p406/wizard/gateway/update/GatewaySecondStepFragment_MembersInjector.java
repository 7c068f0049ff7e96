/*
 * Fills the injected fields of a GatewaySecondStepFragment in the update flow for Dagger. One
 * Provider is held per field. injectMembers pulls a value from each and assigns it. The three
 * base-class fields (firmware info, mesh repository, MeshManagerApi) go first through
 * WizardBaseFragment_MembersInjector, then the scanner viewmodel, the GatewayBleMeshManager and
 * the Android injector. Whether get() hands out a fresh or a shared object depends on each
 * Provider. The static inject methods set a single field each and can be used apart from
 * injectMembers.
 */
package com.talraren.p406.wizard.gateway.update;

import com.talraren.p406.ble.GatewayBleMeshManager;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GatewaySecondStepFragment_MembersInjector implements MembersInjector<GatewaySecondStepFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  /**
   * This step receives a GatewayBleMeshManager rather than a provisioner viewmodel.
   */
  private final Provider<GatewayBleMeshManager> gwBleMeshManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewaySecondStepFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayBleMeshManager> gwBleMeshManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.gwBleMeshManagerProvider = gwBleMeshManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static entry point that is the same as calling the constructor.
   */
  public static MembersInjector<GatewaySecondStepFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayBleMeshManager> gwBleMeshManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GatewaySecondStepFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, gwBleMeshManagerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewaySecondStepFragment instance) {
    // Base-class fields come first, then the subclass fields. A value is fetched from its Provider
    // only at the point where it is assigned.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectGwBleMeshManager(instance, gwBleMeshManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly without a null check, so that field must be visible from this
   * package.
   */
  public static void injectScannerViewModel(GatewaySecondStepFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectGwBleMeshManager(GatewaySecondStepFragment instance,
      GatewayBleMeshManager gwBleMeshManager) {
    // The manager lands in the fragment's gwBleMeshManager field.
    instance.gwBleMeshManager = gwBleMeshManager;
  }

  public static void injectAndroidInjector(GatewaySecondStepFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The Android injector is assigned last in injectMembers.
    instance.androidInjector = androidInjector;
  }
}
