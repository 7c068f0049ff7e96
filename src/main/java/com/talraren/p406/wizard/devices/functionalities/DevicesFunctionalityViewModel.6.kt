package com.talraren.p406.wizard.devices.functionalities

import android.app.Application
import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.concurrent.atomic.AtomicInteger
import no.nordicsemi.android.mesh.transport.MeshMessage

class DevicesFunctionalityViewModel (app: Application, toolbarModel: ToolbarModel, progressModel: ProgressModel, private val meshId: Long, isAddContactWired: Boolean, private val radarSensitivityFuncs: Boolean?) : WizardViewModel (app, toolbarModel, progressModel) {
    data class PidDefaults (val name:String, val pid:Int, val value:Int)

    private val devicesRepo = DeviceRepository(app, TalrarenDatabase.getDatabase(app))
    /**
     * The no-argument Handler binds to the looper of the thread that builds this view model, so
     * resends run on that thread.
     */
    private val mResendHandler = Handler()
    private var mResendRunnable:Runnable? = null
    private val retryCount = AtomicInteger(0)

    private var applicationType:ApplicationType? = null

    // Resends the message after 5 seconds, as long as no more than 3 retries have been made.
    fun setRetryPolicy (dstUnicastAddress:Int, msg: MeshMessage) {
        // The count rises only when a resend actually runs, not when one is scheduled, so calls
        // made while a resend is pending see the old count.
        if (retryCount.get() > 3) return
        mResendRunnable = Runnable {
            retryCount.incrementAndGet ()
            meshManagerApi.createMeshPdu (dstUnicastAddress,msg)
        }
        mResendHandler.postDelayed (mResendRunnable!!, 5000)
    }



    fun updateApplicationType () {
        applicationType?.let {
            // Writes to the repository only when a radar type was picked and differs from the
            // stored one; null means no choice yet.
            if (it != meshDevice.apptype) {
                meshDevice.apptype = it
                devicesRepo.updateLocalMesh (meshDevice)
            }
        }
    }

    /**
     * Keeps the base radar variant and switches only its fall flag, e.g.
     * Access_RadarDetector_Light with true gives Access_RadarDetector_Light_Fall. Non-radar types
     * leave the pending choice unchanged.
     */
    fun setRadarApplicationType (isFallDetectionActive:Boolean) {
        applicationType = when (meshDevice.apptype) {
            ApplicationType.Access_RadarDetector -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector else ApplicationType.Access_RadarDetector_Fall
            ApplicationType.Access_RadarDetector_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector else ApplicationType.Access_RadarDetector_Fall

            ApplicationType.Access_RadarDetector_Access -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Access else ApplicationType.Access_RadarDetector_Access_Fall
            ApplicationType.Access_RadarDetector_Access_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Access else ApplicationType.Access_RadarDetector_Access_Fall

            ApplicationType.Access_RadarDetector_Absence -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Absence else ApplicationType.Access_RadarDetector_Absence_Fall
            ApplicationType.Access_RadarDetector_Absence_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Absence else ApplicationType.Access_RadarDetector_Absence_Fall

            ApplicationType.Access_RadarDetector_Light -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Light else ApplicationType.Access_RadarDetector_Light_Fall
            ApplicationType.Access_RadarDetector_Light_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Light else ApplicationType.Access_RadarDetector_Light_Fall

            else -> applicationType
        }
    }


    class Factory (private var application: Application, private var toolbarModel: ToolbarModel, private var progressModel: ProgressModel, private val meshId:Long, private val isMagneticWired:Boolean, private val radarSensitivityFuncs:Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create (modelClass:Class<T>) : T {
            // isAssignableFrom also accepts a supertype request; any other class throws below,
            // which keeps the unchecked cast sound.
            if (modelClass.isAssignableFrom (DevicesFunctionalityViewModel::class.java)) {
                return  DevicesFunctionalityViewModel (application, toolbarModel, progressModel, meshId, isMagneticWired, radarSensitivityFuncs) as T
            }
            throw IllegalArgumentException ("Unknown ViewModel class")
        }
    }
}
