/*
 * Fills the injected fields of a LogoutFragment from four providers. injectMembers first sets the
 * three fields it writes through WizardBaseFragment_MembersInjector, then the fragment's own
 * androidInjector. Each call asks each provider for one value. The constructor and create take the
 * providers in the same order, and the static injectAndroidInjector can set that one field
 * directly without a provider.
 */
package com.talraren.p406.login;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class LogoutFragment_MembersInjector implements MembersInjector<LogoutFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Parameter order matches create and the field order.
   */
  public LogoutFragment_MembersInjector(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<LogoutFragment> create(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new LogoutFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(LogoutFragment instance) {
    // Same base-helper setters as the login fragment uses, so both fragments get their wizard base
    // fields the same way.
    WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    // The fragment's own field is set last, after the three base fields.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Static, so a caller can store a DispatchingAndroidInjector it already holds without creating
   * the injector.
   */
  public static void injectAndroidInjector(LogoutFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
