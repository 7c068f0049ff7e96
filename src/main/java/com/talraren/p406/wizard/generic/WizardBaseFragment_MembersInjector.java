/*
 * Sets the three fields declared on WizardBaseFragment: firmware info, mesh repository and mesh
 * manager API, each taken from a Provider at injection time. Its static setters accept any
 * WizardBaseFragment. The injectors of subclasses such as GatewaySecondStepFragment and
 * GatewayWifiVerifyConnectionFragment call these setters before their own, so base fields are
 * filled the same way for every wizard fragment.
 */
package com.talraren.p406.wizard.generic;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class WizardBaseFragment_MembersInjector implements MembersInjector<WizardBaseFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  public WizardBaseFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
  }

  public static MembersInjector<WizardBaseFragment> create(
      Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider) {
    return new WizardBaseFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider);
  }

  @Override
  public void injectMembers(WizardBaseFragment instance) {
    // Order of the three calls is the order subclass injectors repeat; a throwing provider leaves
    // later fields null.
    injectFwInfo(instance, fwInfoProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
  }

  /**
   * Takes the base type, so it works for any subclass instance; the value, null included, is
   * assigned unchecked.
   */
  public static void injectFwInfo(WizardBaseFragment instance, FirmwareInfo fwInfo) {
    instance.fwInfo = fwInfo;
  }

  public static void injectNrfMeshRepository(WizardBaseFragment instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectMMeshManagerApi(WizardBaseFragment instance,
      MeshManagerApi mMeshManagerApi) {
    instance.mMeshManagerApi = mMeshManagerApi;
  }
}
