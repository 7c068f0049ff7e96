/*
 * Dagger members injector that fills six fields of a GatewayRxTxConfigurationFragment from six
 * providers held since construction. injectMembers first sets the three fields inherited from the
 * wizard base fragment through WizardBaseFragment_MembersInjector's static setters. It then sets
 * the fragment's own scannerViewModel, meshViewModel and androidInjector through the static
 * setters here. Those setters assign fields directly and can be called alone with ready values.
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

public final class GatewayRxTxConfigurationFragment_MembersInjector implements MembersInjector<GatewayRxTxConfigurationFragment> {
  /**
   * There is one provider per injected field. The first three serve fields declared in the wizard
   * base fragment rather than in this fragment.
   */
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewayRxTxConfigurationFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<GatewayRxTxConfigurationFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    // Forwards the six providers unchanged in constructor order. Nothing is resolved until
    // injectMembers runs.
    return new GatewayRxTxConfigurationFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, meshViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewayRxTxConfigurationFragment instance) {
    // Base-class fields are written before the subclass fields, so the inherited firmware, mesh
    // repository and mesh API references are in place before the fragment's own fields are set.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // Each get() runs on this call, so whether these view models are shared with other screens
    // depends on the provider bindings, not on this class.
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    // The dispatching injector is written last, after both view model fields.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectScannerViewModel(GatewayRxTxConfigurationFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectMeshViewModel(GatewayRxTxConfigurationFragment instance,
      GatewayProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectAndroidInjector(GatewayRxTxConfigurationFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This writes the fragment's field from outside the class, which is why androidInjector cannot
    // be private.
    instance.androidInjector = androidInjector;
  }
}
