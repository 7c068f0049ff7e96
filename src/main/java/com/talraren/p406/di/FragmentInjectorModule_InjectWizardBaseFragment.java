/*
 * Declares a subcomponent that injects WizardBaseFragment and puts its factory into the
 * class-keyed injector map, where dagger.android finds it by the runtime class of the instance
 * being injected.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.generic.WizardBaseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        FragmentInjectorModule_InjectWizardBaseFragment
            .WizardBaseFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectWizardBaseFragment {
  private FragmentInjectorModule_InjectWizardBaseFragment() {}

  /**
   * Because the key is matched against the exact runtime class, this entry serves only instances
   * whose class is WizardBaseFragment itself, not its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(WizardBaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WizardBaseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WizardBaseFragmentSubcomponent
      extends AndroidInjector<WizardBaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WizardBaseFragment> {}
  }
}
