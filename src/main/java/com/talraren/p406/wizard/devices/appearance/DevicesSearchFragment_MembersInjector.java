/*
 * Fills the injectable members of a DevicesSearchFragment. A FirmwareInfo is routed through the
 * wizard dialog base-class injector, then a DispatchingAndroidInjector is assigned to the
 * fragment's own field.
 */
package com.talraren.p406.wizard.devices.appearance;

import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DevicesSearchFragment_MembersInjector implements MembersInjector<DevicesSearchFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DevicesSearchFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory that matches the constructor; neither one checks the providers for null.
   */
  public static MembersInjector<DevicesSearchFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DevicesSearchFragment_MembersInjector(fwInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesSearchFragment instance) {
    com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    // Set after the base-class member. This is dagger.android's dispatching injector, which looks
    // up the per-class injector for each object it is asked to inject.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DevicesSearchFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Plain assignment; null is stored as is.
    instance.androidInjector = androidInjector;
  }
}
