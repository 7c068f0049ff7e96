/*
 * Builds BackupManagementApi for injection by calling the module's provideBackupApi with a
 * Retrofit taken from the provider on every get.
 */
package com.talraren.p406.di;

import com.talraren.p406.cloud.api.BackupManagementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBackupApiFactory implements Factory<BackupManagementApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBackupApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BackupManagementApi get() {
    return provideBackupApi(module, retrofitProvider.get());
  }

  /**
   * create only wires the module and provider together; nothing is resolved until get is called.
   */
  public static NetworkModule_ProvideBackupApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBackupApiFactory(module, retrofitProvider);
  }

  public static BackupManagementApi provideBackupApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method ends in NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupApi(retrofit));
  }
}
