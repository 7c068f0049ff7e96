/*
 * Populates a LogoutWorker's fields with the preferences repository, the Room database, the JSON
 * helper, the backup management API, a scanner view model and a gateway BLE mesh manager.
 * Providers are handed in at construction and retained. injectMembers then obtains one value from
 * each and assigns it to the worker, following the field declaration order. The worker depends on
 * injectMembers, or the individual static setters, having run before it reads these fields; this
 * class never calls them itself.
 */
package com.talraren.p406.workers;

import com.talraren.p406.ble.GatewayBleMeshManager;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutWorker_MembersInjector implements MembersInjector<LogoutWorker> {
  private final Provider<PreferencesRepository> prefRepoProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<JSON> jsonProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  private final Provider<GatewayBleMeshManager> mBleMeshManagerProvider;

  public LogoutWorker_MembersInjector(Provider<PreferencesRepository> prefRepoProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<JSON> jsonProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayBleMeshManager> mBleMeshManagerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.databaseProvider = databaseProvider;
    this.jsonProvider = jsonProvider;
    this.backupApiProvider = backupApiProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
    this.mBleMeshManagerProvider = mBleMeshManagerProvider;
  }

  /**
   * Builds the same injector as the constructor, so callers can obtain a
   * MembersInjector<LogoutWorker> without naming this concrete class.
   */
  public static MembersInjector<LogoutWorker> create(
      Provider<PreferencesRepository> prefRepoProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<JSON> jsonProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<ScannerViewModel> scannerViewModelProvider,
      Provider<GatewayBleMeshManager> mBleMeshManagerProvider) {
    return new LogoutWorker_MembersInjector(prefRepoProvider, databaseProvider, jsonProvider, backupApiProvider, scannerViewModelProvider, mBleMeshManagerProvider);
  }

  @Override
  public void injectMembers(LogoutWorker instance) {
    // The six get() calls run in sequence; if one throws, the fields assigned before it stay set
    // and the rest are untouched, which leaves the worker partly injected.
    injectPrefRepo(instance, prefRepoProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectJson(instance, jsonProvider.get());
    injectBackupApi(instance, backupApiProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
    injectMBleMeshManager(instance, mBleMeshManagerProvider.get());
  }

  public static void injectPrefRepo(LogoutWorker instance, PreferencesRepository prefRepo) {
    instance.prefRepo = prefRepo;
  }

  public static void injectDatabase(LogoutWorker instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectJson(LogoutWorker instance, JSON json) {
    instance.json = json;
  }

  public static void injectBackupApi(LogoutWorker instance, BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }

  public static void injectScannerViewModel(LogoutWorker instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }

  /**
   * The setter name mirrors the worker's field mBleMeshManager; renaming that field means renaming
   * this method and its call in injectMembers.
   */
  public static void injectMBleMeshManager(LogoutWorker instance,
      GatewayBleMeshManager mBleMeshManager) {
    instance.mBleMeshManager = mBleMeshManager;
  }
}
