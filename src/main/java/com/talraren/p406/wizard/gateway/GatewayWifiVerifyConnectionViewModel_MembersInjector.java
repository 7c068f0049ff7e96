/*
 * Supplies the wifi connection verification view model with a mesh provisioner view model, the
 * only dependency this injector sets. The provider is stored at construction and read once on each
 * injectMembers call.
 */
package com.talraren.p406.wizard.gateway;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GatewayWifiVerifyConnectionViewModel_MembersInjector implements MembersInjector<GatewayWifiVerifyConnectionViewModel> {
  private final Provider<MeshProvisionerViewModel> meshProvisionerViewModelProvider;

  public GatewayWifiVerifyConnectionViewModel_MembersInjector(
      Provider<MeshProvisionerViewModel> meshProvisionerViewModelProvider) {
    this.meshProvisionerViewModelProvider = meshProvisionerViewModelProvider;
  }

  public static MembersInjector<GatewayWifiVerifyConnectionViewModel> create(
      Provider<MeshProvisionerViewModel> meshProvisionerViewModelProvider) {
    return new GatewayWifiVerifyConnectionViewModel_MembersInjector(meshProvisionerViewModelProvider);
  }

  @Override
  public void injectMembers(GatewayWifiVerifyConnectionViewModel instance) {
    injectMeshProvisionerViewModel(instance, meshProvisionerViewModelProvider.get());
  }

  // Static setter that writes the field directly, so the field must be visible within this
  // package. A null argument is stored as is.
  public static void injectMeshProvisionerViewModel(
      GatewayWifiVerifyConnectionViewModel instance,
      MeshProvisionerViewModel meshProvisionerViewModel) {
    instance.meshProvisionerViewModel = meshProvisionerViewModel;
  }
}
