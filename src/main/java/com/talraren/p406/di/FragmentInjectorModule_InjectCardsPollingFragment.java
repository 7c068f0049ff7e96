package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.cards.CardsPollingFragment;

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
@Module(subcomponents = FragmentInjectorModule_InjectCardsPollingFragment.CardsPollingFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectCardsPollingFragment {
    /**
     * Never instantiated; it only carries declarations.
     */
    private FragmentInjectorModule_InjectCardsPollingFragment() {}

    /**
     * Injector for CardsPollingFragment, created per fragment instance through its Factory.
     */
    @Subcomponent
    public interface CardsPollingFragmentSubcomponent extends AndroidInjector<CardsPollingFragment> {
        /**
         * Inherits create(fragment) from AndroidInjector.Factory and adds nothing.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardsPollingFragment> {

        }
    }

    /*
    Bind the fragment to the factory of its subcomponent
     */

    @Binds
    @IntoMap
    @ClassKey(CardsPollingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardsPollingFragmentSubcomponent.Factory factory);
}
