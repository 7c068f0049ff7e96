/*
 * Maps CardDeleteViewModel to the factory of a subcomponent declared here, giving a dagger.android
 * injector what it needs to inject that view model when looked up by its class.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.cards.CardDeleteViewModel;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        TalrarenInjectorModule_InjectCardDeleteViewModel
            .CardDeleteViewModelSubcomponent.class)
public abstract class TalrarenInjectorModule_InjectCardDeleteViewModel {
  private TalrarenInjectorModule_InjectCardDeleteViewModel() {}

  @Binds
  @IntoMap
  @ClassKey(CardDeleteViewModel.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardDeleteViewModelSubcomponent.Factory builder);

  @Subcomponent
  public interface CardDeleteViewModelSubcomponent
      extends AndroidInjector<CardDeleteViewModel> {
    /**
     * The factory takes the instance to inject and yields a subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardDeleteViewModel> {}
  }
}
