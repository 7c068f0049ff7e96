/*
 * Writes the api field of a HomePlantListItemViewModel. injectMembers asks the provider for a
 * value on every call, while the static injectApi stores a value the caller already holds.
 */
package com.talraren.p406.home.adapters;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePlantListItemViewModel_MembersInjector implements MembersInjector<HomePlantListItemViewModel> {
  private final Provider<BackupManagementApi> apiProvider;

  public HomePlantListItemViewModel_MembersInjector(Provider<BackupManagementApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HomePlantListItemViewModel> create(
      Provider<BackupManagementApi> apiProvider) {
    return new HomePlantListItemViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(HomePlantListItemViewModel instance) {
    // One provider lookup per injected instance.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(HomePlantListItemViewModel instance, BackupManagementApi api) {
    instance.api = api;
  }
}
