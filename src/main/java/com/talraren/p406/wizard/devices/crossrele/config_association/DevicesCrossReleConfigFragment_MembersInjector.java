/*
 * Injects a DevicesCrossReleConfigFragment with firmware info, two view models and an Android
 * injector, all drawn from providers kept since construction. injectMembers hands the firmware
 * info to WizardDialogBaseFragment_MembersInjector, then writes the fragment's three own fields
 * through static helpers. The helpers only assign references and do no checks, so whatever each
 * provider returns, null included, is what the fragment gets. Calling injectMembers again on the
 * same fragment asks every provider again and overwrites all four members.
 */
package com.talraren.p406.wizard.devices.crossrele.config_association;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DevicesCrossReleConfigFragment_MembersInjector implements MembersInjector<DevicesCrossReleConfigFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DevicesCrossReleConfigFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DevicesCrossReleConfigFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DevicesCrossReleConfigFragment_MembersInjector(fwInfoProvider, meshViewModelProvider, scannerViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesCrossReleConfigFragment instance) {
    // This step runs first, so the firmware info is in place before any of the fragment's own
    // fields are assigned.
    WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    // The two view models come from separate providers. The injector does not link them, so any
    // connection between them is left to the fragment.
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectMeshViewModel(DevicesCrossReleConfigFragment instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectScannerViewModel(DevicesCrossReleConfigFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectAndroidInjector(DevicesCrossReleConfigFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
