/*
 * Sets the workManager field of a VerifyTalrarenCloudProgressViewModel. The injector holds one
 * provider, and injectMembers asks it for a value once per call and hands the result to the static
 * setter. Nothing is cached between calls.
 */
package com.talraren.p406.wizard.verifyplant;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only workManager on VerifyTalrarenCloudProgressViewModel. The field holds whatever the
 * constructor left until injectMembers is called.
 */
public final class VerifyTalrarenCloudProgressViewModel_MembersInjector implements MembersInjector<VerifyTalrarenCloudProgressViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  /**
   * Stores the provider only. No WorkManager is requested at construction time.
   */
  public VerifyTalrarenCloudProgressViewModel_MembersInjector(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<VerifyTalrarenCloudProgressViewModel> create(
      Provider<WorkManager> workManagerProvider) {
    return new VerifyTalrarenCloudProgressViewModel_MembersInjector(workManagerProvider);
  }

  @Override
  public void injectMembers(VerifyTalrarenCloudProgressViewModel instance) {
    // A second call asks the provider again and replaces the field.
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectWorkManager(VerifyTalrarenCloudProgressViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
