/*
 * Gives a UserManagementInviteFirstStepViewModel its BLE mesh gateway manager, its mesh
 * provisioner view model and the backup management API, each taken from a stored Provider.
 * injectMembers fetches the three values and passes them, in that order, to static setters that
 * assign the instance's package-visible fields. Those setters also accept ready values directly,
 * which skips the providers.
 */
package com.talraren.p406.wizard.usermanagment;

import com.talraren.p406.ble.GatewayBleMeshManager;
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserManagementInviteFirstStepViewModel_MembersInjector implements MembersInjector<UserManagementInviteFirstStepViewModel> {
  private final Provider<GatewayBleMeshManager> mBleMeshManagerProvider;

  /**
   * The provisioner view model reaches this object through the injection graph like the other
   * dependencies; this injector does not use a ViewModelProvider to get it.
   */
  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<BackupManagementApi> apiProvider;

  public UserManagementInviteFirstStepViewModel_MembersInjector(
      Provider<GatewayBleMeshManager> mBleMeshManagerProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<BackupManagementApi> apiProvider) {
    this.mBleMeshManagerProvider = mBleMeshManagerProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<UserManagementInviteFirstStepViewModel> create(
      Provider<GatewayBleMeshManager> mBleMeshManagerProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<BackupManagementApi> apiProvider) {
    return new UserManagementInviteFirstStepViewModel_MembersInjector(mBleMeshManagerProvider, meshViewModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(UserManagementInviteFirstStepViewModel instance) {
    // The three get() calls run in sequence, so a failure in a later provider leaves the earlier
    // fields already assigned.
    injectMBleMeshManager(instance, mBleMeshManagerProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * The setter name keeps the field's m prefix as a capital M.
   */
  public static void injectMBleMeshManager(UserManagementInviteFirstStepViewModel instance,
      GatewayBleMeshManager mBleMeshManager) {
    instance.mBleMeshManager = mBleMeshManager;
  }

  public static void injectMeshViewModel(UserManagementInviteFirstStepViewModel instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectApi(UserManagementInviteFirstStepViewModel instance,
      BackupManagementApi api) {
    instance.api = api;
  }
}
