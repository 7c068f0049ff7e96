/*
 * Sets the five dependency fields of a VendorMessageManager from Dagger providers after the object
 * already exists, instead of through its constructor. The constructor or create captures one
 * Provider per dependency. injectMembers then takes a value from each provider and passes it to
 * the matching static inject method, which writes the field directly. The static inject methods
 * can also be called on their own to set a single field.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class VendorMessageManager_MembersInjector implements MembersInjector<VendorMessageManager> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs, and
   * each run calls get() again.
   */
  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesRepository> prefsRepoProvider;

  public VendorMessageManager_MembersInjector(Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider) {
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.workManagerProvider = workManagerProvider;
    this.prefsRepoProvider = prefsRepoProvider;
  }

  public static MembersInjector<VendorMessageManager> create(
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider) {
    // Static factory with the same effect as the constructor: it only wraps the five providers and
    // resolves none of them.
    return new VendorMessageManager_MembersInjector(meshManagerApiProvider, meshViewModelProvider, scannerViewModelProvider, workManagerProvider, prefsRepoProvider);
  }

  @Override
  public void injectMembers(VendorMessageManager instance) {
    // Calls get() in this order: meshManagerApi, meshViewModel, scannerViewModel, workManager,
    // prefsRepo. If one get() throws, the fields after it are left unassigned.
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectPrefsRepo(instance, prefsRepoProvider.get());
  }

  public static void injectMeshManagerApi(VendorMessageManager instance,
      MeshManagerApi meshManagerApi) {
    // This is a direct field write, so VendorMessageManager must keep the field visible within
    // this package; making it private would stop this assignment from compiling.
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectMeshViewModel(VendorMessageManager instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectScannerViewModel(VendorMessageManager instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  public static void injectWorkManager(VendorMessageManager instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectPrefsRepo(VendorMessageManager instance,
      PreferencesRepository prefsRepo) {
    instance.prefsRepo = prefsRepo;
  }
}
