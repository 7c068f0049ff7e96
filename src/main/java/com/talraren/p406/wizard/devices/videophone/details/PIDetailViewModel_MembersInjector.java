/*
 * Dagger members injector that sets a PIDetailViewModel's backupApi field. Each injectMembers call
 * asks the provider stored at construction for a value and hands it to the static injectBackupApi
 * setter.
 */
package com.talraren.p406.wizard.devices.videophone.details;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PIDetailViewModel_MembersInjector implements MembersInjector<PIDetailViewModel> {
  private final Provider<BackupManagementApi> backupApiProvider;

  public PIDetailViewModel_MembersInjector(Provider<BackupManagementApi> backupApiProvider) {
    this.backupApiProvider = backupApiProvider;
  }

  public static MembersInjector<PIDetailViewModel> create(
      Provider<BackupManagementApi> backupApiProvider) {
    return new PIDetailViewModel_MembersInjector(backupApiProvider);
  }

  @Override
  public void injectMembers(PIDetailViewModel instance) {
    injectBackupApi(instance, backupApiProvider.get());
  }

  public static void injectBackupApi(PIDetailViewModel instance, BackupManagementApi backupApi) {
    // This is a plain field write from another class in the package, so backupApi cannot be
    // private, and whatever value arrives is stored unchanged.
    instance.backupApi = backupApi;
  }
}
