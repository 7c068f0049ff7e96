/*
 * Dagger members injector that fills a PiListViewModel's gatewayRepository and backupApi fields.
 * Both providers are stored at construction. injectMembers reads one value from each and passes it
 * to the matching static setter. The setters can also be called on their own when a value is
 * already at hand.
 */
package com.talraren.p406.wizard.devices.videophone.piList;

import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.repository.GatewayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PiListViewModel_MembersInjector implements MembersInjector<PiListViewModel> {
  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  public PiListViewModel_MembersInjector(
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<BackupManagementApi> backupApiProvider) {
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    this.backupApiProvider = backupApiProvider;
  }

  /**
   * The static factory only forwards both providers to the constructor. No value is requested
   * until injection.
   */
  public static MembersInjector<PiListViewModel> create(
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<BackupManagementApi> backupApiProvider) {
    return new PiListViewModel_MembersInjector(gatewayRepositoryProvider, backupApiProvider);
  }

  @Override
  public void injectMembers(PiListViewModel instance) {
    // The repository is set first, then the API. get() runs on every injection, so whether
    // instances are shared with other classes depends on how each provider is bound.
    injectGatewayRepository(instance, gatewayRepositoryProvider.get());
    injectBackupApi(instance, backupApiProvider.get());
  }

  public static void injectGatewayRepository(PiListViewModel instance,
      GatewayRepository gatewayRepository) {
    instance.gatewayRepository = gatewayRepository;
  }

  public static void injectBackupApi(PiListViewModel instance, BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }
}
