/*
 * Fills the dependency fields of the fragment that verifies the gateway's wifi connection, using
 * six providers captured at construction. injectMembers takes one value from each provider. The
 * firmware info, mesh repository and mesh manager API go through the wizard base fragment's
 * injector. The scanner view model, the provisioner view model and the dispatching Android
 * injector are written straight into fields the fragment declares. Unlike the third-step fragment,
 * this one's meshViewModel field receives a gateway provisioner view model, not a mesh provisioner
 * view model.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GatewayWifiVerifyConnectionFragment_MembersInjector implements MembersInjector<GatewayWifiVerifyConnectionFragment> {
  // Providers are kept instead of values, so each injectMembers call obtains its values again
  // through get().
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Here the scanner provider comes before the mesh provider, the reverse of the third-step
  // fragment's injector. The two provider types differ, so swapping the arguments does not
  // compile.
  public GatewayWifiVerifyConnectionFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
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

  public static MembersInjector<GatewayWifiVerifyConnectionFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GatewayWifiVerifyConnectionFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, meshViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewayWifiVerifyConnectionFragment instance) {
    // Fields declared on the wizard base fragment are routed through that class's injector, which
    // holds their setters.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // The fragment-level fields are assigned after the inherited ones, by direct writes that need
    // package visibility.
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectScannerViewModel(GatewayWifiVerifyConnectionFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  // The field is named meshViewModel, but it takes the gateway provisioner view model type.
  public static void injectMeshViewModel(GatewayWifiVerifyConnectionFragment instance,
      GatewayProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  // Stores the argument directly, with no null check.
  public static void injectAndroidInjector(GatewayWifiVerifyConnectionFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
