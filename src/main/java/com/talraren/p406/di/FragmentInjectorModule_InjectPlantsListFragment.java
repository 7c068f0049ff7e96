/*
 * Registers PlantsListFragment for Dagger's Android member injection. The map binding below places
 * the nested subcomponent's factory into a map keyed by the fragment's class. When a fragment of
 * that class asks to be injected, the factory found under its key builds a subcomponent. That
 * subcomponent then fills the fragment's injected members from the bindings it inherits from the
 * parent component that installs this module.
 */
package com.talraren.p406.di;

import com.talraren.p406.home.PlantsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link com.talraren.p406.home.PlantsListFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectPlantsListFragment.PlantsListFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectPlantsListFragment {

    /**
     * Declares no modules of its own, so its graph is the parent's bindings plus the fragment
     * instance itself; a new one is built for each injection request.
     */
    @Subcomponent
    public interface PlantsListFragmentSubcomponent
            extends AndroidInjector<PlantsListFragment> {

        /**
         * Dagger generates the implementation of the inherited create method, which takes the
         * fragment as a bound instance and returns the injector that populates it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlantsListFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(PlantsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlantsListFragmentSubcomponent.Factory builder);

    /**
     * The private constructor blocks instantiation; Dagger needs no instance because the module
     * holds only an abstract binding.
     */
    private FragmentInjectorModule_InjectPlantsListFragment() {
    }
}
