/*
 * Enables member injection for UserManagmentInviteFragment. The @IntoMap binding registers the
 * nested subcomponent's factory under the fragment's class. During injection, the lookup uses the
 * fragment's runtime class to find this factory. The factory then creates a subcomponent, and that
 * subcomponent populates the fragment's injected fields from bindings inherited from the parent
 * component.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.usermanagment.UserManagmentInviteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link UserManagmentInviteFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectUserManagmentInviteFragment_A123.UserManagmentInviteFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectUserManagmentInviteFragment_A123 {

    /**
     * Has no modules; each injected dependency of the fragment must be resolvable in the parent
     * graph.
     */
    @Subcomponent
    public interface UserManagmentInviteFragmentSubcomponent
            extends AndroidInjector<UserManagmentInviteFragment> {

        /**
         * Its generated create method binds the fragment instance and returns the matching
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserManagmentInviteFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(UserManagmentInviteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserManagmentInviteFragmentSubcomponent.Factory builder);

    /**
     * Blocks construction; the abstract binding is all Dagger reads from this module.
     */
    private FragmentInjectorModule_InjectUserManagmentInviteFragment_A123() {
    }
}
