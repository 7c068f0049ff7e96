/*
 * Declares a subcomponent for WizardDialogBaseFragment and binds its factory into the map that
 * dagger.android consults, keyed by class, when asked to inject an instance.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.generic.WizardDialogBaseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        FragmentInjectorModule_InjectWizardDialogBaseFragment
            .WizardDialogBaseFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectWizardDialogBaseFragment {
  /**
   * The private constructor and abstract class keep the module from being instantiated; only its
   * annotations and abstract binding are read.
   */
  private FragmentInjectorModule_InjectWizardDialogBaseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WizardDialogBaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WizardDialogBaseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WizardDialogBaseFragmentSubcomponent
      extends AndroidInjector<WizardDialogBaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WizardDialogBaseFragment> {}
  }
}
