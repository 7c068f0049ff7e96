/*
 * Fills the injected fields of a GatewayAssociationA154Fragment. Fields declared higher up are set
 * through the static setters of WizardBaseFragment_MembersInjector and
 * VerifyPlantScanFragment_MembersInjector, and only meshViewModel is assigned here. A change to
 * those helper injectors therefore changes what this fragment receives. Each injectMembers call
 * takes a new get() from all six providers.
 */
package com.talraren.p406.gwassociation;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;
import com.talraren.p406.wizard.verifyplant.VerifyPlantScanFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class GatewayAssociationA154Fragment_MembersInjector implements MembersInjector<GatewayAssociationA154Fragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  /**
   * Stores the six providers in the order injectMembers later reads them. create() forwards its
   * arguments positionally to this constructor, so both parameter lists must stay in the same
   * order.
   */
  public GatewayAssociationA154Fragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.meshViewModelProvider = meshViewModelProvider;
  }

  public static MembersInjector<GatewayAssociationA154Fragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider) {
    return new GatewayAssociationA154Fragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider, scannerViewModelProvider, meshViewModelProvider);
  }

  /**
   * Runs the helper setters first, from the most general to the fragment's own field. It sets
   * firmware info, mesh repository and mesh API through the wizard-base injector, then the
   * dispatching injector and scanner view model through the scan-fragment injector, and finally
   * the mesh provisioner view model here.
   */
  @Override
  public void injectMembers(GatewayAssociationA154Fragment instance) {
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    VerifyPlantScanFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    VerifyPlantScanFragment_MembersInjector.injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
  }

  /**
   * Public and static so another injector can set just this field. It assigns directly, so
   * meshViewModel must be visible within the gwassociation package.
   */
  public static void injectMeshViewModel(GatewayAssociationA154Fragment instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }
}
