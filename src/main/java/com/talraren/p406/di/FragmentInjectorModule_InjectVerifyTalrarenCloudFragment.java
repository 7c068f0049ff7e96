package com.talraren.p406.di;

import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is in charge of creating
 * the {@link VerifyTalrarenCloudFragment} and injecting it with its dependencies.
 */
@Module(subcomponents = FragmentInjectorModule_InjectVerifyTalrarenCloudFragment.VerifyTalrarenCloudFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectVerifyTalrarenCloudFragment {

    /**
     * Injects VerifyTalrarenCloudFragment only. The progress fragment of the same flow is keyed
     * separately in its own module.
     */
    @Subcomponent
    public interface VerifyTalrarenCloudFragmentSubcomponent
            extends AndroidInjector<VerifyTalrarenCloudFragment> {

        /**
         * Dagger passes the fragment instance here on each injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyTalrarenCloudFragment> {
        }
    }

    //MultiBinder
    @Binds
    @IntoMap
    @ClassKey(VerifyTalrarenCloudFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyTalrarenCloudFragmentSubcomponent.Factory builder);

    /**
     * Abstract bindings only, so never instantiated.
     */
    private FragmentInjectorModule_InjectVerifyTalrarenCloudFragment() {
    }
}
