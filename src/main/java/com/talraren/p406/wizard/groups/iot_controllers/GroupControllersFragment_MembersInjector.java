/*
 * Fills a GroupControllersFragment's injected fields from four providers that are captured when
 * the injector is built. The firmware info, mesh repository and mesh manager API fields belong to
 * the wizard base fragment, so they are set through that class's static injectors. The Android
 * injector field is set here directly. injectMembers has to run on a fragment before any code
 * reads those fields.
 */
package com.talraren.p406.wizard.groups.iot_controllers;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GroupControllersFragment_MembersInjector implements MembersInjector<GroupControllersFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  /**
   * Supplies the dispatcher that is stored on this fragment itself, not on the wizard base class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GroupControllersFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Takes the same four providers in the same order as the constructor and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<GroupControllersFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GroupControllersFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider);
  }

  /**
   * Base-class fields are filled first and the fragment's own field last. Each call asks every
   * provider again, so whether fragments share instances depends on how those providers are bound.
   */
  @Override
  public void injectMembers(GroupControllersFragment instance) {
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly, which works only because the fragment's androidInjector field is
   * visible within this package. The method is static so it can be called without an injector
   * instance.
   */
  public static void injectAndroidInjector(GroupControllersFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
