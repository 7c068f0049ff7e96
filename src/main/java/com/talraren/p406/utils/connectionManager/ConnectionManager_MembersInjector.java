/*
 * Fills the scannerViewModel and meshViewModel fields of an already constructed ConnectionManager
 * from two Provider sources. injectMembers asks each provider for an instance at the moment it
 * runs and passes it to a static method that writes the field directly. The fields are therefore
 * set only after construction, so ConnectionManager code must not rely on them before injection
 * has run.
 */
package com.talraren.p406.utils.connectionManager;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionManager_MembersInjector implements MembersInjector<ConnectionManager> {
  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  public ConnectionManager_MembersInjector(Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider) {
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.meshViewModelProvider = meshViewModelProvider;
  }

  public static MembersInjector<ConnectionManager> create(
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider) {
    return new ConnectionManager_MembersInjector(scannerViewModelProvider, meshViewModelProvider);
  }

  @Override
  public void injectMembers(ConnectionManager instance) {
    // Each provider is queried on every injectMembers call, so injecting the same instance again
    // overwrites both fields with whatever the providers return then.
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
  }

  public static void injectScannerViewModel(ConnectionManager instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectMeshViewModel(ConnectionManager instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }
}
