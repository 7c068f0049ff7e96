/*
 * Fills the four dependency fields of a RegisterProductFieldsViewModel after the object already
 * exists, using four Dagger Provider objects kept since construction. injectMembers takes one
 * value from each provider and passes it to a static setter, in a fixed order: registration API,
 * nations API, preferences repository, then JSON helper. Each setter writes one field of the
 * instance directly, so code that already holds a value can call a setter without any provider.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm;

import com.talraren.p406.cloud.JSON;
import com.talraren.p406.cloud.api.NationsApi;
import com.talraren.p406.cloud.api.RegistrationApi;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterProductFieldsViewModel_MembersInjector implements MembersInjector<RegisterProductFieldsViewModel> {
  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<NationsApi> nationApiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<JSON> jsonProvider;

  /**
   * Only stores the providers and does not call get() on any of them, so no dependency is resolved
   * until injectMembers runs.
   */
  public RegisterProductFieldsViewModel_MembersInjector(
      Provider<RegistrationApi> registrationApiProvider,
      Provider<NationsApi> nationApiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<JSON> jsonProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.nationApiProvider = nationApiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor but returns it as the
   * MembersInjector interface.
   */
  public static MembersInjector<RegisterProductFieldsViewModel> create(
      Provider<RegistrationApi> registrationApiProvider,
      Provider<NationsApi> nationApiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<JSON> jsonProvider) {
    return new RegisterProductFieldsViewModel_MembersInjector(registrationApiProvider, nationApiProvider, preferencesRepositoryProvider, jsonProvider);
  }

  @Override
  public void injectMembers(RegisterProductFieldsViewModel instance) {
    // Each get() runs once per injectMembers call, and the binding's scope decides whether that
    // yields a fresh object or a shared one. No step catches exceptions, so if one get() throws,
    // the fields set before it stay set and the later ones are left as they were.
    injectRegistrationApi(instance, registrationApiProvider.get());
    injectNationApi(instance, nationApiProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  public static void injectRegistrationApi(RegisterProductFieldsViewModel instance,
      RegistrationApi registrationApi) {
    // The field must be visible to this package, because the injector writes it from outside the
    // view model class.
    instance.registrationApi = registrationApi;
  }

  public static void injectNationApi(RegisterProductFieldsViewModel instance, NationsApi nationApi) {
    instance.nationApi = nationApi;
  }

  public static void injectPreferencesRepository(RegisterProductFieldsViewModel instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectJson(RegisterProductFieldsViewModel instance, JSON json) {
    instance.json = json;
  }
}
