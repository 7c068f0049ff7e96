/*
 * Adds WifiConfRepository to the class-keyed Dagger-Android injector map, so a dispatching
 * injector can fill a repository instance's fields through this subcomponent.
 */
package com.talraren.p406.di;

import com.talraren.p406.data.repository.WifiConfRepository;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TalrarenInjectorModule_InjectWifiConfRepository.WifiConfRepositorySubcomponent.class)
public abstract class TalrarenInjectorModule_InjectWifiConfRepository {
  private TalrarenInjectorModule_InjectWifiConfRepository() {}

  @Binds
  @IntoMap
  @ClassKey(WifiConfRepository.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WifiConfRepositorySubcomponent.Factory builder);

  @Subcomponent
  public interface WifiConfRepositorySubcomponent extends AndroidInjector<WifiConfRepository> {
    /**
     * Dagger generates this factory. The map binding above stores it as
     * AndroidInjector.Factory<?>, so the WifiConfRepository type is only known again after lookup
     * by class key.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WifiConfRepository> {}
  }
}
