/*
 * Wires five collaborators into a CardSyncOperationViewModel: two data repositories, the mesh
 * library's manager API, a mesh repository and a device message manager. The constructor or create
 * captures the providers, and nothing is fetched until injectMembers runs. That method reads each
 * provider once, in declaration order, and writes the result into the matching field of the view
 * model. The static setters do the per-field writes and can also be called on their own.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class CardSyncOperationViewModel_MembersInjector implements MembersInjector<CardSyncOperationViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<MeshManagerApi> meshManagerApiProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  public CardSyncOperationViewModel_MembersInjector(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.meshManagerApiProvider = meshManagerApiProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
  }

  /**
   * Equivalent to the constructor. The five provider types all differ, so passing them in the
   * wrong order fails to compile rather than silently swapping fields.
   */
  public static MembersInjector<CardSyncOperationViewModel> create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<MeshManagerApi> meshManagerApiProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    return new CardSyncOperationViewModel_MembersInjector(deviceRepositoryProvider, cardRepositoryProvider, meshManagerApiProvider, nrfMeshRepositoryProvider, deviceMessageManagerProvider);
  }

  @Override
  public void injectMembers(CardSyncOperationViewModel instance) {
    // No provided value is null-checked, so a provider that returns null leaves the corresponding
    // field null; a get() that throws cancels the rest of the sequence.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectCardRepository(instance, cardRepositoryProvider.get());
    injectMeshManagerApi(instance, meshManagerApiProvider.get());
    injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
  }

  /**
   * Assigns the field directly, which requires the view model's field to be visible from this
   * package; making it private would break this setter.
   */
  public static void injectDeviceRepository(CardSyncOperationViewModel instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectCardRepository(CardSyncOperationViewModel instance,
      CardRepository cardRepository) {
    instance.cardRepository = cardRepository;
  }

  public static void injectMeshManagerApi(CardSyncOperationViewModel instance,
      MeshManagerApi meshManagerApi) {
    instance.meshManagerApi = meshManagerApi;
  }

  public static void injectNrfMeshRepository(CardSyncOperationViewModel instance,
      NrfMeshRepository nrfMeshRepository) {
    instance.nrfMeshRepository = nrfMeshRepository;
  }

  public static void injectDeviceMessageManager(CardSyncOperationViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    instance.deviceMessageManager = deviceMessageManager;
  }
}
