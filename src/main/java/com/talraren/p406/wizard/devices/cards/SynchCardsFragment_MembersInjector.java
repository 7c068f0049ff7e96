/*
 * Injects a SynchCardsFragment in two steps. First the firmware info goes through
 * WizardDialogBaseFragment_MembersInjector, then the fragment's own androidInjector field is
 * assigned from the second provider. Both providers are held from construction, and each is asked
 * for a value once per injectMembers call.
 */
package com.talraren.p406.wizard.devices.cards;

import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SynchCardsFragment_MembersInjector implements MembersInjector<SynchCardsFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SynchCardsFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<SynchCardsFragment> create(Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new SynchCardsFragment_MembersInjector(fwInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(SynchCardsFragment instance) {
    WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * A plain field write with no null check, so a null value from the provider is stored as is.
   */
  public static void injectAndroidInjector(SynchCardsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
