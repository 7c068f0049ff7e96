/*
 * Sets the backup management API and the WorkManager on a UserManagmentInviteViewModel from two
 * stored Providers. injectMembers resolves the API first and the WorkManager second, passing each
 * to a static setter that writes the instance's package-visible field.
 */
package com.talraren.p406.wizard.usermanagment;

import androidx.work.WorkManager;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserManagmentInviteViewModel_MembersInjector implements MembersInjector<UserManagmentInviteViewModel> {
  private final Provider<BackupManagementApi> apiProvider;

  private final Provider<WorkManager> workManagerProvider;

  public UserManagmentInviteViewModel_MembersInjector(Provider<BackupManagementApi> apiProvider,
      Provider<WorkManager> workManagerProvider) {
    this.apiProvider = apiProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<UserManagmentInviteViewModel> create(
      Provider<BackupManagementApi> apiProvider, Provider<WorkManager> workManagerProvider) {
    return new UserManagmentInviteViewModel_MembersInjector(apiProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(UserManagmentInviteViewModel instance) {
    injectApi(instance, apiProvider.get());
    // The WorkManager comes from the injection graph and not from a lookup inside the view model,
    // so a caller can pass a different instance straight to injectWorkManager.
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectApi(UserManagmentInviteViewModel instance, BackupManagementApi api) {
    instance.api = api;
  }

  public static void injectWorkManager(UserManagmentInviteViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
