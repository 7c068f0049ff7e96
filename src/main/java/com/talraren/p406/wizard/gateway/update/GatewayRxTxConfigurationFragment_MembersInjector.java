/*
 * Fills the injected fields of a GatewayRxTxConfigurationFragment for Dagger. The constructor
 * stores one Provider per field. injectMembers asks each Provider for a value and assigns it. It
 * sets the firmware info, mesh repository and MeshManagerApi first, through
 * WizardBaseFragment_MembersInjector, then the fragment's own scanner viewmodel, provisioner
 * viewmodel and Android injector. Whether get() hands out a fresh or a shared object depends on
 * each Provider. The static inject methods each write one field and can be called on their own.
 */
package com.talraren.p406.wizard.gateway.update;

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
   * Providers are kept rather than values, so every injectMembers call fetches its values at that
   * moment instead of at construction.
   */
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewayRxTxConfigurationFragment_MembersInjector(
      Provider<FirmwareInfo> fwInfoProvider,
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

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static MembersInjector<GatewayRxTxConfigurationFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GatewayRxTxConfigurationFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, meshViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(GatewayRxTxConfigurationFragment instance) {
    // The base-class fields are written before the subclass fields. None of them is set until this
    // method runs, so the fragment cannot use them before injection.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so that field must be visible from this package. No null check is
   * made.
   */
  public static void injectScannerViewModel(GatewayRxTxConfigurationFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectMeshViewModel(GatewayRxTxConfigurationFragment instance,
      GatewayProvisionerViewModel meshViewModel) {
    // The provisioner viewmodel is stored in the fragment's meshViewModel field.
    instance.meshViewModel = meshViewModel;
  }

  public static void injectAndroidInjector(GatewayRxTxConfigurationFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This one is written last in injectMembers, after all the viewmodels.
    instance.androidInjector = androidInjector;
  }
}
