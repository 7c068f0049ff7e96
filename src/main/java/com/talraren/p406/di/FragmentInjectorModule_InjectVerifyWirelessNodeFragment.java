/*
 * Registers VerifyWirelessNodeFragment for Dagger member injection through the class-keyed map of
 * injector factories. The nested subcomponent's factory is stored under the fragment's class. When
 * that fragment is injected, the factory builds a subcomponent holding it, and that subcomponent
 * resolves the fragment's injected members against the bindings of the parent component.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyWirelessNodeFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyWirelessNodeFragment.VerifyWirelessNodeFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyWirelessNodeFragment {

    /**
     * Declares no modules, so it exposes only parent bindings and the fragment itself.
     */
    @Subcomponent
    public interface VerifyWirelessNodeFragmentSubcomponent
            extends AndroidInjector<VerifyWirelessNodeFragment> {

        /**
         * Dagger generates create, which binds the wireless-node fragment and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyWirelessNodeFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyWirelessNodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyWirelessNodeFragmentSubcomponent.Factory builder);

    /**
     * Private to block instantiation; the module supplies only an abstract binding.
     */
    private FragmentInjectorModule_InjectVerifyWirelessNodeFragment() {
    }
}
