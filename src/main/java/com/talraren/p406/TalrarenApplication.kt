package com.talraren.p406

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.talraren.p406.di.DaggerApplicationComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import javax.inject.Inject

/**
 * The application: builds the Dagger graph that injects fragments, view models, repositories,
 * workers and services, and configures WorkManager on demand.
 */
class TalrarenApplication : Application(), HasAndroidInjector, Configuration.Provider {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // What Firebase's init provider does in a merged manifest; without google-services values it stays off.
        FirebaseApp.initializeApp(this)
        DaggerApplicationComponent.builder().application(this).build().inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        private const val ITEM_WIDTH_DP = 110
        private const val COLOR_ITEM_WIDTH_DP = 64

        /** Span count of the item grids: as many item columns as the screen width holds, at least 2. */
        @JvmStatic
        fun numColumns(context: Context): Int =
            (context.resources.configuration.screenWidthDp / ITEM_WIDTH_DP).coerceAtLeast(2)

        /** Span count of the colour grids, whose cells are narrower. */
        @JvmStatic
        fun numColorColumns(context: Context): Int =
            (context.resources.configuration.screenWidthDp / COLOR_ITEM_WIDTH_DP).coerceAtLeast(4)
    }
}
