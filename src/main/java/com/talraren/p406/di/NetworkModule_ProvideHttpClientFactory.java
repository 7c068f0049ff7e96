/*
 * Supplies an OkHttpClient: on each get it pulls a Context, a PreferencesRepository, an
 * OkHttpClient.Builder and a JSON from four providers and passes them to the module's
 * provideHttpClient. The builder input is itself a binding, so it can be supplied by the
 * provideHttpClientBuilder factory or any other provider handed to create.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.cloud.JSON;
import com.talraren.p406.data.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> prefsProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<JSON> jsonProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferencesRepository> prefsProvider,
      Provider<OkHttpClient.Builder> builderProvider, Provider<JSON> jsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.builderProvider = builderProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order context,
    // prefs, builder, json; a provider that throws stops the later ones from being called.
    return provideHttpClient(module, contextProvider.get(), prefsProvider.get(), builderProvider.get(), jsonProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferencesRepository> prefsProvider,
      Provider<OkHttpClient.Builder> builderProvider, Provider<JSON> jsonProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, contextProvider, prefsProvider, builderProvider, jsonProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, Context context,
      PreferencesRepository prefs, OkHttpClient.Builder builder, JSON json) {
    // A null client from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(context, prefs, builder, json));
  }
}
