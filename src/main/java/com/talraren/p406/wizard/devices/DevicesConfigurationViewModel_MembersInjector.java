/*
 * Fills the two injectable fields of a DevicesConfigurationViewModel, the MeshProvisionerViewModel
 * and the UnicastBlacklistItemRepository, from stored providers. On every call, injectMembers asks
 * each provider for a value and writes it straight into the instance, mesh view model first. The
 * writes go through static helpers that can also be used one at a time.
 */
package com.talraren.p406.wizard.devices;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesConfigurationViewModel_MembersInjector implements MembersInjector<DevicesConfigurationViewModel> {
  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<UnicastBlacklistItemRepository> unicastBlacklistItemRepositoryProvider;

  public DevicesConfigurationViewModel_MembersInjector(
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<UnicastBlacklistItemRepository> unicastBlacklistItemRepositoryProvider) {
    this.meshViewModelProvider = meshViewModelProvider;
    this.unicastBlacklistItemRepositoryProvider = unicastBlacklistItemRepositoryProvider;
  }

  public static MembersInjector<DevicesConfigurationViewModel> create(
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<UnicastBlacklistItemRepository> unicastBlacklistItemRepositoryProvider) {
    return new DevicesConfigurationViewModel_MembersInjector(meshViewModelProvider, unicastBlacklistItemRepositoryProvider);
  }

  @Override
  public void injectMembers(DevicesConfigurationViewModel instance) {
    // A provider value is fetched per call, so injecting the same instance twice may replace its
    // fields with different objects, depending on the provider's scope.
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectUnicastBlacklistItemRepository(instance, unicastBlacklistItemRepositoryProvider.get());
  }

  public static void injectMeshViewModel(DevicesConfigurationViewModel instance,
      MeshProvisionerViewModel meshViewModel) {
    // Direct writes, so both fields must stay non-private and visible from this package.
    instance.meshViewModel = meshViewModel;
  }

  public static void injectUnicastBlacklistItemRepository(
      DevicesConfigurationViewModel instance,
      UnicastBlacklistItemRepository unicastBlacklistItemRepository) {
    instance.unicastBlacklistItemRepository = unicastBlacklistItemRepository;
  }
}
