/*
 * Registers NfcReaderService with dagger.android: a subcomponent that injects the service is
 * declared, and its factory is bound into a map under the service class so the service can be
 * injected by looking up its own class.
 */
package com.talraren.p406.di;

import com.talraren.p406.nfc.NfcReaderService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ServiceInjectorModule_InjectNfcReaderService.NfcReaderServiceSubcomponent.class)
public abstract class ServiceInjectorModule_InjectNfcReaderService {
  private ServiceInjectorModule_InjectNfcReaderService() {}

  @Binds
  @IntoMap
  @ClassKey(NfcReaderService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NfcReaderServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface NfcReaderServiceSubcomponent extends AndroidInjector<NfcReaderService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NfcReaderService> {}
  }
}
