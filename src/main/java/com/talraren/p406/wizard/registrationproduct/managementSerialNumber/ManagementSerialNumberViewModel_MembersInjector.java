/*
 * Sets the PreferencesRepository field of a ManagementSerialNumberViewModel from a provider
 * captured when the injector is built.
 */
package com.talraren.p406.wizard.registrationproduct.managementSerialNumber;

import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagementSerialNumberViewModel_MembersInjector implements MembersInjector<ManagementSerialNumberViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ManagementSerialNumberViewModel_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Interchangeable with the constructor, except that the result is typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ManagementSerialNumberViewModel> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ManagementSerialNumberViewModel_MembersInjector(preferencesRepositoryProvider);
  }

  /**
   * Calls get once per injection. A provider that returns new objects gives each view model its
   * own repository, while a scoped one shares a single instance.
   */
  @Override
  public void injectMembers(ManagementSerialNumberViewModel instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Static so a caller can set the field without an injector; the value is stored without a null
   * check.
   */
  public static void injectPreferencesRepository(ManagementSerialNumberViewModel instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
