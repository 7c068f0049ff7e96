/*
 * Registers the Dagger-Android injector for VerifyTalrarenCloudProgressViewModel through a
 * subcomponent. The subcomponent's generated factory goes into the class-keyed injector map.
 * Injecting an instance means looking up that factory, creating the subcomponent with the
 * instance, and letting it fill the instance's fields.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressViewModel;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TalrarenInjectorModule_InjectVerifyTalrarenCloudProgressViewModel.VerifyTalrarenCloudProgressViewModelSubcomponent.class)
public abstract class TalrarenInjectorModule_InjectVerifyTalrarenCloudProgressViewModel {
  /**
   * Private and never called, because the module has only abstract bindings and Dagger never
   * creates it.
   */
  private TalrarenInjectorModule_InjectVerifyTalrarenCloudProgressViewModel() {}

  /**
   * Puts the subcomponent factory into the injector map under
   * VerifyTalrarenCloudProgressViewModel.class, so a dispatching injector can find it from the
   * instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(VerifyTalrarenCloudProgressViewModel.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyTalrarenCloudProgressViewModelSubcomponent.Factory builder);

  @Subcomponent
  public interface VerifyTalrarenCloudProgressViewModelSubcomponent extends AndroidInjector<VerifyTalrarenCloudProgressViewModel> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyTalrarenCloudProgressViewModel> {}
  }
}
