/*
 * Gives VerifyPlantProgressFragment its injected dependencies through Dagger's Android map of
 * injector factories. The entry keyed by this fragment class points to the nested subcomponent's
 * factory. On injection, that factory wraps the fragment instance in a fresh subcomponent, which
 * resolves each injected member against the parent component's bindings.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyPlantProgressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyPlantProgressFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyPlantProgressFragment.VerifyPlantProgressFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyPlantProgressFragment {

    /**
     * One subcomponent per injection request; no modules beyond those of the parent.
     */
    @Subcomponent
    public interface VerifyPlantProgressFragmentSubcomponent
            extends AndroidInjector<VerifyPlantProgressFragment> {

        /**
         * Create binds the progress fragment instance and returns the injector that populates it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyPlantProgressFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyPlantProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyPlantProgressFragmentSubcomponent.Factory builder);

    /**
     * Private so the module cannot be instantiated; Dagger needs only its abstract binding.
     */
    private FragmentInjectorModule_InjectVerifyPlantProgressFragment() {
    }
}
