/*
 * Hooks PlantsNameFragment into Dagger's Android injection. A map entry keyed by the fragment
 * class points to the nested subcomponent's factory. When the fragment is injected, that factory
 * is looked up by class, it builds a subcomponent holding the fragment instance, and the
 * subcomponent sets the fragment's injected members from parent bindings.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.plant.PlantsNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link PlantsNameFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectPlantsNameFragment.PlantsNameFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectPlantsNameFragment {

    /**
     * One instance serves one injection; it carries the parent graph plus the bound fragment.
     */
    @Subcomponent
    public interface PlantsNameFragmentSubcomponent
            extends AndroidInjector<PlantsNameFragment> {

        /**
         * Dagger implements create, which binds the fragment instance and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlantsNameFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(PlantsNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlantsNameFragmentSubcomponent.Factory builder);

    /**
     * No instances are needed, because the module contains only an abstract binding.
     */
    private FragmentInjectorModule_InjectPlantsNameFragment() {
    }
}
