/*
 * Registers the GatewayRxTxConfigurationFragment from the upgrade package for Dagger member
 * injection. The class key distinguishes it from the update package's same-named fragment, so each
 * fragment resolves to its own subcomponent factory. When an upgrade fragment is injected, the
 * factory under its key builds a subcomponent that fills its members from the parent component's
 * graph.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.gateway.upgrade.GatewayRxTxConfigurationFragment;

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
@Module(subcomponents = FragmentInjectorModule_InjectUpgradeGatewayRxTxConfigurationFragment.GatewayRxTxConfigurationFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectUpgradeGatewayRxTxConfigurationFragment {

    /**
     * Holds only this upgrade fragment's injection; it adds no modules beyond the inherited parent
     * bindings.
     */
    @Subcomponent
    public interface GatewayRxTxConfigurationFragmentSubcomponent
            extends AndroidInjector<GatewayRxTxConfigurationFragment> {

        /**
         * Create takes the upgrade fragment as a bound instance and returns the injector for it.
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
     * Private because Dagger needs no instance of a module that has only an abstract binding.
     */
    private FragmentInjectorModule_InjectUpgradeGatewayRxTxConfigurationFragment() {
    }
}
