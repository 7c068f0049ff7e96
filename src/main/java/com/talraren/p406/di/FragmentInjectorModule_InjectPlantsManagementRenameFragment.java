/*
 * Provides member injection for PlantsManagementRenameFragment through Dagger's Android map of
 * injector factories. The @Binds method contributes the nested subcomponent's factory under the
 * fragment's class key. Only one module in a component may contribute a given key, because a
 * duplicate key fails at compile time. At injection time the factory wraps the fragment in a new
 * subcomponent that supplies its dependencies from the parent graph.
 */
package com.talraren.p406.di;

import com.talraren.p406.plantsmanagement.PlantsManagementRenameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link PlantsManagementRenameFragment} and injecting it with its dependencies.
 */

@Module(subcomponents = FragmentInjectorModule_InjectPlantsManagementRenameFragment.PlantsManagementRenameFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectPlantsManagementRenameFragment {

    /**
     * Adds no modules, so the fragment sees exactly the bindings of the component installing this
     * module.
     */
    @Subcomponent
    public interface PlantsManagementRenameFragmentSubcomponent
            extends AndroidInjector<PlantsManagementRenameFragment> {

        /**
         * The binding parameter names this same factory type through its fully qualified nested
         * path; the two spellings refer to one type.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlantsManagementRenameFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(PlantsManagementRenameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentInjectorModule_InjectPlantsManagementRenameFragment.PlantsManagementRenameFragmentSubcomponent.Factory builder);

    /**
     * Blocks instantiation; Dagger uses the abstract binding without a module object.
     */
    private FragmentInjectorModule_InjectPlantsManagementRenameFragment() {
    }
}
