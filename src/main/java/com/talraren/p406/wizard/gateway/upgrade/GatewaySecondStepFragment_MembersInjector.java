/*
 * Fills the injected fields of a GatewaySecondStepFragment in the upgrade flow for Dagger. One
 * Provider is stored per field. injectMembers fetches each value and assigns it, starting with
 * firmware info, mesh repository and MeshManagerApi through WizardBaseFragment_MembersInjector. It
 * then sets the scanner viewmodel, the GatewayProvisionerViewModel and the Android injector.
 * Unlike its counterpart in the update flow, this step receives a provisioner viewmodel rather
 * than a BLE mesh manager. Whether get() hands out a fresh or a shared object depends on each
 * Provider. The static inject methods each write one field and can run on their own.
 */
package com.talraren.p406.wizard.gateway.upgrade;

import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel;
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
   * Supplies the provisioner viewmodel stored in the fragment's gwProvisionerViewModel field.
   */
  private final Provider<GatewayProvisionerViewModel> gwProvisionerViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewaySecondStepFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> gwProvisionerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.gwProvisionerViewModelProvider = gwProvisionerViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static MembersInjector<GatewaySecondStepFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> gwProvisionerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GatewaySecondStepFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, gwProvisionerViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewaySecondStepFragment instance) {
    // Base-class fields are set before the subclass fields. Each value is fetched from its
    // Provider only when it is assigned.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectGwProvisionerViewModel(instance, gwProvisionerViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so that field must be visible from this package.
   */
  public static void injectScannerViewModel(GatewaySecondStepFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectGwProvisionerViewModel(GatewaySecondStepFragment instance,
      GatewayProvisionerViewModel gwProvisionerViewModel) {
    instance.gwProvisionerViewModel = gwProvisionerViewModel;
  }

  public static void injectAndroidInjector(GatewaySecondStepFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The Android injector is written last in injectMembers.
    instance.androidInjector = androidInjector;
  }
}
