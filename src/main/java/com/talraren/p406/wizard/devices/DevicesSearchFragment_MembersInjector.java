/*
 * Dagger members injector for DevicesSearchFragment. It resolves each provider every time
 * injectMembers runs. It sets firmware info through the static setter of
 * WizardDialogBaseFragment's injector, then sets the Android injector through its own static
 * setter.
 */
package com.talraren.p406.wizard.devices;

import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector;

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

  public static MembersInjector<DevicesSearchFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DevicesSearchFragment_MembersInjector(fwInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(DevicesSearchFragment instance) {
    // The base-class field is injected before this class's own field, in superclass-to-subclass
    // order.
    WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DevicesSearchFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct field assignment requires androidInjector to be visible from this package. Making it
    // private would stop this from compiling.
    instance.androidInjector = androidInjector;
  }
}
