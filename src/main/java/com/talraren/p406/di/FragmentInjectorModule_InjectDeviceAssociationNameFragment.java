package com.talraren.p406.di;

import com.talraren.p406.wizard.devices.DeviceAssociationNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is for injecting fragment with dependencies.
 * It declares the fragment's subcomponent and binds its injector factory.
 */
@Module(subcomponents = FragmentInjectorModule_InjectDeviceAssociationNameFragment.DeviceAssociationNameFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectDeviceAssociationNameFragment {
    /**
     * Never instantiated; it only carries declarations.
     */
    private FragmentInjectorModule_InjectDeviceAssociationNameFragment() {}

    /**
     * Injector for DeviceAssociationNameFragment, built per fragment instance through its Factory.
     */
    @Subcomponent
    public interface DeviceAssociationNameFragmentSubcomponent extends AndroidInjector<DeviceAssociationNameFragment> {
        /**
         * Declares nothing; it inherits create(fragment) from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceAssociationNameFragment> {

        }
    }

    /*
    Bind the fragment to the factory of its subcomponent
     */

    @Binds
    @IntoMap
    @ClassKey(DeviceAssociationNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceAssociationNameFragmentSubcomponent.Factory factory);
}
