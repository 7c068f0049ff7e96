/*
 * Dagger members injector that fills six dependencies of DevicesSetParametersFragment. Firmware
 * info, the mesh repository and the MeshManagerApi are set through WizardBaseFragment's injector.
 * The scanner and mesh provisioner view models and the Android injector are set through this
 * class's static setters. create is the factory entry point. Each injectMembers call invokes get()
 * on every provider, so whether instances are shared depends on how each provider is bound.
 */
package com.talraren.p406.wizard.devices;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesSetParametersFragment_MembersInjector implements MembersInjector<DevicesSetParametersFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The parameter order has to match create and the order in which the providers are passed on,
   * because all six are positional.
   */
  public DevicesSetParametersFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DevicesSetParametersFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DevicesSetParametersFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, meshViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesSetParametersFragment instance) {
    // The three fields handled by the base class's injector are set first, followed by the fields
    // specific to this class.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // These view models come from Dagger providers, not from a ViewModelProvider lookup.
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectScannerViewModel(DevicesSetParametersFragment instance,
      ScannerViewModel scannerViewModel) {
    // The setters are public and static so that other injectors can reuse them without an instance
    // of this class, as this class does with WizardBaseFragment_MembersInjector.
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectMeshViewModel(DevicesSetParametersFragment instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectAndroidInjector(DevicesSetParametersFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
