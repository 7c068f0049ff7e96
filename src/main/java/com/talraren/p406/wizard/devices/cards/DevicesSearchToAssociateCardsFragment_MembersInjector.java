/*
 * Fills the injectable members of a DevicesSearchToAssociateCardsFragment. A FirmwareInfo is
 * passed to the wizard dialog base-class injector, then a DispatchingAndroidInjector is assigned
 * to the fragment's own field.
 */
package com.talraren.p406.wizard.devices.cards;

import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DevicesSearchToAssociateCardsFragment_MembersInjector implements MembersInjector<DevicesSearchToAssociateCardsFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  /**
   * Provider of dagger.android's dispatching injector, which finds the per-class injector for each
   * object it is asked to inject.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DevicesSearchToAssociateCardsFragment_MembersInjector(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DevicesSearchToAssociateCardsFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DevicesSearchToAssociateCardsFragment_MembersInjector(fwInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesSearchToAssociateCardsFragment instance) {
    // The inherited member goes first, through the base class's static helper, before this class's
    // own field.
    com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DevicesSearchToAssociateCardsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct write with no null check.
    instance.androidInjector = androidInjector;
  }
}
