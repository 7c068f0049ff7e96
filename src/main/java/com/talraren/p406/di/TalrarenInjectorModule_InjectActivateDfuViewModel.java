/*
 * Adds ActivateDFUViewModel to the class-keyed map of injector factories, backed by a subcomponent
 * declared here, so an AndroidInjector can fill the view model's members once handed an instance.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.intercom.buttonless_dfu.ActivateDFUViewModel;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        TalrarenInjectorModule_InjectActivateDfuViewModel
            .ActivateDFUViewModelSubcomponent.class)
public abstract class TalrarenInjectorModule_InjectActivateDfuViewModel {
  private TalrarenInjectorModule_InjectActivateDfuViewModel() {}

  /**
   * The key is the view model class, and lookup matches the instance's exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivateDFUViewModel.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivateDFUViewModelSubcomponent.Factory builder);

  @Subcomponent
  public interface ActivateDFUViewModelSubcomponent
      extends AndroidInjector<ActivateDFUViewModel> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivateDFUViewModel> {}
  }
}
