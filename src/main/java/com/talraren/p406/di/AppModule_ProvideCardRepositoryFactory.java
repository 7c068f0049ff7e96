/*
 * Supplies a CardRepository to Dagger by passing a freshly resolved Context to
 * AppModule.provideCardRepository. This class holds only the module and the Context provider, so
 * each get() calls the module again and reflects its current behavior.
 */
package com.talraren.p406.di;

import android.content.Context;

import com.talraren.p406.data.repository.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCardRepositoryFactory implements Factory<CardRepository> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideCardRepositoryFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CardRepository get() {
    return provideCardRepository(module, ctxProvider.get());
  }

  public static AppModule_ProvideCardRepositoryFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideCardRepositoryFactory(module, ctxProvider);
  }

  /**
   * The static path is usable without a Provider. A null repository from the module throws a
   * NullPointerException here.
   */
  public static CardRepository provideCardRepository(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardRepository(ctx));
  }
}
