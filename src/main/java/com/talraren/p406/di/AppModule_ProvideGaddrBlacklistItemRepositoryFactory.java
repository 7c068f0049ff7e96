/*
 * Supplies a GaddrBlacklistItemRepository to Dagger by resolving a Context and passing it to
 * AppModule.provideGaddrBlacklistItemRepository. Only the module and the provider are stored, so
 * each get() triggers one module call and returns its result unchanged once it is checked for
 * null.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.GaddrBlacklistItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGaddrBlacklistItemRepositoryFactory implements Factory<GaddrBlacklistItemRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideGaddrBlacklistItemRepositoryFactory(AppModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GaddrBlacklistItemRepository get() {
    return provideGaddrBlacklistItemRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideGaddrBlacklistItemRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideGaddrBlacklistItemRepositoryFactory(module, ctxProvider);
  }

  /**
   * checkNotNullFromProvides turns a null repository from the module into an immediate
   * NullPointerException rather than a later failure where it is used.
   */
  public static GaddrBlacklistItemRepository provideGaddrBlacklistItemRepository(AppModule instance,
      Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideGaddrBlacklistItemRepository(ctx));
  }
}
