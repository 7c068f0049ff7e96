/*
 * Dagger members injector that fills five fields of an already created GroupsViewModel from
 * providers. The constructor or create stores the providers; each injectMembers call asks every
 * provider for a value via get and hands it to the matching static inject method, which assigns
 * the field directly. Whether each get returns a new or a shared object depends on how that
 * dependency is bound. The static methods also let other generated code set a single field without
 * the providers.
 */
package com.talraren.p406.wizard.groups;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.data.repository.AmbientRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository;
import com.talraren.p406.data.repository.GroupsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsViewModel_MembersInjector implements MembersInjector<GroupsViewModel> {
  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<AmbientRepository> ambientsRepoProvider;

  private final Provider<GroupsRepository> groupsRepoProvider;

  private final Provider<DeviceRepository> devicesRepoProvider;

  private final Provider<GaddrBlacklistItemRepository> groupsBlacklistRepoProvider;

  public GroupsViewModel_MembersInjector(Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<AmbientRepository> ambientsRepoProvider,
      Provider<GroupsRepository> groupsRepoProvider,
      Provider<DeviceRepository> devicesRepoProvider,
      Provider<GaddrBlacklistItemRepository> groupsBlacklistRepoProvider) {
    this.meshViewModelProvider = meshViewModelProvider;
    this.ambientsRepoProvider = ambientsRepoProvider;
    this.groupsRepoProvider = groupsRepoProvider;
    this.devicesRepoProvider = devicesRepoProvider;
    this.groupsBlacklistRepoProvider = groupsBlacklistRepoProvider;
  }

  /**
   * Static factory equivalent to the constructor, used by generated code to obtain the injector.
   */
  public static MembersInjector<GroupsViewModel> create(
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<AmbientRepository> ambientsRepoProvider,
      Provider<GroupsRepository> groupsRepoProvider,
      Provider<DeviceRepository> devicesRepoProvider,
      Provider<GaddrBlacklistItemRepository> groupsBlacklistRepoProvider) {
    return new GroupsViewModel_MembersInjector(meshViewModelProvider, ambientsRepoProvider, groupsRepoProvider, devicesRepoProvider, groupsBlacklistRepoProvider);
  }

  @Override
  public void injectMembers(GroupsViewModel instance) {
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectAmbientsRepo(instance, ambientsRepoProvider.get());
    injectGroupsRepo(instance, groupsRepoProvider.get());
    injectDevicesRepo(instance, devicesRepoProvider.get());
    injectGroupsBlacklistRepo(instance, groupsBlacklistRepoProvider.get());
  }

  /**
   * Direct field assignment from another class requires the target field in GroupsViewModel to be
   * non-private and writable within this package.
   */
  public static void injectMeshViewModel(GroupsViewModel instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectAmbientsRepo(GroupsViewModel instance,
      AmbientRepository ambientsRepo) {
    instance.ambientsRepo = ambientsRepo;
  }

  public static void injectGroupsRepo(GroupsViewModel instance, GroupsRepository groupsRepo) {
    instance.groupsRepo = groupsRepo;
  }

  public static void injectDevicesRepo(GroupsViewModel instance, DeviceRepository devicesRepo) {
    instance.devicesRepo = devicesRepo;
  }

  public static void injectGroupsBlacklistRepo(GroupsViewModel instance,
      GaddrBlacklistItemRepository groupsBlacklistRepo) {
    instance.groupsBlacklistRepo = groupsBlacklistRepo;
  }
}
