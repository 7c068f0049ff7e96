/*
 * Injects an NrfMeshRepository into an existing MeshProvisionerViewModel. It reads the stored
 * provider once per injectMembers call and assigns the result to the view model's field.
 */
package com.talraren.p406.ble.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeshProvisionerViewModel_MembersInjector implements MembersInjector<MeshProvisionerViewModel> {
  private final Provider<NrfMeshRepository> mNrfMeshRepositoryProvider;

  public MeshProvisionerViewModel_MembersInjector(
      Provider<NrfMeshRepository> mNrfMeshRepositoryProvider) {
    this.mNrfMeshRepositoryProvider = mNrfMeshRepositoryProvider;
  }

  public static MembersInjector<MeshProvisionerViewModel> create(
      Provider<NrfMeshRepository> mNrfMeshRepositoryProvider) {
    // Equivalent to calling the constructor.
    return new MeshProvisionerViewModel_MembersInjector(mNrfMeshRepositoryProvider);
  }

  @Override
  public void injectMembers(MeshProvisionerViewModel instance) {
    // Replaces whatever repository the field held before.
    injectMNrfMeshRepository(instance, mNrfMeshRepositoryProvider.get());
  }

  public static void injectMNrfMeshRepository(MeshProvisionerViewModel instance,
      NrfMeshRepository mNrfMeshRepository) {
    // A plain field write with no null check on the repository.
    instance.mNrfMeshRepository = mNrfMeshRepository;
  }
}
