/*
 * Fills the injectable fields of a VerifyPlantProgressFragment after the fragment has been
 * constructed. Six providers are stored when the injector is built. injectMembers calls get() on
 * each provider once per call and writes each value into the instance. The first three values go
 * through WizardBaseFragment_MembersInjector's static helpers, so the base-class fields are
 * written by the same code the other wizard fragment injectors use. The last three go through this
 * class's own public static setters. No value is kept in the injector, so every injectMembers call
 * asks the providers again.
 */
package com.talraren.p406.wizard.verifyplant;

import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class VerifyPlantProgressFragment_MembersInjector implements MembersInjector<VerifyPlantProgressFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public VerifyPlantProgressFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Every provider has a distinct
   * type, so passing arguments in the wrong order fails to compile rather than mixing up the
   * values.
   */
  public static MembersInjector<VerifyPlantProgressFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new VerifyPlantProgressFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, meshViewModelProvider, scannerViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(VerifyPlantProgressFragment instance) {
    // The base-class fields are written first, then the subclass fields. Code that reads any of
    // the six fields after injectMembers returns sees all of them set, and a provider that throws
    // leaves the later fields unset.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package. There is no null
   * check, and any earlier value is overwritten.
   */
  public static void injectMeshViewModel(VerifyPlantProgressFragment instance,
      GatewayProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectScannerViewModel(VerifyPlantProgressFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  /**
   * Other injectors can call these setters to set a single field without building an injector.
   */
  public static void injectAndroidInjector(VerifyPlantProgressFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
