/*
 * Connects VerifyRadioCommandUserInteractionFragment to Dagger's class-keyed injector map. It is a
 * separate class from VerifyRadioCommandFragment, so it has its own key and its own subcomponent,
 * and neither fragment uses the other's injector. When this fragment is injected, its factory
 * creates a subcomponent that fills the fragment's members from parent bindings.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyRadioCommandUserInteractionFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyRadioCommandUserInteractionFragment.VerifyRadioCommandUserInteractionFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyRadioCommandUserInteractionFragment {

    /**
     * Built per injection, with the parent's bindings plus the fragment instance and no modules of
     * its own.
     */
    @Subcomponent
    public interface VerifyRadioCommandUserInteractionFragmentSubcomponent
            extends AndroidInjector<VerifyRadioCommandUserInteractionFragment> {

        /**
         * Create receives the user-interaction fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyRadioCommandUserInteractionFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyRadioCommandUserInteractionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyRadioCommandUserInteractionFragmentSubcomponent.Factory builder);

    /**
     * Not instantiable; the abstract binding is all the module contributes.
     */
    private FragmentInjectorModule_InjectVerifyRadioCommandUserInteractionFragment() {
    }
}
