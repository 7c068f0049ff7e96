/*
 * Fills the four injectable fields of a VerifyRadioCommandUserInteractionFragment. injectMembers
 * first sets the three base-class fields through WizardBaseFragment_MembersInjector's helpers,
 * then sets androidInjector through this class's static setter. Unlike the other verify-plant
 * fragment injectors here, no view model is injected into this fragment.
 */
package com.talraren.p406.wizard.verifyplant;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class VerifyRadioCommandUserInteractionFragment_MembersInjector implements MembersInjector<VerifyRadioCommandUserInteractionFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Keeps the four providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public VerifyRadioCommandUserInteractionFragment_MembersInjector(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<VerifyRadioCommandUserInteractionFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new VerifyRadioCommandUserInteractionFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(VerifyRadioCommandUserInteractionFragment instance) {
    // The base-class fields come first, matching the order used by the other fragment injectors in
    // this package.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value. The field must stay visible to
   * this package for this line to compile.
   */
  public static void injectAndroidInjector(VerifyRadioCommandUserInteractionFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
