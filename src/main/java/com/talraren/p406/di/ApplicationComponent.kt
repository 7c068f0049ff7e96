/*
 * Combines these modules into one @Singleton component that injects TalrarenApplication and,
 * through the included injector modules, other Android classes. The Application must be supplied
 * through the builder before build() is called.
 */
package com.talraren.p406.di

import android.app.Application
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.nfc.di.NfcModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Application-wide Dagger component that injects [TalrarenApplication].
 */



@Component(modules = [
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    TalrarenInjectorModule::class,
    FragmentInjectorModule::class,
    ServiceInjectorModule::class,
    AppModule::class,
    NetworkModule::class,
    RoomModule::class,
    NfcModule::class]
)


@Singleton
interface ApplicationComponent : AndroidInjector<TalrarenApplication> {
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder
        fun build(): ApplicationComponent
    }
}
