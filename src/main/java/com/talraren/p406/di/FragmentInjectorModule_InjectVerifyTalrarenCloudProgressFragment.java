package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyTalrarenCloudProgressFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyTalrarenCloudProgressFragment.VerifyTalrarenCloudProgressFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyTalrarenCloudProgressFragment {

    /**
     * A second module binding VerifyTalrarenCloudProgressFragment into the same component would be a
     * duplicate map key and fail compilation.
     */
    @Subcomponent
    public interface VerifyTalrarenCloudProgressFragmentSubcomponent
            extends AndroidInjector<VerifyTalrarenCloudProgressFragment> {

        /**
         * Creates the subcomponent around the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyTalrarenCloudProgressFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyTalrarenCloudProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyTalrarenCloudProgressFragmentSubcomponent.Factory builder);

    /**
     * Never instantiated. Dagger uses only the annotations.
     */
    private FragmentInjectorModule_InjectVerifyTalrarenCloudProgressFragment() {
    }
}
