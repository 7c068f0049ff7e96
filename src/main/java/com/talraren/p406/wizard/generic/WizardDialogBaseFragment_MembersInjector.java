/*
 * Sets the firmware info field of a WizardDialogBaseFragment from a single Provider. The provider
 * is resolved on each injectMembers call. The public static injectFwInfo can also set the field
 * directly for any WizardDialogBaseFragment.
 */
package com.talraren.p406.wizard.generic;

import com.talraren.p406.utils.FirmwareInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WizardDialogBaseFragment_MembersInjector implements MembersInjector<WizardDialogBaseFragment> {
  private final Provider<FirmwareInfo> fwInfoProvider;

  public WizardDialogBaseFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider) {
    this.fwInfoProvider = fwInfoProvider;
  }

  public static MembersInjector<WizardDialogBaseFragment> create(
      Provider<FirmwareInfo> fwInfoProvider) {
    return new WizardDialogBaseFragment_MembersInjector(fwInfoProvider);
  }

  @Override
  public void injectMembers(WizardDialogBaseFragment instance) {
    // get() is called here, not at construction, so each injection asks the provider afresh.
    injectFwInfo(instance, fwInfoProvider.get());
  }

  public static void injectFwInfo(WizardDialogBaseFragment instance, FirmwareInfo fwInfo) {
    instance.fwInfo = fwInfo;
  }
}
