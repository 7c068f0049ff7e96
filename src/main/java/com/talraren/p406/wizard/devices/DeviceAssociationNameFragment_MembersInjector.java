/*
 * Fills the injectable fields of a DeviceAssociationNameFragment from five providers. The static
 * create method and the constructor only store the providers. Each injectMembers call then asks
 * every provider for a value and writes it into the fragment. The three fields declared for the
 * wizard base fragment go through WizardBaseFragment_MembersInjector, while androidInjector and
 * workManager are set through this class's own static helpers.
 */
package com.talraren.p406.wizard.devices;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DeviceAssociationNameFragment_MembersInjector implements MembersInjector<DeviceAssociationNameFragment> {
  /**
   * Each provider is queried on every injectMembers call, so whether instances are shared across
   * fragments depends on the provider, not on this class.
   */
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WorkManager> workManagerProvider;

  public DeviceAssociationNameFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WorkManager> workManagerProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<DeviceAssociationNameFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WorkManager> workManagerProvider) {
    return new DeviceAssociationNameFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(DeviceAssociationNameFragment instance) {
    // Base-class fields go first and the fragment's own two fields last; a provider whose get
    // throws leaves every later field unset.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectAndroidInjector(DeviceAssociationNameFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct field writes, so androidInjector and workManager must stay non-private and visible
    // from this package.
    instance.androidInjector = androidInjector;
  }

  public static void injectWorkManager(DeviceAssociationNameFragment instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
