/*
 * Fills the dependency fields of a CardSyncOperationDialogFragment from four providers. The
 * constructor or create captures the providers once, and each injectMembers call asks every
 * provider for a value and assigns it straight into the fragment. The firmware-info field belongs
 * to the base dialog fragment, so it is set through that class's injector helper before this
 * class's own three fields.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardSyncOperationDialogFragment_MembersInjector implements MembersInjector<CardSyncOperationDialogFragment> {
  /**
   * Kept as a Provider rather than an instance, so the value is fetched at injection time instead
   * of when this injector is built.
   */
  private final Provider<FirmwareInfo> fwInfoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MeshProvisionerViewModel> meshViewModelProvider;

  private final Provider<ScannerViewModel> scannerViewModelProvider;

  public CardSyncOperationDialogFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider) {
    this.fwInfoProvider = fwInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.meshViewModelProvider = meshViewModelProvider;
    this.scannerViewModelProvider = scannerViewModelProvider;
  }

  public static MembersInjector<CardSyncOperationDialogFragment> create(
      Provider<FirmwareInfo> fwInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MeshProvisionerViewModel> meshViewModelProvider,
      Provider<ScannerViewModel> scannerViewModelProvider) {
    return new CardSyncOperationDialogFragment_MembersInjector(fwInfoProvider, androidInjectorProvider, meshViewModelProvider, scannerViewModelProvider);
  }

  @Override
  public void injectMembers(CardSyncOperationDialogFragment instance) {
    // The base-class field is set first, then the subclass fields in a fixed order; if any get()
    // throws, the fields before it stay set and those after it stay unset.
    WizardDialogBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMeshViewModel(instance, meshViewModelProvider.get());
    injectScannerViewModel(instance, scannerViewModelProvider.get());
  }

  /**
   * Static so that the injector of a subclass can reuse it for the inherited field, the same way
   * this class reuses the base fragment's helper.
   */
  public static void injectAndroidInjector(CardSyncOperationDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectMeshViewModel(CardSyncOperationDialogFragment instance,
      MeshProvisionerViewModel meshViewModel) {
    instance.meshViewModel = meshViewModel;
  }

  public static void injectScannerViewModel(CardSyncOperationDialogFragment instance,
      ScannerViewModel scannerViewModel) {
    instance.scannerViewModel = scannerViewModel;
  }
}
