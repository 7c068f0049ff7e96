/*
 * Supplies a CronoAccessoriesConfigurationViewModel with a mesh provisioner view model and a
 * scanner view model. Each injectMembers call takes one value from each stored provider and writes
 * it straight into the matching field. create only forwards to the constructor, and the static
 * helpers let a single field be set alone.
 */
package com.talraren.p406.wizard.devices.cronoaccessories;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CronoAccessoriesConfigurationViewModel_MembersInjector implements MembersInjector<CronoAccessoriesConfigurationViewModel> {
  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  public CronoAccessoriesConfigurationViewModel_MembersInjector(
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider) {
    this.meshViewModelProvider = meshViewModelProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
  }

  public static MembersInjector<CronoAccessoriesConfigurationViewModel> create(
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider) {
    return new CronoAccessoriesConfigurationViewModel_MembersInjector(meshViewModelProvider, scannerViewModelProvider);
  }

  @Override
  public void injectMembers(CronoAccessoriesConfigurationViewModel instance) {
    // The mesh view model is set before the scanner view model. If the first provider throws, the
    // scanner field is never assigned on this call.
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
  }

  public static void injectMeshViewModel(CronoAccessoriesConfigurationViewModel instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectScannerViewModel(CronoAccessoriesConfigurationViewModel instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }
}
