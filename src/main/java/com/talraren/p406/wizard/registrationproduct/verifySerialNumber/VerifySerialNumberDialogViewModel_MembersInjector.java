/*
 * Gives a VerifySerialNumberDialogViewModel its DeviceMessageManager: injectMembers takes one
 * value from the stored provider and passes it to a static setter that writes the field directly.
 */
package com.talraren.p406.wizard.registrationproduct.verifySerialNumber;

import com.talraren.p406.utils.DeviceMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifySerialNumberDialogViewModel_MembersInjector implements MembersInjector<VerifySerialNumberDialogViewModel> {
  private final Provider<DeviceMessageManager> deviceMessageManagerProvider;

  public VerifySerialNumberDialogViewModel_MembersInjector(
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    this.deviceMessageManagerProvider = deviceMessageManagerProvider;
  }

  public static MembersInjector<VerifySerialNumberDialogViewModel> create(
      Provider<DeviceMessageManager> deviceMessageManagerProvider) {
    return new VerifySerialNumberDialogViewModel_MembersInjector(deviceMessageManagerProvider);
  }

  @Override
  public void injectMembers(VerifySerialNumberDialogViewModel instance) {
    // get() runs on every injectMembers call, so injecting the same instance twice overwrites the
    // field with whatever the provider returns at that moment.
    injectDeviceMessageManager(instance, deviceMessageManagerProvider.get());
  }

  public static void injectDeviceMessageManager(VerifySerialNumberDialogViewModel instance,
      DeviceMessageManager deviceMessageManager) {
    instance.deviceMessageManager = deviceMessageManager;
  }
}
