/*
 * Sets the single workManager field of a VerifyRadioCommandResultViewModel. injectMembers asks the
 * stored provider for a WorkManager once per call and passes it to the static setter, which writes
 * it straight into the instance.
 */
package com.talraren.p406.wizard.verifyplant;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyRadioCommandResultViewModel_MembersInjector implements MembersInjector<VerifyRadioCommandResultViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  public VerifyRadioCommandResultViewModel_MembersInjector(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<VerifyRadioCommandResultViewModel> create(
      Provider<WorkManager> workManagerProvider) {
    return new VerifyRadioCommandResultViewModel_MembersInjector(workManagerProvider);
  }

  @Override
  public void injectMembers(VerifyRadioCommandResultViewModel instance) {
    // Until this runs, workManager holds whatever the view model's constructor left in it.
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectWorkManager(VerifyRadioCommandResultViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
