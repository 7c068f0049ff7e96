/*
 * Sets four repository fields on a ChooseDeviceViewModel: ambient, device, card and preferences
 * repositories, each obtained from a Provider passed to the constructor. Unlike the fragment
 * injectors, it calls no base-class injector, so every field it fills is declared on
 * ChooseDeviceViewModel itself. injectMembers resolves each provider at call time and writes the
 * value through a public static setter. The same setters can be called alone to replace one
 * repository, for example with a test double, without touching the others.
 */
package com.talraren.p406.wizard.generic;

import com.talraren.p406.data.repository.AmbientRepository;
import com.talraren.p406.data.repository.CardRepository;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseDeviceViewModel_MembersInjector implements MembersInjector<ChooseDeviceViewModel> {
  /**
   * Providers are resolved lazily; constructing this injector obtains no repository.
   */
  private final Provider<AmbientRepository> ambientRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ChooseDeviceViewModel_MembersInjector(
      Provider<AmbientRepository> ambientRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.ambientRepositoryProvider = ambientRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Static factory with the same four parameters as the constructor, returned under the
   * MembersInjector interface.
   */
  public static MembersInjector<ChooseDeviceViewModel> create(
      Provider<AmbientRepository> ambientRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ChooseDeviceViewModel_MembersInjector(ambientRepositoryProvider, deviceRepositoryProvider, cardRepositoryProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ChooseDeviceViewModel instance) {
    // Fields are set in declaration order; if one provider throws, the repositories after it are
    // left unset.
    injectAmbientRepository(instance, ambientRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectCardRepository(instance, cardRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectAmbientRepository(ChooseDeviceViewModel instance,
      AmbientRepository ambientRepository) {
    // Direct assignment, so the target field must be visible to this package and a null repository
    // is stored unchanged.
    instance.ambientRepository = ambientRepository;
  }

  public static void injectDeviceRepository(ChooseDeviceViewModel instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectCardRepository(ChooseDeviceViewModel instance,
      CardRepository cardRepository) {
    instance.cardRepository = cardRepository;
  }

  public static void injectPreferencesRepository(ChooseDeviceViewModel instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
