/*
 * Fills the injectable fields of a GatewaySecondStepFragment from six Providers handed in at
 * construction. injectMembers asks each provider for one value. It passes the firmware info, mesh
 * repository and mesh manager API to the static setters of WizardBaseFragment_MembersInjector,
 * which write fields typed on WizardBaseFragment, so the fragment must be a WizardBaseFragment. It
 * then sets the scanner view model, gateway provisioner view model and Android injector through
 * this class's own static setters. The providers are asked again on every injectMembers call, so
 * whether two fragments share an object depends only on each provider.
 */
package com.talraren.p406.wizard.gateway.wifi;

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
  /**
   * Providers are stored unresolved; get() is called only inside injectMembers, so no dependency
   * is obtained until a fragment is injected.
   */
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> gwProvisionerViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewaySecondStepFragment_MembersInjector(
      Provider<FirmwareInfo> fwInfoProvider,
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
   * Static factory that only forwards to the constructor; both ways of building the injector give
   * the same result.
   */
  public static MembersInjector<GatewaySecondStepFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> gwProvisionerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GatewaySecondStepFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, gwProvisionerViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewaySecondStepFragment instance) {
    // Base-class fields are set first, in the same order
    // WizardBaseFragment_MembersInjector.injectMembers uses, then the subclass fields; if a
    // provider throws, every field after it stays unset.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectGwProvisionerViewModel(instance, gwProvisionerViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectScannerViewModel(GatewaySecondStepFragment instance,
      ScannerViewModel scannerViewModel) {
    // Plain field assignment, so a null argument is stored as is and the field cannot be private.
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectGwProvisionerViewModel(GatewaySecondStepFragment instance,
      GatewayProvisionerViewModel gwProvisionerViewModel) {
    instance.gwProvisionerViewModel = gwProvisionerViewModel;
  }

  public static void injectAndroidInjector(GatewaySecondStepFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
