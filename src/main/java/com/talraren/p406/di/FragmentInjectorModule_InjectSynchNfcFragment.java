/*
 * Supplies member injection for SynchCardsFragment, the class used as this module's map key. The
 * nested subcomponent's factory is bound into Dagger's class-keyed injector map. Injecting a
 * SynchCardsFragment retrieves that factory, creates a subcomponent around the fragment, and fills
 * the fragment's injected members from the bindings of the parent component that installs this
 * module.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.cards.SynchCardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link SynchCardsFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectSynchNfcFragment.SynchCardsFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectSynchNfcFragment {

    /**
     * Declares no modules; its available bindings come from the parent component plus the fragment
     * itself.
     */
    @Subcomponent
    public interface SynchCardsFragmentSubcomponent
            extends AndroidInjector<SynchCardsFragment> {

        /**
         * Create receives the SynchCardsFragment and returns the injector that writes its
         * dependencies.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SynchCardsFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(SynchCardsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SynchCardsFragmentSubcomponent.Factory builder);

    /**
     * Private so the module cannot be instantiated; its abstract binding needs no instance.
     */
    private FragmentInjectorModule_InjectSynchNfcFragment() {
    }
}
