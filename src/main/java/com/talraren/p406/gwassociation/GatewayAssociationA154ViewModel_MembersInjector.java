/*
 * Sets the single injected field, backupApi, of a GatewayAssociationA154ViewModel. injectMembers
 * takes one value from the provider and passes it to the static setter, which other injectors can
 * also call on its own.
 */
package com.talraren.p406.gwassociation;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatewayAssociationA154ViewModel_MembersInjector implements MembersInjector<GatewayAssociationA154ViewModel> {
  private final Provider<BackupManagementApi> backupApiProvider;

  public GatewayAssociationA154ViewModel_MembersInjector(
      Provider<BackupManagementApi> backupApiProvider) {
    this.backupApiProvider = backupApiProvider;
  }

  public static MembersInjector<GatewayAssociationA154ViewModel> create(
      Provider<BackupManagementApi> backupApiProvider) {
    return new GatewayAssociationA154ViewModel_MembersInjector(backupApiProvider);
  }

  /**
   * Each call asks the provider again, so reinjecting may give the view model a different
   * BackupManagementApi unless the binding is scoped.
   */
  @Override
  public void injectMembers(GatewayAssociationA154ViewModel instance) {
    injectBackupApi(instance, backupApiProvider.get());
  }

  public static void injectBackupApi(GatewayAssociationA154ViewModel instance,
      BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }
}
