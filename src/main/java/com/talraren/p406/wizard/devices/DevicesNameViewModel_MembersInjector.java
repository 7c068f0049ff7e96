/*
 * Sets the backupApi field of a DevicesNameViewModel from one stored provider, fetching a value on
 * each injectMembers call and writing it directly into the instance.
 */
package com.talraren.p406.wizard.devices;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesNameViewModel_MembersInjector implements MembersInjector<DevicesNameViewModel> {
  private final Provider<BackupManagementApi> backupApiProvider;

  public DevicesNameViewModel_MembersInjector(Provider<BackupManagementApi> backupApiProvider) {
    this.backupApiProvider = backupApiProvider;
  }

  public static MembersInjector<DevicesNameViewModel> create(
      Provider<BackupManagementApi> backupApiProvider) {
    return new DevicesNameViewModel_MembersInjector(backupApiProvider);
  }

  @Override
  public void injectMembers(DevicesNameViewModel instance) {
    injectBackupApi(instance, backupApiProvider.get());
  }

  public static void injectBackupApi(DevicesNameViewModel instance, BackupManagementApi backupApi) {
    // Requires backupApi to be non-private and visible from this package; a null from the provider
    // is written as is.
    instance.backupApi = backupApi;
  }
}
