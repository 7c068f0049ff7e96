/*
 * Fills the three injected fields of an already built ForceUpdateViewModel. injectMembers pulls
 * one value from each provider and hands it to a static setter that assigns the field directly.
 * The setters are public and static so other injectors can reuse them for single fields. The
 * direct assignments require those fields to be visible within the forceupdate package.
 */
package com.talraren.p406.forceupdate;

import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.ForceUpdateApi;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceUpdateViewModel_MembersInjector implements MembersInjector<ForceUpdateViewModel> {
  private final Provider<PreferencesRepository> prefRepoProvider;

  private final Provider<ForceUpdateApi> forceUpdateApiProvider;

  private final Provider<JSON> jsonProvider;

  public ForceUpdateViewModel_MembersInjector(Provider<PreferencesRepository> prefRepoProvider,
      Provider<ForceUpdateApi> forceUpdateApiProvider, Provider<JSON> jsonProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.forceUpdateApiProvider = forceUpdateApiProvider;
    this.jsonProvider = jsonProvider;
  }

  public static MembersInjector<ForceUpdateViewModel> create(
      Provider<PreferencesRepository> prefRepoProvider,
      Provider<ForceUpdateApi> forceUpdateApiProvider, Provider<JSON> jsonProvider) {
    return new ForceUpdateViewModel_MembersInjector(prefRepoProvider, forceUpdateApiProvider, jsonProvider);
  }

  /**
   * Calls get() on every injection, so each call receives whatever the provider binding yields,
   * either a new object or a scoped shared one. The order is preferences repository, API client,
   * then JSON.
   */
  @Override
  public void injectMembers(ForceUpdateViewModel instance) {
    injectPrefRepo(instance, prefRepoProvider.get());
    injectForceUpdateApi(instance, forceUpdateApiProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  public static void injectPrefRepo(ForceUpdateViewModel instance, PreferencesRepository prefRepo) {
    instance.prefRepo = prefRepo;
  }

  public static void injectForceUpdateApi(ForceUpdateViewModel instance,
      ForceUpdateApi forceUpdateApi) {
    instance.forceUpdateApi = forceUpdateApi;
  }

  public static void injectJson(ForceUpdateViewModel instance, JSON json) {
    instance.json = json;
  }
}
