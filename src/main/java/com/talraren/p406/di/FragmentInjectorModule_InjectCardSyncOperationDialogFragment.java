package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationDialogFragment;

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
@Module(subcomponents = FragmentInjectorModule_InjectCardSyncOperationDialogFragment.CardSyncOperationDialogFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectCardSyncOperationDialogFragment {
    /**
     * Never instantiated; it only holds declarations.
     */
    private FragmentInjectorModule_InjectCardSyncOperationDialogFragment() {}

    /**
     * Injector for CardSyncOperationDialogFragment, created per instance through its Factory.
     */
    @Subcomponent
    public interface CardSyncOperationDialogFragmentSubcomponent extends AndroidInjector<CardSyncOperationDialogFragment> {
        /**
         * Declares nothing itself; it inherits create(fragment) from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardSyncOperationDialogFragment> {

        }
    }

    /*
    Bind the fragment to the factory of its subcomponent
     */

    @Binds
    @IntoMap
    @ClassKey(CardSyncOperationDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardSyncOperationDialogFragmentSubcomponent.Factory factory);
}
