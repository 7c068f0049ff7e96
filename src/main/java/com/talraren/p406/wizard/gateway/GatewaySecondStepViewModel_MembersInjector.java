/*
 * Dagger members injector that sets a GatewaySecondStepViewModel's api and json fields.
 * injectMembers asks each stored provider for a value and passes it to the matching static setter,
 * the API first and then the JSON instance.
 */
package com.talraren.p406.wizard.gateway;

import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatewaySecondStepViewModel_MembersInjector implements MembersInjector<GatewaySecondStepViewModel> {
  private final Provider<BackupManagementApi> apiProvider;

  private final Provider<JSON> jsonProvider;

  /**
   * The providers are only stored here; no value is requested until injection.
   */
  public GatewaySecondStepViewModel_MembersInjector(Provider<BackupManagementApi> apiProvider,
      Provider<JSON> jsonProvider) {
    this.apiProvider = apiProvider;
    this.jsonProvider = jsonProvider;
  }

  public static MembersInjector<GatewaySecondStepViewModel> create(
      Provider<BackupManagementApi> apiProvider, Provider<JSON> jsonProvider) {
    return new GatewaySecondStepViewModel_MembersInjector(apiProvider, jsonProvider);
  }

  @Override
  public void injectMembers(GatewaySecondStepViewModel instance) {
    injectApi(instance, apiProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  public static void injectApi(GatewaySecondStepViewModel instance, BackupManagementApi api) {
    instance.api = api;
  }

  public static void injectJson(GatewaySecondStepViewModel instance, JSON json) {
    // Whatever JSON instance the provider returns is stored unchanged, replacing any earlier value
    // of the field.
    instance.json = json;
  }
}
