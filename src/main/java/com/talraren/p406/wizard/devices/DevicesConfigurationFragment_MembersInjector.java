/*
 * Fills the injectable fields of a DevicesConfigurationFragment from four stored providers. Each
 * injectMembers call pulls a value from every provider and passes the firmware info, mesh
 * repository and MeshManagerApi to WizardBaseFragment_MembersInjector for the base-class fields.
 * It then sets the fragment's own androidInjector field through the static helper, which other
 * code can also call to set that field alone.
 */
package com.talraren.p406.wizard.devices;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesConfigurationFragment_MembersInjector implements MembersInjector<DevicesConfigurationFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DevicesConfigurationFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DevicesConfigurationFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    // Same as calling the constructor, but lets callers obtain the injector through a static
    // method typed as MembersInjector.
    return new DevicesConfigurationFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesConfigurationFragment instance) {
    // Base fields first, then androidInjector; if a provider's get throws, the fields after it
    // stay unset.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DevicesConfigurationFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Plain field write, so androidInjector must remain non-private and visible within this
    // package.
    instance.androidInjector = androidInjector;
  }
}
