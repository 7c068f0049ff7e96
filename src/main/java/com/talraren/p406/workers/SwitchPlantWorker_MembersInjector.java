/*
 * Injects eleven dependencies into a SwitchPlantWorker, among them repositories, the Room
 * database, the backup API, the JSON helper, the mesh manager API and WorkManager. The constructor
 * or create keeps one provider per dependency. injectMembers walks them in declaration order and
 * writes each result into the worker's field of the same name. The HTTP client builder is the one
 * exception: only ten providers are read during injection, and the eleventh is handed over unread.
 */
package com.talraren.p406.workers;

import androidx.work.WorkManager;

import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerRepository;
import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.data.repository.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

import okhttp3.OkHttpClient;

public final class SwitchPlantWorker_MembersInjector implements MembersInjector<SwitchPlantWorker> {
  private final Provider<PreferencesRepository> prefRepoProvider;

  private final Provider<BackupManagementApi> backupApiProvider;

  private final Provider<TalrarenRoomDatabase> databaseProvider;

  private final Provider<JSON> jsonProvider;

  /**
   * Typed as a provider of an OkHttpClient.Builder rather than of a client; unlike every other
   * field here, this provider object itself ends up in the worker.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<GatewayNrfMeshRepository> gwNrfMeshRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * The eleven parameters are stored unchanged; nothing is requested from any provider until
   * injectMembers runs.
   */
  public SwitchPlantWorker_MembersInjector(Provider<PreferencesRepository> prefRepoProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<JSON> jsonProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<GatewayNrfMeshRepository> gwNrfMeshRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.backupApiProvider = backupApiProvider;
    this.databaseProvider = databaseProvider;
    this.jsonProvider = jsonProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.gwNrfMeshRepositoryProvider = gwNrfMeshRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Mirrors the constructor argument for argument. Provider is invariant in its type parameter, so
   * passing the gateway mesh repository provider where the plain mesh repository provider is
   * expected does not compile, even if one repository type extends the other.
   */
  public static MembersInjector<SwitchPlantWorker> create(
      Provider<PreferencesRepository> prefRepoProvider,
      Provider<BackupManagementApi> backupApiProvider,
      Provider<TalrarenRoomDatabase> databaseProvider, Provider<JSON> jsonProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<GatewayNrfMeshRepository> gwNrfMeshRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new SwitchPlantWorker_MembersInjector(prefRepoProvider, backupApiProvider, databaseProvider, jsonProvider, okHttpBuilderProvider, meshManagerApiProvider, nrfMeshRepositoryProvider, scannerRepositoryProvider, gwNrfMeshRepositoryProvider, profileRepositoryProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(SwitchPlantWorker instance) {
    // Each value is stored as returned, including null, and an exception from any get() leaves the
    // later fields, down to workManager, unassigned.
    injectPrefRepo(instance, prefRepoProvider.get());
    injectBackupApi(instance, backupApiProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectJson(instance, jsonProvider.get());
    // The worker keeps the provider itself so it can build fresh clients on demand
    injectOkHttpBuilderProvider(instance, okHttpBuilderProvider);
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectScannerRepository(instance, scannerRepositoryProvider.get());
    injectGwNrfMeshRepository(instance, gwNrfMeshRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    // WorkManager is the last field set, so it is present only once every earlier provider has
    // succeeded.
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectPrefRepo(SwitchPlantWorker instance, PreferencesRepository prefRepo) {
    instance.prefRepo = prefRepo;
  }

  public static void injectBackupApi(SwitchPlantWorker instance, BackupManagementApi backupApi) {
    instance.backupApi = backupApi;
  }

  public static void injectDatabase(SwitchPlantWorker instance, TalrarenRoomDatabase database) {
    instance.database = database;
  }

  public static void injectJson(SwitchPlantWorker instance, JSON json) {
    instance.json = json;
  }

  /**
   * Unlike the other setters, this takes the Provider rather than a value; whether successive
   * get() calls yield separate builders depends on how that provider is bound, not on this class.
   */
  public static void injectOkHttpBuilderProvider(SwitchPlantWorker instance,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    instance.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  public static void injectMeshManagerApi(SwitchPlantWorker instance, MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(SwitchPlantWorker instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectScannerRepository(SwitchPlantWorker instance,
      ScannerRepository scannerRepository) {
    instance.scannerRepository = scannerRepository;
  }

  public static void injectGwNrfMeshRepository(SwitchPlantWorker instance,
      GatewayNrfMeshRepository gwNrfMeshRepository) {
    instance.gwNrfMeshRepository = gwNrfMeshRepository;
  }

  public static void injectProfileRepository(SwitchPlantWorker instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * A direct field write; the worker's workManager field must stay accessible from this package
   * for this to compile.
   */
  public static void injectWorkManager(SwitchPlantWorker instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
