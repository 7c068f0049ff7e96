package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.cards.CardListFragment;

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
@Module(subcomponents = FragmentInjectorModule_InjectCardListFragment.CardListFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectCardListFragment {
    /**
     * Never instantiated; it only carries declarations.
     */
    private FragmentInjectorModule_InjectCardListFragment() {}

    /**
     * Injector for CardListFragment, built per fragment instance through its Factory.
     */
    @Subcomponent
    public interface CardListFragmentSubcomponent extends AndroidInjector<CardListFragment> {
        /**
         * Adds nothing; it inherits create(fragment) from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardListFragment> {

        }
    }

    /*
    Bind the fragment to the factory of its subcomponent
     */

    @Binds
    @IntoMap
    @ClassKey(CardListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardListFragmentSubcomponent.Factory factory);
}
