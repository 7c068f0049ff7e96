/*
 * Dagger-generated injector that fills five fields of a DeviceMessageManager from providers. The
 * providers are captured when the injector is built through create or the constructor. Each
 * injectMembers call pulls one value from every provider and assigns it to the matching field.
 * Whether that value is shared or newly built depends on how each provider is bound. The static
 * inject methods set a single field and can also be called on their own.
 */
package com.talraren.p406.utils;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceMessageManager_MembersInjector implements MembersInjector<DeviceMessageManager> {
  // One provider per injected field; none of them is resolved until injectMembers runs.
  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesRepository> prefsRepoProvider;

  public DeviceMessageManager_MembersInjector(Provider<MeshManagerApi> meshManagerApiProvider,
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

  public static MembersInjector<DeviceMessageManager> create(
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesRepository> prefsRepoProvider) {
    return new DeviceMessageManager_MembersInjector(meshManagerApiProvider, meshViewModelProvider, scannerViewModelProvider, workManagerProvider, prefsRepoProvider);
  }

  // Fields are assigned one after another in this order, each from its own get call. If a provider
  // throws, the fields after it stay unset.
  @Override
  public void injectMembers(DeviceMessageManager instance) {
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectPrefsRepo(instance, prefsRepoProvider.get());
  }

  // The annotation records the fully qualified name of the target field. The assignment is direct,
  // so that field must be visible from this package.
  @InjectedFieldSignature("com.talraren.p406.utils.DeviceMessageManager.meshManagerApi")
  public static void injectMeshManagerApi(DeviceMessageManager instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  @InjectedFieldSignature("com.talraren.p406.utils.DeviceMessageManager.meshViewModel")
  public static void injectMeshViewModel(DeviceMessageManager instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  @InjectedFieldSignature("com.talraren.p406.utils.DeviceMessageManager.scannerViewModel")
  public static void injectScannerViewModel(DeviceMessageManager instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  @InjectedFieldSignature("com.talraren.p406.utils.DeviceMessageManager.workManager")
  public static void injectWorkManager(DeviceMessageManager instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  @InjectedFieldSignature("com.talraren.p406.utils.DeviceMessageManager.prefsRepo")
  public static void injectPrefsRepo(DeviceMessageManager instance,
      PreferencesRepository prefsRepo) {
    instance.prefsRepo = prefsRepo;
  }
}
