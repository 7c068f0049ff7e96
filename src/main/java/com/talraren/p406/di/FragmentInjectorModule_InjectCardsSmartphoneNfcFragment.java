package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneFragment;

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
@Module(subcomponents = FragmentInjectorModule_InjectCardsSmartphoneNfcFragment.NfcCardSmartphoneFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectCardsSmartphoneNfcFragment {
    /**
     * Never instantiated; it only holds declarations.
     */
    private FragmentInjectorModule_InjectCardsSmartphoneNfcFragment() {}

    /**
     * Injector for NfcCardSmartphoneFragment; the module name differs from the fragment name.
     */
    @Subcomponent
    public interface NfcCardSmartphoneFragmentSubcomponent extends AndroidInjector<NfcCardSmartphoneFragment> {
        /**
         * Adds nothing; it inherits create(fragment) from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NfcCardSmartphoneFragment> {

        }
    }

    /*
    Bind the fragment to the factory of its subcomponent
     */

    @Binds
    @IntoMap
    @ClassKey(NfcCardSmartphoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NfcCardSmartphoneFragmentSubcomponent.Factory factory);
}
