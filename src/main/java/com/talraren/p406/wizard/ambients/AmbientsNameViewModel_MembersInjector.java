/*
 * Assigns an AmbientsNameViewModel's workManager field from a provider. injectMembers asks the
 * provider for an instance on every call and hands it to the static injectWorkManager. That method
 * can also be called directly with a WorkManager already at hand.
 */
package com.talraren.p406.wizard.ambients;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmbientsNameViewModel_MembersInjector implements MembersInjector<AmbientsNameViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  public AmbientsNameViewModel_MembersInjector(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<AmbientsNameViewModel> create(
      Provider<WorkManager> workManagerProvider) {
    return new AmbientsNameViewModel_MembersInjector(workManagerProvider);
  }

  @Override
  public void injectMembers(AmbientsNameViewModel instance) {
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Injects the given {@link WorkManager} into the {@code workManager} field of the {@code instance}.
   */
  public static void injectWorkManager(AmbientsNameViewModel instance, WorkManager workManager) {
    // The field is written directly, so it cannot be private in AmbientsNameViewModel.
    instance.workManager = workManager;
  }
}
