/*
 * Fills four fields of a TestActivity from providers given to create or the constructor: the
 * Android injector used by the DaggerAppCompatActivity base, a PreferencesRepository, a
 * TalrarenRoomDatabase and a WorkManager. injectMembers takes one value from each provider on
 * every call and assigns it through the static inject methods, which can also be called alone to
 * set a single field.
 */
package com.talraren.p406.test;

import androidx.work.WorkManager;

import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesRepository> prefRepoProvider;

  private final Provider<TalrarenRoomDatabase> roomDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public TestActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesRepository> prefRepoProvider,
      Provider<TalrarenRoomDatabase> roomDatabaseProvider,
      Provider<WorkManager> workManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesRepository> prefRepoProvider,
      Provider<TalrarenRoomDatabase> roomDatabaseProvider,
      Provider<WorkManager> workManagerProvider) {
    return new TestActivity_MembersInjector(androidInjectorProvider, prefRepoProvider, roomDatabaseProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // The base class field is set first, through that class's own injector, before the fields
    // declared by TestActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // get is called again on every injection, so an unscoped binding can hand each activity
    // instance its own repository.
    injectPrefRepo(instance, prefRepoProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectPrefRepo(TestActivity instance,
      PreferencesRepository prefRepo) {
    // The direct assignment requires prefRepo, roomDatabase and workManager to be non-private
    // fields of TestActivity that this package can reach.
    instance.prefRepo = prefRepo;
  }

  public static void injectRoomDatabase(TestActivity instance, TalrarenRoomDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectWorkManager(TestActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
