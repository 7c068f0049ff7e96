/*
 * Registers the GatewayRxTxConfigurationFragment from the update package for Dagger member
 * injection. The map key is that exact Class object, so it differs from the upgrade package's
 * class of the same simple name. Both entries can therefore sit in one component without a
 * duplicate-key error. At injection time the keyed factory creates a subcomponent that injects the
 * fragment from parent bindings.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.gateway.update.GatewayRxTxConfigurationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link GatewayRxTxConfigurationFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectUpdateGatewayRxTxConfigurationFragment_A112.GatewayRxTxConfigurationFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectUpdateGatewayRxTxConfigurationFragment_A112 {

    /**
     * The nested name matches one in another module, but nesting under a different outer class
     * keeps the two types distinct.
     */
    @Subcomponent
    public interface GatewayRxTxConfigurationFragmentSubcomponent
            extends AndroidInjector<GatewayRxTxConfigurationFragment> {

        /**
         * Dagger-generated; create binds the update fragment instance and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GatewayRxTxConfigurationFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(GatewayRxTxConfigurationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GatewayRxTxConfigurationFragmentSubcomponent.Factory builder);

    /**
     * Not instantiable; the module consists only of an abstract binding.
     */
    private FragmentInjectorModule_InjectUpdateGatewayRxTxConfigurationFragment_A112() {
    }
}
