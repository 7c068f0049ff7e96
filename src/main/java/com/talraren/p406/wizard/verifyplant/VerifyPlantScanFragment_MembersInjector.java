/*
 * Fills the five injectable fields of a VerifyPlantScanFragment. injectMembers sets the three
 * base-class fields through WizardBaseFragment_MembersInjector's helpers, then sets
 * androidInjector and scannerViewModel through this class's static setters. Those two setters are
 * also called by VerifyRadioCommandFragment_MembersInjector, so they serve as the shared entry
 * point for both fragments.
 */
package com.talraren.p406.wizard.verifyplant;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class VerifyPlantScanFragment_MembersInjector implements MembersInjector<VerifyPlantScanFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  /**
   * Parameter order differs from the progress fragment injector: androidInjector comes before
   * scannerViewModel, and the same order is used by create and by injectMembers.
   */
  public VerifyPlantScanFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScannerViewModel> scannerViewModelProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
  }

  public static MembersInjector<VerifyPlantScanFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScannerViewModel> scannerViewModelProvider) {
    return new VerifyPlantScanFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider, scannerViewModelProvider);
  }

  @Override
  public void injectMembers(VerifyPlantScanFragment instance) {
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // Each provider is asked once per injectMembers call. The order only matters if a provider's
    // get() has side effects or throws part way through.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
  }

  /**
   * VerifyRadioCommandFragment_MembersInjector passes its own fragment type here. Changing this
   * parameter type or the field it writes therefore changes that injector too.
   */
  public static void injectAndroidInjector(VerifyPlantScanFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Sets the field as seen through the VerifyPlantScanFragment type, with no null check,
   * overwriting any earlier value.
   */
  public static void injectScannerViewModel(VerifyPlantScanFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }
}
