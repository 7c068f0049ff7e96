/*
 * Builds the application-wide objects that Dagger injects: the application Context, preferences,
 * firmware info, WorkManager, the mesh library API, BLE managers, mesh and scanner repositories,
 * view models and data repositories. Most providers take the Context bound by applicationContext,
 * so they receive the application context rather than an Activity. The device message manager and
 * the device repository take the Application bound in ApplicationComponent instead. Methods marked
 * @Singleton create one instance per ApplicationComponent, while unmarked ones construct a new
 * object at every injection. ScannerViewModel is the only product assembled from other provided
 * objects, the two singleton repositories.
 */
package com.talraren.p406.di

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.talraren.p406.ble.BleFirmwareMeshManager
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.ble.viewmodel.ScannerRepository
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.ConfigurationStepsRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.FirmwareInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import no.nordicsemi.android.mesh.MeshManagerApi

/**
 * [AppModule] is Dagger 2 Module that is used in [ApplicationComponent] to inject certain objects
 * to the app.
 */

@Module
class AppModule {


    /**
     * The Application becomes the only Context binding of this module, so every ctx parameter
     * below already holds the application context and no provider here receives an Activity.
     */
    @Provides
    fun applicationContext(app: Application): Context {
        return app.applicationContext
    }

    @Provides
    @Singleton
    fun preferences (ctx: Context): PreferencesRepository {
        // Scoped, so every injection shares one PreferencesRepository for the component's
        // lifetime. Because it holds the application context, that lifetime does not tie it to any
        // screen.
        return PreferencesRepository(ctx.applicationContext)
    }

    @Provides
    @Singleton
    fun firmwareInfo(ctx: Context): FirmwareInfo {
        return FirmwareInfo(ctx.applicationContext)
    }

    @Provides
    fun provideWorkManager(ctx: Context): WorkManager {
        // Left unscoped because WorkManager.getInstance returns the process-wide WorkManager, so
        // each injection still receives the same object.
        return WorkManager.getInstance(ctx.applicationContext)
    }

    /**
     * Provides Singleton Mesh manager API instance across the app to work with the mesh network.
     *
     * @param ctx Context
     */
    @Provides
    @Singleton
    fun provideMeshManagerApi(ctx: Context): MeshManagerApi {
        // A single MeshManagerApi is shared by everything that injects it, so all holders work on
        // the same object.
        return MeshManagerApi(ctx)
    }
    /**
     * Provides a new BLE Mesh manager instance.
     *
     * @param ctx Context
     */
    @Provides
    fun provideBleMeshManager(ctx: Context): BleMeshManager {
        // Not scoped, so each class that injects BleMeshManager gets its own object, unlike the
        // gateway manager below.
        return BleMeshManager(ctx)
    }

    @Provides
    @Singleton
    fun provideGatewayBleMeshManager(ctx: Context): GatewayBleMeshManager {
        // Scoped, so one GatewayBleMeshManager is shared across the whole component.
        return GatewayBleMeshManager(ctx)
    }

    @Provides
    fun provideBleFirmwareMeshManager(ctx: Context): BleFirmwareMeshManager {
        // Unscoped like BleMeshManager, so each injection builds a fresh firmware manager.
        return BleFirmwareMeshManager(ctx)
    }

    /**
     * Provides the singleton mesh repository instance.
     *
     * @param ctx The application context
     */
    @Provides
    @Singleton
    fun provideNrfMeshRepository(ctx: Context): NrfMeshRepository {
        return NrfMeshRepository(ctx)
    }

    @Provides
    @Singleton
    fun provideGatewayNrfMeshRepository(ctx: Context): GatewayNrfMeshRepository {
        // Scoped, so one GatewayNrfMeshRepository is shared, and it is a separate object from the
        // NrfMeshRepository above.
        return GatewayNrfMeshRepository(ctx)
    }

    @Provides
    @Singleton
    fun provideScannerRepository(ctx: Context): ScannerRepository {
        return ScannerRepository(ctx)
    }



    @Provides
    fun provideMeshProvisionerViewModel(ctx: Context): MeshProvisionerViewModel {
        // View models here are built by calling their constructors and are unscoped, so each
        // injection yields a new one. Nothing in this module shares them between screens.
        return MeshProvisionerViewModel(ctx)
    }

    @Provides
    fun provideGatewayMeshProvisionerViewModel(ctx: Context): GatewayProvisionerViewModel {
        return GatewayProvisionerViewModel(ctx)
    }

    @Provides
    fun provideScannerViewModel(
        nrfMeshRepository: NrfMeshRepository,
        scannerRepository: ScannerRepository
    ): ScannerViewModel {
        // Both arguments come from the @Singleton providers above. Every ScannerViewModel is new
        // per injection, yet all of them share the same NrfMeshRepository and ScannerRepository.
        return ScannerViewModel(nrfMeshRepository, scannerRepository)
    }

    @Provides
    fun provideMeshFiwmareViewModel(ctx: Context): MeshFirmwareViewModel {
        return MeshFirmwareViewModel(ctx)
    }

    @Provides
    fun provideConfigurationStepsRepository(ctx: Context): ConfigurationStepsRepository {
        // From here on the data repositories are unscoped, so every injecting class gets its own
        // instance built on the application context.
        return ConfigurationStepsRepository(ctx)
    }

    @Provides
    fun provideProfileRepository(ctx: Context): ProfileRepository {
        return ProfileRepository(ctx)
    }

    @Provides
    fun provideGatewayRepository(ctx: Context): GatewayRepository{
        return GatewayRepository(ctx)
    }

    @Provides
    fun provideCardRepository(ctx: Context): CardRepository {
        return CardRepository(ctx)
    }

    @Provides
    fun provideDeviceMessageManager(app: Application): DeviceMessageManager {
        // Takes the Application bound by ApplicationComponent's builder rather than the Context
        // binding.
        return DeviceMessageManager(app)
    }

    @Provides
    fun provideDeviceRepository(app: Application): DeviceRepository {
        return DeviceRepository(app)
    }

    @Provides
    fun provideAmbientRepository(ctx: Context): AmbientRepository {
        return AmbientRepository(ctx)
    }


    @Provides
    fun provideGroupsRepository(ctx: Context): GroupsRepository {
        return GroupsRepository(ctx)
    }

    @Provides
    fun provideUnicastBlacklistItemRepository(ctx: Context): UnicastBlacklistItemRepository {
        return UnicastBlacklistItemRepository(ctx)
    }

    @Provides
    fun provideGaddrBlacklistItemRepository(ctx: Context): GaddrBlacklistItemRepository {
        return GaddrBlacklistItemRepository(ctx)
    }
}
