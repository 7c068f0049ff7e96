/*
 * Fills the injectable fields of a GatewayWifiVerifyConnectionFragment from six Providers given to
 * the constructor. injectMembers takes one value from each provider in turn. The first three
 * values go through WizardBaseFragment_MembersInjector's static setters into fields declared on
 * WizardBaseFragment. The scanner view model, the GatewayProvisionerViewModel stored as
 * meshViewModel, and the Android injector are set by this class. Because get() runs on every
 * injection, sharing between fragments is decided by each provider, not here.
 */
package com.talraren.p406.wizard.gateway.wifi;

import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GatewayWifiVerifyConnectionFragment_MembersInjector implements MembersInjector<GatewayWifiVerifyConnectionFragment> {
  /**
   * Each provider is kept as given and resolved only when injectMembers runs.
   */
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayProvisionerViewModel> meshViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GatewayWifiVerifyConnectionFragment_MembersInjector(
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
   * Forwards straight to the constructor; the parameter order matches it one for one.
   */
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
    // Base fields are written before the subclass fields; an exception from any get() stops
    // injection and leaves the later fields null.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectScannerViewModel(GatewayWifiVerifyConnectionFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectMeshViewModel(GatewayWifiVerifyConnectionFragment instance,
      GatewayProvisionerViewModel meshViewModel) {
    // The field named meshViewModel receives the GatewayProvisionerViewModel; a null value is
    // assigned without a check.
    instance.meshViewModel = meshViewModel;
  }

  public static void injectAndroidInjector(GatewayWifiVerifyConnectionFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
