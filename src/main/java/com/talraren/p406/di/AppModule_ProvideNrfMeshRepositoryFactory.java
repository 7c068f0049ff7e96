/*
 * Builds NrfMeshRepository for Dagger by passing the stored AppModule and a Context fetched at
 * call time to AppModule.provideNrfMeshRepository.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNrfMeshRepositoryFactory implements Factory<NrfMeshRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideNrfMeshRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public NrfMeshRepository get() {
    // No caching happens here: each get() yields whatever the module method returns for that call.
    return provideNrfMeshRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideNrfMeshRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideNrfMeshRepositoryFactory(module, ctxProvider);
  }

  public static NrfMeshRepository provideNrfMeshRepository(AppModule instance, Context ctx) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNrfMeshRepository(ctx));
  }
}
