package com.talraren.p406.di;

import com.talraren.p406.wizard.ambients.AmbientsNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is for injecting fragment with dependencies.
 * It declares the fragment's subcomponent and binds its injector factory.
 */
@Module(subcomponents = FragmentInjectorModule_InjectAmbientsNameFragment.AmbientsNameFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectAmbientsNameFragment {
    /**
     * Never instantiated; it only holds declarations.
     */
    private FragmentInjectorModule_InjectAmbientsNameFragment() {}

    /**
     * Injector for AmbientsNameFragment, created per fragment instance through its Factory.
     */
    @Subcomponent
    public interface AmbientsNameFragmentSubcomponent extends AndroidInjector<AmbientsNameFragment> {
        /**
         * Has no methods of its own; it inherits create(fragment) from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AmbientsNameFragment> {

        }
    }

    /*
    Bind the fragment to the factory of its subcomponent
     */

    @Binds
    @IntoMap
    @ClassKey(AmbientsNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AmbientsNameFragmentSubcomponent.Factory factory);
}
