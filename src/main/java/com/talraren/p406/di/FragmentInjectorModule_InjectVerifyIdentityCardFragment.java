/*
 * Registers VerifyIdentifyCardFragment, the class named in the map key, for Dagger member
 * injection. The nested subcomponent's factory is bound into the class-keyed injector map.
 * Injecting that fragment retrieves the factory, builds a subcomponent holding the fragment, and
 * uses it to fill the fragment's injected members from the parent component's bindings.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyIdentifyCardFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyIdentityCardFragment.VerifyIdentifyCardFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyIdentityCardFragment {

    /**
     * Carries no modules of its own; its graph is inherited plus the bound fragment.
     */
    @Subcomponent
    public interface VerifyIdentifyCardFragmentSubcomponent
            extends AndroidInjector<VerifyIdentifyCardFragment> {

        /**
         * Dagger generates create, which binds the fragment and returns its AndroidInjector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyIdentifyCardFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyIdentifyCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyIdentifyCardFragmentSubcomponent.Factory builder);

    /**
     * Keeps the module uninstantiable; its abstract binding needs no object.
     */
    private FragmentInjectorModule_InjectVerifyIdentityCardFragment() {
    }
}
