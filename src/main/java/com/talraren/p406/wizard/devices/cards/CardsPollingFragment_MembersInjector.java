/*
 * Fills the injectable members of a CardsPollingFragment. A FirmwareInfo is handed to the wizard
 * dialog base-class injector, then a DispatchingAndroidInjector is written to the fragment's own
 * field.
 */
package com.talraren.p406.wizard.devices.cards;

import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardsPollingFragment_MembersInjector implements MembersInjector<CardsPollingFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CardsPollingFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory equivalent to the constructor; a null provider is not caught here.
   */
  public static MembersInjector<CardsPollingFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CardsPollingFragment_MembersInjector(fwInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(CardsPollingFragment instance) {
    // The inherited member goes first, through the base class's static helper.
    com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(CardsPollingFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct assignment, so the field cannot be private; null is stored unchanged.
    instance.androidInjector = androidInjector;
  }
}
