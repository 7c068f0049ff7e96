/*
 * Lets AmbientRepository instances be member-injected through dagger.android: a subcomponent
 * targets the class and its factory is mapped under AmbientRepository.class.
 */
package com.talraren.p406.di;

import com.talraren.p406.data.repository.AmbientRepository;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        TalrarenInjectorModule_InjectAmbientRepository
            .AmbientRepositorySubcomponent.class)
public abstract class TalrarenInjectorModule_InjectAmbientRepository {
  private TalrarenInjectorModule_InjectAmbientRepository() {}

  @Binds
  @IntoMap
  @ClassKey(AmbientRepository.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AmbientRepositorySubcomponent.Factory builder);

  /**
   * The subcomponent's only job is injecting one AmbientRepository; it declares no modules of its
   * own.
   */
  @Subcomponent
  public interface AmbientRepositorySubcomponent
      extends AndroidInjector<AmbientRepository> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmbientRepository> {}
  }
}
