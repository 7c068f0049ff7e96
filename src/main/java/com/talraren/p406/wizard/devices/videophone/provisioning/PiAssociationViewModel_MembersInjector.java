/*
 * Dagger members injector for a PiAssociationViewModel with a single dependency. injectMembers
 * pulls a BackupManagementApi from the provider held since construction and writes it into
 * backupApi through the static setter.
 */
package com.talraren.p406.wizard.devices.videophone.provisioning;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PiAssociationViewModel_MembersInjector implements MembersInjector<PiAssociationViewModel> {
  private final Provider<BackupManagementApi> backupApiProvider;

  public PiAssociationViewModel_MembersInjector(Provider<BackupManagementApi> backupApiProvider) {
    this.backupApiProvider = backupApiProvider;
  }

  public static MembersInjector<PiAssociationViewModel> create(
      Provider<BackupManagementApi> backupApiProvider) {
    return new PiAssociationViewModel_MembersInjector(backupApiProvider);
  }

  @Override
  public void injectMembers(PiAssociationViewModel instance) {
    injectBackupApi(instance, backupApiProvider.get());
  }

  public static void injectBackupApi(PiAssociationViewModel instance,
      BackupManagementApi backupApi) {
    // This is a direct assignment that replaces any earlier value, so injecting twice leaves the
    // second value in place.
    instance.backupApi = backupApi;
  }
}
