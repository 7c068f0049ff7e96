/*
 * Gives a NationListViewModel its NationsApi from a provider held by the injector.
 */
package com.talraren.p406.wizard.registrationproduct.nationList;

import com.talraren.p406.cloud.api.NationsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NationListViewModel_MembersInjector implements MembersInjector<NationListViewModel> {
  private final Provider<NationsApi> nationApiProvider;

  public NationListViewModel_MembersInjector(Provider<NationsApi> nationApiProvider) {
    this.nationApiProvider = nationApiProvider;
  }

  public static MembersInjector<NationListViewModel> create(
      Provider<NationsApi> nationApiProvider) {
    return new NationListViewModel_MembersInjector(nationApiProvider);
  }

  /**
   * The provider is asked on every call, so injecting the same view model twice replaces the
   * stored API with whatever get returns the second time.
   */
  @Override
  public void injectMembers(NationListViewModel instance) {
    injectNationApi(instance, nationApiProvider.get());
  }

  /**
   * Assigns the package-visible field directly, and a null argument is stored as given.
   */
  public static void injectNationApi(NationListViewModel instance, NationsApi nationApi) {
    instance.nationApi = nationApi;
  }
}
