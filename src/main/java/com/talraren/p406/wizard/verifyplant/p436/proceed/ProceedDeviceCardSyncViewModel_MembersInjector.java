/*
 * Supplies a ProceedDeviceCardSyncViewModel with its four repositories: ambient, device, card and
 * preferences. The injector holds one provider per repository. injectMembers pulls a value from
 * each provider and stores it into the view model's same-named field, in the order the providers
 * are declared. Each static inject method performs one of those writes and can be used without an
 * injector instance.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed;

import com.talraren.p406.data.repository.AmbientRepository;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProceedDeviceCardSyncViewModel_MembersInjector implements MembersInjector<ProceedDeviceCardSyncViewModel> {
  private final Provider<AmbientRepository> ambientRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Only stores the providers; no repository is created or looked up here, so building the
   * injector does not touch the data layer.
   */
  public ProceedDeviceCardSyncViewModel_MembersInjector(
      Provider<AmbientRepository> ambientRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.ambientRepositoryProvider = ambientRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ProceedDeviceCardSyncViewModel> create(
      Provider<AmbientRepository> ambientRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ProceedDeviceCardSyncViewModel_MembersInjector(ambientRepositoryProvider, deviceRepositoryProvider, cardRepositoryProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ProceedDeviceCardSyncViewModel instance) {
    // Each call to injectMembers reads the providers again, so injecting the same view model twice
    // overwrites all four fields with whatever the providers return at that moment.
    injectAmbientRepository(instance, ambientRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectCardRepository(instance, cardRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectAmbientRepository(ProceedDeviceCardSyncViewModel instance,
      AmbientRepository ambientRepository) {
    instance.ambientRepository = ambientRepository;
  }

  public static void injectDeviceRepository(ProceedDeviceCardSyncViewModel instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectCardRepository(ProceedDeviceCardSyncViewModel instance,
      CardRepository cardRepository) {
    instance.cardRepository = cardRepository;
  }

  /**
   * Like the other setters, it does no validation and replaces any value already in the field.
   */
  public static void injectPreferencesRepository(ProceedDeviceCardSyncViewModel instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
