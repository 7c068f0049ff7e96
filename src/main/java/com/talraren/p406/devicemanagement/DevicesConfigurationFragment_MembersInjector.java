/*
 * Injects a DevicesConfigurationFragment's fields from six Dagger providers. The constructor, or
 * create, only stores the providers. injectMembers later pulls one value from each provider and
 * writes it into the fragment. The firmware info, mesh repository and MeshManagerApi fields go
 * through WizardBaseFragment_MembersInjector. The scanner view model, mesh provisioner view model
 * and Android injector go through this class's own static setters. Provider.get() runs at
 * injection time, so whether the fragment gets a shared or a fresh object is decided by the
 * provider, not by this class.
 */
package com.talraren.p406.devicemanagement;

import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel;
import com.talraren.p406.ble.viewmodel.NrfMeshRepository;
import com.talraren.p406.ble.viewmodel.ScannerViewModel;
import com.talraren.p406.utils.FirmwareInfo;
import com.talraren.p406.wizard.generic.WizardBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import no.nordicsemi.android.mesh.MeshManagerApi;

public final class DevicesConfigurationFragment_MembersInjector implements MembersInjector<DevicesConfigurationFragment> {


    /**
     * Each provider is kept unresolved until injectMembers runs. Building the injector therefore
     * creates none of the dependencies.
     */
    private final Provider<FirmwareInfo> fwInfoProvider;
    private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;
    private final Provider<MeshManagerApi> mMeshManagerApiProvider;
    private final Provider<ScannerViewModel> scannerViewModelProvider;
    private final Provider<MeshProvisionerViewModel> meshViewModelProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public DevicesConfigurationFragment_MembersInjector(Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider, Provider<MeshManagerApi> mMeshManagerApiProvider, Provider<ScannerViewModel> scannerViewModelProvider, Provider<MeshProvisionerViewModel> meshViewModelProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {

        this.fwInfoProvider = fwInfoProvider;
        this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
        this.mMeshManagerApiProvider = mMeshManagerApiProvider;
        this.scannerViewModelProvider = scannerViewModelProvider;
        this.meshViewModelProvider = meshViewModelProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * The arguments are passed by position. The one named meshProvisionerViewModelProvider here
     * becomes the meshViewModelProvider field, so swapping two arguments of the same type would
     * silently wire the wrong object.
     */
    public static MembersInjector<DevicesConfigurationFragment> create(Provider<FirmwareInfo> fwInfoProvider, Provider<NrfMeshRepository> nrfMeshRepositoryProvider, Provider<MeshManagerApi> mMeshManagerApiProvider, Provider<ScannerViewModel> scannerViewModelProvider, Provider<MeshProvisionerViewModel> meshProvisionerViewModelProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DevicesConfigurationFragment_MembersInjector(fwInfoProvider, nrfMeshRepositoryProvider, mMeshManagerApiProvider, scannerViewModelProvider, meshProvisionerViewModelProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(DevicesConfigurationFragment instance) {
        // The fields inherited from the wizard base fragment are written first and the fragment's
        // own three after. If any provider throws, the fields before it stay set and the later
        // ones stay unset.
        WizardBaseFragment_MembersInjector.injectFwInfo(instance, fwInfoProvider.get());
        WizardBaseFragment_MembersInjector.injectNrfMeshRepository(instance, nrfMeshRepositoryProvider.get());
        WizardBaseFragment_MembersInjector.injectMMeshManagerApi(instance, mMeshManagerApiProvider.get());
        injectScannerViewModel(instance, scannerViewModelProvider.get());
        injectMeshViewModel(instance, meshViewModelProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    /**
     * The static setters write the fragment's fields directly with no null check. A caller can use
     * one to set a single field without resolving the other providers.
     */
    public static void injectScannerViewModel(DevicesConfigurationFragment instance, ScannerViewModel scannerViewModel) {
        instance.scannerViewModel = scannerViewModel;
    }

    public static void injectMeshViewModel(DevicesConfigurationFragment instance, MeshProvisionerViewModel meshViewModel) {
        instance.meshViewModel = meshViewModel;
    }

    public static void injectAndroidInjector(DevicesConfigurationFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
