/*
 * Fills the injectable members of a DevicesAppearanceDialogFragment from two providers stored at
 * construction. injectMembers takes one FirmwareInfo and one DispatchingAndroidInjector per call,
 * passing the first to the wizard dialog base-class injector and assigning the second itself.
 */
package com.talraren.p406.wizard.devices.appearance;

import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DevicesAppearanceDialogFragment_MembersInjector implements MembersInjector<DevicesAppearanceDialogFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DevicesAppearanceDialogFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DevicesAppearanceDialogFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DevicesAppearanceDialogFragment_MembersInjector(fwInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesAppearanceDialogFragment instance) {
    // The inherited member is filled first, through the base class's static helper, before this
    // class's own field.
    com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DevicesAppearanceDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct assignment without a null check, so the field cannot be private.
    instance.androidInjector = androidInjector;
  }
}
