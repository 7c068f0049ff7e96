/*
 * Supplies ScannerViewModel to Dagger from two other bindings instead of a Context. get() resolves
 * an NrfMeshRepository and a ScannerRepository from their providers and passes both, with the
 * stored AppModule, to the static provideScannerViewModel, which calls the module and rejects a
 * null result.
 */
package com.talraren.p406.di;

import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScannerViewModelFactory implements Factory<ScannerViewModel> {
  private final AppModule module;

  /**
   * Held as a Provider rather than an instance, so the repository is resolved only when get()
   * runs.
   */
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  /**
   * Like the field above, resolved lazily on each get() call.
   */
  private final Provider<ScannerRepository> scannerRepositoryProvider;

  public AppModule_ProvideScannerViewModelFactory(AppModule module,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    this.module = module;
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
  }

  @Override
  public ScannerViewModel get() {
    // Java evaluates arguments left to right, so the NrfMeshRepository is obtained before the
    // ScannerRepository on every call.
    return provideScannerViewModel(module, nrfMeshRepositoryProvider.get(), scannerRepositoryProvider.get());
  }

  public static AppModule_ProvideScannerViewModelFactory create(AppModule module,
      Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    return new AppModule_ProvideScannerViewModelFactory(module, nrfMeshRepositoryProvider, scannerRepositoryProvider);
  }

  public static ScannerViewModel provideScannerViewModel(AppModule instance,
      NrfMeshRepository nrfMeshRepository, ScannerRepository scannerRepository) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideScannerViewModel(nrfMeshRepository, scannerRepository));
  }
}
