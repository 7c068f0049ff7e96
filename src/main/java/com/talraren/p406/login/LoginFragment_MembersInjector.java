/*
 * Fills the injected fields of a LoginFragment from five providers. injectMembers first sets the
 * three fields it writes through WizardBaseFragment_MembersInjector, then the fragment's own
 * androidInjector and prefRepo. Each call asks each provider for a value exactly once. The
 * constructor and create take the providers in the same fixed order, so callers passing them by
 * position must keep that order.
 */
package com.talraren.p406.login;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesRepository> prefRepoProvider;

  /**
   * The order of parameters matches create and the field order; swapping two providers of
   * different types fails to compile.
   */
  public LoginFragment_MembersInjector(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesRepository> prefRepoProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefRepoProvider = prefRepoProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesRepository> prefRepoProvider) {
    return new LoginFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider, prefRepoProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // These three setters come from the wizard base fragment's helper class, so the base fields
    // are written the same way for each fragment that uses it.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // The fragment's own fields are set after the base ones; each value comes from its provider at
    // this moment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefRepo(instance, prefRepoProvider.get());
  }

  /**
   * Static, so a caller can set this one field with a value it already has, without building the
   * whole injector.
   */
  public static void injectAndroidInjector(LoginFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Like injectAndroidInjector, this writes a value the caller supplies directly into the field,
   * with no provider lookup.
   */
  public static void injectPrefRepo(LoginFragment instance, PreferencesRepository prefRepo) {
    instance.prefRepo = prefRepo;
  }
}
