/*
 * Contributes VerifyPlantScanFragment's injector factory to Dagger's class-keyed map. When a
 * fragment whose runtime class is exactly VerifyPlantScanFragment is injected, the lookup finds
 * this factory. The factory builds a subcomponent around the fragment, and that subcomponent fills
 * the fragment's members from parent bindings.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyPlantScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyPlantScanFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyPlantScanFragment.VerifyPlantScanFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyPlantScanFragment {

    /**
     * Inherits all bindings from the parent component and declares no modules of its own.
     */
    @Subcomponent
    public interface VerifyPlantScanFragmentSubcomponent
            extends AndroidInjector<VerifyPlantScanFragment> {

        /**
         * Dagger implements create to bind the scan fragment and return its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyPlantScanFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyPlantScanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyPlantScanFragmentSubcomponent.Factory builder);

    /**
     * Prevents instantiation, since the module has only an abstract binding.
     */
    private FragmentInjectorModule_InjectVerifyPlantScanFragment() {
    }
}
