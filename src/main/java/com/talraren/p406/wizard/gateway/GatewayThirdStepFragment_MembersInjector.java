/*
 * Fills the dependency fields of the gateway wizard's third-step fragment from six providers
 * captured at construction. injectMembers takes one value from each provider. It first sets the
 * firmware info, mesh repository and mesh manager API through the wizard base fragment's injector.
 * It then writes the mesh provisioner view model, scanner view model and dispatching Android
 * injector straight into fields the fragment declares itself. Fields read before injectMembers has
 * run hold no injected value.
 */
package com.talraren.p406.wizard.gateway;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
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
public final class GatewayThirdStepFragment_MembersInjector implements MembersInjector<GatewayThirdStepFragment> {
  // The providers are stored instead of their values, so get() is called again on every
  // injectMembers call.
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewayThirdStepFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  // Static entry point that does the same as the constructor and takes the providers in the same
  // order.
  public static MembersInjector<GatewayThirdStepFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GatewayThirdStepFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, meshViewModelProvider, scannerViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewayThirdStepFragment instance) {
    // These three fields are declared on the wizard base fragment, so they are set through that
    // class's injector rather than here.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // The fragment's own fields are set after the inherited ones. Direct assignment needs them to
    // be visible to this same-package class, so they cannot be private.
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  // Public static setter that assigns one field without needing an injector instance. There is no
  // null check, so a null argument is stored as is.
  public static void injectMeshViewModel(GatewayThirdStepFragment instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectScannerViewModel(GatewayThirdStepFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  // The dispatching injector goes into the fragment, and the fragment can pass it on to its own
  // children.
  public static void injectAndroidInjector(GatewayThirdStepFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
