/*
 * Registers VerifyRadioCommandFragment for Dagger's Android member injection. Its class is the key
 * under which the nested subcomponent's factory is placed in the injector map. Injecting the
 * fragment looks up that factory, which creates a subcomponent bound to the fragment instance. The
 * subcomponent then injects the fragment's members from the parent component's graph.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyRadioCommandFragment} and injecting it with its dependencies.
 */

@Module(subcomponents = FragmentInjectorModule_InjectVerifyRadioCommandFragment.VerifyRadioCommandFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyRadioCommandFragment {

    /**
     * Adds no modules; every dependency the fragment injects must come from the parent component.
     */
    @Subcomponent
    public interface VerifyRadioCommandFragmentSubcomponent
            extends AndroidInjector<VerifyRadioCommandFragment> {

        /**
         * Generated create method binds the fragment instance and returns the member injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyRadioCommandFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyRadioCommandFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyRadioCommandFragmentSubcomponent.Factory builder);

    /**
     * Private constructor; Dagger never needs an instance of this abstract-only module.
     */
    private FragmentInjectorModule_InjectVerifyRadioCommandFragment() {
    }
}
