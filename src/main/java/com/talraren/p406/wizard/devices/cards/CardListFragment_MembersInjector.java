/*
 * Fills the injectable members of a CardListFragment from four providers. Three values, a
 * FirmwareInfo, an NrfMeshRepository and a MeshManagerApi, go through static helpers of the
 * WizardBaseFragment injector, and the DispatchingAndroidInjector is assigned here. The sibling
 * dialog fragments use the dialog base injector for FirmwareInfo alone. This one instead relies on
 * the non-dialog wizard base for all three inherited members.
 */
package com.talraren.p406.wizard.devices.cards;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class CardListFragment_MembersInjector implements MembersInjector<CardListFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  /**
   * Feeds WizardBaseFragment_MembersInjector.injectMMeshManagerApi; the provider's name follows
   * that helper's name.
   */
  private final Provider<MeshManagerApi> mMeshManagerApiProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CardListFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.mMeshManagerApiProvider = mMeshManagerApiProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CardListFragment> create(Provider<FirmwareInfo> fwInfoProvider,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<MeshManagerApi> mMeshManagerApiProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CardListFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    // Inherited members are filled first, in the base injector's helper order, before the
    // subclass's own field.
    com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
    com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(CardListFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct write with no null check, so the field must be visible in this package.
    instance.androidInjector = androidInjector;
  }
}
