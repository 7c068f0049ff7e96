/*
 * Sets the repository field of an existing GatewayProvisionerViewModel. Each injectMembers call
 * asks the stored provider for a value and assigns it directly to that field.
 */
package com.talraren.p406.ble.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatewayProvisionerViewModel_MembersInjector implements MembersInjector<GatewayProvisionerViewModel> {
  private final Provider<GatewayNrfMeshRepository> mNrfMeshRepositoryProvider;

  public GatewayProvisionerViewModel_MembersInjector(
      Provider<GatewayNrfMeshRepository> mNrfMeshRepositoryProvider) {
    this.mNrfMeshRepositoryProvider = mNrfMeshRepositoryProvider;
  }

  public static MembersInjector<GatewayProvisionerViewModel> create(
      Provider<GatewayNrfMeshRepository> mNrfMeshRepositoryProvider) {
    return new GatewayProvisionerViewModel_MembersInjector(mNrfMeshRepositoryProvider);
  }

  @Override
  public void injectMembers(GatewayProvisionerViewModel instance) {
    // Overwrites any repository already held in the field.
    injectMNrfMeshRepository(instance, mNrfMeshRepositoryProvider.get());
  }

  /**
   * Static, so callers can set the field directly without building an injector.
   */
  public static void injectMNrfMeshRepository(GatewayProvisionerViewModel instance,
      GatewayNrfMeshRepository mNrfMeshRepository) {
    instance.mNrfMeshRepository = mNrfMeshRepository;
  }
}
