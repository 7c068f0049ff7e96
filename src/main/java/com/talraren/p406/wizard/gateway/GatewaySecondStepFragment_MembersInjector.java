/*
 * Dagger members injector that fills six fields of a GatewaySecondStepFragment from six providers
 * kept since construction. injectMembers first fills the three fields inherited from the wizard
 * base fragment through WizardBaseFragment_MembersInjector's static setters. It then fills the
 * fragment's own scannerViewModel, gwViewModel and androidInjector through the static setters
 * here. The provider type that feeds meshViewModel in the RxTx fragment injector feeds gwViewModel
 * here.
 */
package com.talraren.p406.wizard.gateway;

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
   * Supplies the GatewayProvisionerViewModel that ends up in the fragment's gwViewModel field.
   */
  private final Provider<GatewayProvisionerViewModel> gwViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewaySecondStepFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> gwViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.gwViewModelProvider = gwViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<GatewaySecondStepFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> gwViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    // Forwards the six providers unchanged to the constructor. Nothing is resolved until
    // injectMembers runs.
    return new GatewaySecondStepFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, gwViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewaySecondStepFragment instance) {
    // Inherited fields are written first, through the base class's injector, so the base part of
    // the fragment is complete before its own fields are set.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    // get() is called on every injection, so repeated injection may or may not yield a new view
    // model, depending on the binding.
    injectGwViewModel(instance, gwViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectScannerViewModel(GatewaySecondStepFragment instance,
      ScannerViewModel scannerViewModel) {
    // Each setter overwrites its field with the value passed in, including null if a caller passes
    // one.
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectGwViewModel(GatewaySecondStepFragment instance,
      GatewayProvisionerViewModel gwViewModel) {
    instance.gwViewModel = gwViewModel;
  }

  public static void injectAndroidInjector(GatewaySecondStepFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This is a direct write into the fragment, so the field needs package or wider visibility.
    instance.androidInjector = androidInjector;
  }
}
