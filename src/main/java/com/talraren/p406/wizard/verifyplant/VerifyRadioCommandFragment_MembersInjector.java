/*
 * Fills the six injectable fields of a VerifyRadioCommandFragment, drawing on three setter
 * sources. The three base-class fields go through WizardBaseFragment_MembersInjector.
 * androidInjector and scannerViewModel go through VerifyPlantScanFragment_MembersInjector's static
 * setters, which compiles only because VerifyRadioCommandFragment is a subtype of
 * VerifyPlantScanFragment. Only meshViewModel is set by this class's own setter, and it is written
 * last.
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

public final class VerifyRadioCommandFragment_MembersInjector implements MembersInjector<VerifyRadioCommandFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  /**
   * Parameter order matches VerifyPlantScanFragment_MembersInjector for the first five providers,
   * with meshViewModel added at the end. create passes the arguments in this same order.
   */
  public VerifyRadioCommandFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.meshViewModelProvider = meshViewModelProvider;
  }

  public static MembersInjector<VerifyRadioCommandFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayProvisionerViewModel> meshViewModelProvider) {
    return new VerifyRadioCommandFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider, scannerViewModelProvider, meshViewModelProvider);
  }

  @Override
  public void injectMembers(VerifyRadioCommandFragment instance) {
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // These two calls write the fields as resolved on the VerifyPlantScanFragment type. Renaming
    // or moving those fields in the parent breaks this injector as well.
    VerifyPlantScanFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    VerifyPlantScanFragment_MembersInjector.injectScannerViewModel(instance, scannerViewModelProvider.get());
    // meshViewModel is set only after every inherited field, so by this point the instance already
    // holds the other five values.
    injectMeshViewModel(instance, meshViewModelProvider.get());
  }

  /**
   * Public and static so it can be called without an injector instance. It overwrites the field
   * and does no null check.
   */
  public static void injectMeshViewModel(VerifyRadioCommandFragment instance,
      GatewayProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }
}
