/*
 * Enables member injection for VerifyWirelessNodeProgressFragment. Its class is a separate map key
 * from VerifyWirelessNodeFragment, so each of the two has its own subcomponent factory. Injecting
 * this progress fragment retrieves the factory under its key, creates a subcomponent bound to the
 * instance, and fills its members from the parent component's graph.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeProgressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyWirelessNodeProgressFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyWirelessNodeProgressFragment.VerifyWirelessNodeProgressFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyWirelessNodeProgressFragment {

    /**
     * Has no modules; the fragment's dependencies are resolved entirely from the enclosing parent
     * component.
     */
    @Subcomponent
    public interface VerifyWirelessNodeProgressFragmentSubcomponent
            extends AndroidInjector<VerifyWirelessNodeProgressFragment> {

        /**
         * Create binds the progress fragment instance and returns the injector that populates its
         * members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyWirelessNodeProgressFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyWirelessNodeProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyWirelessNodeProgressFragmentSubcomponent.Factory builder);

    /**
     * The private constructor prevents instances, which Dagger does not need for a module with
     * only an abstract binding.
     */
    private FragmentInjectorModule_InjectVerifyWirelessNodeProgressFragment() {
    }
}
