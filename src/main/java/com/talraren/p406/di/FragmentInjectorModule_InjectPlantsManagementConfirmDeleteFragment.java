/*
 * Lets PlantsManagementConfirmDeleteFragment receive its injected members. The @IntoMap binding
 * contributes the nested subcomponent's factory under the fragment's class key. The injection
 * lookup matches that key against the exact runtime class of the fragment instance, so a subclass
 * would not find this entry. For a matching fragment, the factory creates a subcomponent whose
 * inject call writes the parent component's bindings into the fragment.
 */
package com.talraren.p406.di;

import com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link PlantsManagementConfirmDeleteFragment} and injecting it with its dependencies.
 */

@Module(subcomponents = FragmentInjectorModule_InjectPlantsManagementConfirmDeleteFragment.PlantsManagementConfirmDeleteFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectPlantsManagementConfirmDeleteFragment {

    /**
     * Has no modules of its own: everything it injects must already be bound in the enclosing
     * parent component.
     */
    @Subcomponent
    public interface PlantsManagementConfirmDeleteFragmentSubcomponent
            extends AndroidInjector<PlantsManagementConfirmDeleteFragment> {

        /**
         * Its create method binds the given fragment into the new subcomponent, so the fragment
         * itself is available as a dependency during injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlantsManagementConfirmDeleteFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(PlantsManagementConfirmDeleteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlantsManagementConfirmDeleteFragmentSubcomponent.Factory builder);

    /**
     * A private constructor is enough because Dagger never instantiates a module made only of
     * abstract bindings.
     */
    private FragmentInjectorModule_InjectPlantsManagementConfirmDeleteFragment() {
    }
}
