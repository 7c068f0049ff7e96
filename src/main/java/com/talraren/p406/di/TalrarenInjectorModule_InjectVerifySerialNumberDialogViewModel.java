/*
 * Lets Dagger-Android inject VerifySerialNumberDialogViewModel. The binding puts this
 * subcomponent's factory into the class-keyed injector map, and a dispatching injector finds it
 * there by the instance's class.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.registrationproduct.verifySerialNumber.VerifySerialNumberDialogViewModel;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TalrarenInjectorModule_InjectVerifySerialNumberDialogViewModel.VerifySerialNumberDialogViewModelSubcomponent.class)
public abstract class TalrarenInjectorModule_InjectVerifySerialNumberDialogViewModel {
  /**
   * Never called. The module holds only abstract bindings, so Dagger never needs an instance of
   * it.
   */
  private TalrarenInjectorModule_InjectVerifySerialNumberDialogViewModel() {}

  @Binds
  @IntoMap
  @ClassKey(VerifySerialNumberDialogViewModel.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifySerialNumberDialogViewModelSubcomponent.Factory builder);

  @Subcomponent
  public interface VerifySerialNumberDialogViewModelSubcomponent extends AndroidInjector<VerifySerialNumberDialogViewModel> {
    /**
     * Dagger generates the implementation, and its create(instance) call builds a subcomponent for
     * one view model.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifySerialNumberDialogViewModel> {}
  }
}
