/*
 * Fills the injected fields of a GatewayRxTxConfigurationFragment in the upgrade flow for Dagger.
 * The constructor keeps one Provider per field. injectMembers calls get() on each and writes the
 * result. It handles firmware info, mesh repository and MeshManagerApi first through
 * WizardBaseFragment_MembersInjector, then the scanner viewmodel, provisioner viewmodel and
 * Android injector. Whether get() hands out a fresh or a shared object is up to each Provider.
 * Each static inject method assigns a single field and can be called on its own.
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

public final class GatewayRxTxConfigurationFragment_MembersInjector implements MembersInjector<GatewayRxTxConfigurationFragment> {
  /**
   * Holding Providers instead of values means every injectMembers call fetches its values at that
   * time.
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
   * Static factory with the same effect as the constructor.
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
    // The base-class fields are written before the subclass fields, and the fragment has none of
    // them until this runs.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Direct field assignment with no null check, so that field must be visible from this package.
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
    // Assigned last in injectMembers, after both viewmodels.
    instance.androidInjector = androidInjector;
  }
}
