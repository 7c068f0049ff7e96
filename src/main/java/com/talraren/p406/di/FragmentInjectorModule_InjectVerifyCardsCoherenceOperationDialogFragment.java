/*
 * Makes VerifyCardsCoherenceOperationDialogFragment injectable through Dagger's Android
 * class-keyed factory map. Because this is a dialog fragment, it is injected through the same map
 * entry as any other fragment, by the exact class used as the key. The bound subcomponent factory
 * builds a new subcomponent for each injection. That subcomponent then copies the parent
 * component's bindings into the fragment's injected members.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyCardsCoherenceOperationDialogFragment} and injecting it with its dependencies.
 */

@Module(subcomponents = FragmentInjectorModule_InjectVerifyCardsCoherenceOperationDialogFragment.VerifyCardsCoherenceOperationDialogFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyCardsCoherenceOperationDialogFragment {

    /**
     * Adds no modules, so it offers the parent bindings plus the dialog fragment instance.
     */
    @Subcomponent
    public interface VerifyCardsCoherenceOperationDialogFragmentSubcomponent
            extends AndroidInjector<VerifyCardsCoherenceOperationDialogFragment> {

        /**
         * Create accepts the dialog fragment and returns the injector that supplies its
         * dependencies.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyCardsCoherenceOperationDialogFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyCardsCoherenceOperationDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyCardsCoherenceOperationDialogFragmentSubcomponent.Factory builder);

    /**
     * The private constructor prevents instances; Dagger uses only the abstract binding.
     */
    private FragmentInjectorModule_InjectVerifyCardsCoherenceOperationDialogFragment() {
    }
}
