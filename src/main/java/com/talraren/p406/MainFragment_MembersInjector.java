/*
 * Fills the injected fields of a MainFragment from three providers. The constructor or create
 * stores the providers; each injectMembers call then pulls one value from every provider and hands
 * it to a setter, so the fragment gets whatever instance each provider returns at that moment. The
 * static injectPrefs and injectWorkManager write straight to the fragment's prefs and workManager
 * fields, so those fields must be reachable from this package, and callers can also use them on
 * their own.
 */
package com.talraren.p406;

import androidx.work.WorkManager;

import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesRepository> prefsProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesRepository> prefsProvider,
      Provider<WorkManager> workManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesRepository> prefsProvider, Provider<WorkManager> workManagerProvider) {
    return new MainFragment_MembersInjector(androidInjectorProvider, prefsProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The Android injector is set first, through the DaggerFragment helper, before the two fields
    // specific to this fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectPrefs(MainFragment instance, PreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectWorkManager(MainFragment instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
