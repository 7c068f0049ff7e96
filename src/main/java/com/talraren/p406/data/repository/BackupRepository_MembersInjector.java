/*
 * Dagger MembersInjector for BackupRepository's single injected field, the preferences repository.
 * Its static injectPreferencesRepository is also called by the AmbientRepository, CardRepository,
 * ConfDocRepository and ConfigurationStepsRepository injectors and by AmbientRepository_Factory.
 * In that way every subclass gets the inherited field from one setter.
 */
package com.talraren.p406.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupRepository_MembersInjector implements MembersInjector<BackupRepository> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public BackupRepository_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<BackupRepository> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new BackupRepository_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(BackupRepository instance) {
    // Asks the provider for one object per call.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Assigns the package-private field directly; runCloudBackup reads it whenever the JSON type is
   * ALL.
   */
  public static void injectPreferencesRepository(BackupRepository instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
