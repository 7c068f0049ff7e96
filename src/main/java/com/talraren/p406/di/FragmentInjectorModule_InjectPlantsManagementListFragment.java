/*
 * Wires PlantsManagementListFragment into Dagger's class-keyed injector map. The bound map entry
 * points to the factory of the nested subcomponent. Injecting a fragment of this class looks up
 * that factory, creates one subcomponent around the fragment, and uses it to set the fragment's
 * injected fields from the parent component's graph.
 */
package com.talraren.p406.di;

import com.talraren.p406.plantsmanagement.PlantsManagementListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link PlantsManagementListFragment} and injecting it with its dependencies.
 */

@Module(subcomponents = FragmentInjectorModule_InjectPlantsManagementListFragment.PlantsManagementListFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectPlantsManagementListFragment {

    /**
     * Scoped to a single fragment instance; it inherits the parent bindings and adds no modules.
     */
    @Subcomponent
    public interface PlantsManagementListFragmentSubcomponent
            extends AndroidInjector<PlantsManagementListFragment> {

        /**
         * Generated by Dagger; create receives the fragment and yields the AndroidInjector that
         * performs the member injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlantsManagementListFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(PlantsManagementListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlantsManagementListFragmentSubcomponent.Factory builder);

    /**
     * Prevents instantiation; the abstract binding requires no module instance.
     */
    private FragmentInjectorModule_InjectPlantsManagementListFragment() {
    }
}
