/*
 * Injects a DevicesSearchFragment's fields from five Dagger providers. The constructor, or create,
 * stores the providers without resolving them. injectMembers calls get() on each one once per
 * injected fragment. The first three values are written through
 * WizardBaseFragment_MembersInjector, into the fields shared with the wizard base fragment. The
 * firmware view model and Android injector are then written through this class's own static
 * setters. Whether two fragments end up sharing an object depends only on how each provider
 * behaves.
 */
package com.talraren.p406.devicemanagement;

import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesSearchFragment_MembersInjector implements MembersInjector<DevicesSearchFragment> {


    private final Provider<FirmwareInfo> fwInfoProvider;
    private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;
    private final Provider<MeshManagerApi> mMeshManagerApiProvider;
    /**
     * This fragment receives a MeshFirmwareViewModel. The configuration fragment's injector
     * supplies scanner and provisioner view models instead.
     */
    private final Provider<MeshFirmwareViewModel> fwViewModelProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public DevicesSearchFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider, Provider<MeshManagerApi> mMeshManagerApiProvider, Provider<MeshFirmwareViewModel> fwViewModelProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {

        this.fwInfoProvider = fwInfoProvider;
        this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
        this.mMeshManagerApiProvider = mMeshManagerApiProvider;
        this.fwViewModelProvider = fwViewModelProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<DevicesSearchFragment> create(Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider, Provider<MeshManagerApi> mMeshManagerApiProvider, Provider<MeshFirmwareViewModel> fwViewModelProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DevicesSearchFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, fwViewModelProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(DevicesSearchFragment instance) {
        // Base-class fields are set before the fragment's own. A provider that throws part way
        // leaves the earlier fields assigned and the later ones untouched.
        WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
        WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
        WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
        injectFwViewModel(instance, fwViewModelProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    /**
     * These setters assign the fields directly and accept null. They can be called alone to set
     * one dependency without going through injectMembers.
     */
    public static void injectFwViewModel(DevicesSearchFragment instance, MeshFirmwareViewModel fwViewModel) {
        instance.fwViewModel = fwViewModel;
    }

    public static void injectAndroidInjector(DevicesSearchFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
