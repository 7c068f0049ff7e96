/*
 * Declares a subcomponent that injects AmbientsNameViewModel and registers its factory in the
 * class-keyed injector map, so code holding a view model instance can have its members filled by
 * class lookup.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.ambients.AmbientsNameViewModel;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        TalrarenInjectorModule_InjectAmbientsNameViewModel
            .AmbientsNameViewModelSubcomponent.class)
public abstract class TalrarenInjectorModule_InjectAmbientsNameViewModel {
  private TalrarenInjectorModule_InjectAmbientsNameViewModel() {}

  @Binds
  @IntoMap
  @ClassKey(AmbientsNameViewModel.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AmbientsNameViewModelSubcomponent.Factory builder);

  @Subcomponent
  public interface AmbientsNameViewModelSubcomponent
      extends AndroidInjector<AmbientsNameViewModel> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmbientsNameViewModel> {}
  }
}
