/*
 * Scans QR and Data Matrix codes with the camera, extracts a 32-character identifier from the
 * decoded text and navigates to the accessory configuration step with it. onCreateView builds a
 * barcode detector and, only when it is operational, a camera source and a subscription to a lazy
 * Flowable whose create block installs the detector's processor. The surface callback starts the
 * camera and configures the torch once the preview surface has a size. Decoded identifiers travel
 * from the processor through the emitter to a single navigation, and extraction failures go to an
 * error dialog whose callback either leaves the screen or rearms the dialog.
 */
package com.talraren.p406.wizard.devices

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.DevicesQrCodeFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import timber.log.Timber

class DevicesQrCodeFragment : WizardBaseFragment() {
    private val args: DevicesQrCodeFragmentArgs by navArgs()

    /**
     * Only surfaceChanged does work: it starts the camera on the holder and then configures the
     * torch, in that order, so the reflected camera field is read after the source has been
     * started.
     */
    private val surfaceCallback: SurfaceHolder.Callback = object :
        SurfaceHolder.Callback {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        }

        override fun surfaceChanged(
            surfaceHolder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            Log.i("QR CODE", String.format("SURFACE CHANGED: %s - %s - %s", format, width, height))
            activateCamera()

            turnOnFlashlightAndSetPreviewSize(width, height)
        }

        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
            cameraSource!!.stop()
        }
    }

    private lateinit var mBinding : DevicesQrCodeFragmentBinding
    private lateinit var mViewModel: DevicesQrCodeViewModel

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set once a read error dialog has been queued, so a stream of bad frames shows a single
     * dialog; the retry button clears it.
     */
    private var readErrorShown = false
    private lateinit var detector: BarcodeDetector
    /**
     * Built only when the detector is operational and null otherwise, which is why start and
     * release go through safe calls.
     */
    private var cameraSource: CameraSource? = null
    private var disposable : Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup do binding do fragment
        mBinding = DevicesQrCodeFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        detector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.QR_CODE or Barcode.DATA_MATRIX)
            .build()

        // When the detector cannot run, no camera source, subscription or surface callback is
        // created and an error dialog is shown instead.
        if (detector.isOperational) {
            cameraSource = CameraSource.Builder(
                requireContext(), detector
            ).setAutoFocusEnabled(true)
                .build()

            // Subscribing runs the Flowable's create block, which installs the processor on the
            // detector, so this must follow the detector's construction. take(1) navigates on the
            // first identifier only and then cancels upstream, so later frames cannot trigger a
            // second navigation; errors are only logged.
            disposable = flowable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe({ uuid -> navigate(
                    DevicesQrCodeFragmentDirections
                        .actionEnoceanQrCodeFragmentToNavDevicesAccessoryConfig(
                            DeviceNavArgs.DevAssignNameNavArg.QRCODE, args.dmId, uuid)
                )}, { Timber.e(it) })

            mBinding.surfaceView.holder.addCallback(surfaceCallback)
        } else {
            showErrorDialog(getString(R.string.error_device_green_qrcode_function_error), mErrorCallback)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setta la toolbar come toolbar dell'activity
        // impostazioni toolbar
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        val titleToolbar = getString(R.string.devices_qrcode_toolbar_title)
        val toolbarModel = ToolbarModel(titleToolbar, false, false, false, false, true)

        val typedActivity = requireActivity()

        val progressBar = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple )
        val progressModel = ProgressModel(30, progressBar)

        val factory =
            DevicesQrCodeViewModel.Factory(typedActivity.application, toolbarModel, progressModel)
        mViewModel =
            ViewModelProvider(
                this,
                factory
            )[DevicesQrCodeViewModel::class.java]
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent))

        // Setup del binding del view model
        mBinding.viewModel = mViewModel

        // Passa l'oggetto veso cui effettuare il callback per la gestione dell'evento
        // della pressione dei tasti della toolbar
        mViewModel.setToolbarInteractions(this)

        /**
         * Add onClicks
         */
        mBinding.btnFlash.setOnClickListener {
            toggleFlashlight()
            // The selected state mirrors the torch, which turnOnFlashlightAndSetPreviewSize
            // switches on and marks as selected.
            mBinding.btnFlash.isSelected = !mBinding.btnFlash.isSelected
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        // The surface callback and camera source exist only after the operational branch of
        // onCreateView, so they are cleaned up only then, while the detector is always released.
        if(detector.isOperational) {
            mBinding.surfaceView.holder.removeCallback(surfaceCallback)
            cameraSource?.release()
        }
        detector.release()
        // Drops any error dialog still queued by the processor so it cannot run after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
    }




    /**
     * Flowable.create is lazy: this block runs on subscription, not when the property is
     * initialised, so detector is already set by then. LATEST keeps only the newest identifier not
     * yet consumed.
     */
    private val flowable: Flowable<String> = Flowable.create(
        { emitter ->
            val processor: Detector.Processor<Barcode> = object : Detector.Processor<Barcode> {
                override fun release() {}
                // Every item of each batch is checked, so one frame holding several codes can emit
                // several identifiers, of which take(1) keeps only the first.
                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barcodes = detections.detectedItems
                    val count = barcodes.size()
                    for (i in 0 until count) {
                        // BARCODE del QRCODE
                        val barcode = barcodes.get(barcodes.keyAt(i)).displayValue
                        // Any failure during extraction, such as text too short for the marker
                        // plus 32 characters so that substring throws, is caught and queues the
                        // read error dialog.
                        try {
                            // l'uuid sono i 32 caratteri che seguono il marcatore
                            if (barcode!!.startsWith("PTM215B")) {
                                // The identifier starts right after the three letters OOB: if OOB
                                // begins at index 10, oobIndex is 13 and the identifier spans
                                // indices 13 to 44.
                                val oobIndex = barcode.indexOf("OOB") + 3
                                val uuid = barcode.substring(oobIndex, oobIndex + 32)
                                emitter.onNext(uuid)
                            }
                            else if (barcode.contains("+Z")) {
                                // Same extraction after the two-character marker: with +Z at index
                                // 5 the identifier covers indices 7 to 38. Text matching neither
                                // branch emits nothing.
                                val lastIndex = barcode.indexOf("+Z")
                                val beginIndex = lastIndex + 2
                                val endIndex = beginIndex + 32
                                // emetto l'id come evento
                                emitter.onNext(barcode.substring(beginIndex, endIndex))
                            }
                        } catch (ex: Throwable) {
                            // Posted to the main looper so the dialog is created on the UI thread
                            // whatever thread delivered the detections, and readErrorShown is read
                            // and written only there.
                            mHandler.post {
                                if (!readErrorShown) {
                                    readErrorShown = true
                                    showErrorDialog(
                                        getString(R.string.error_device_green_read_qrcode_error),
                                        mErrorCallback
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Replaces any processor already set on the detector, so detections go into this
            // subscription's emitter.
            detector.setProcessor(processor)
        },
        BackpressureStrategy.LATEST

    )

    private fun activateCamera() {
        try {
            // Without camera permission the method returns silently and no preview starts; the
            // permission is not requested here.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return
            }

            cameraSource?.start(mBinding.surfaceView.holder)
        } catch (e: IOException) {
            showErrorDialog(getString(R.string.error_device_green_qrcode_function_error), mErrorCallback)
        }
    }

    /**
     * CameraSource does not expose its Camera, so each declared field of type Camera is read by
     * reflection. The button is hidden when the camera reports no flash mode, no supported modes,
     * or only off; when torch is supported it is switched on and the button shown as selected,
     * otherwise hidden. Any exception, including a failed cast of the field value, is printed and
     * leaves the button unchanged.
     */
    private fun turnOnFlashlightAndSetPreviewSize(width: Int, height: Int) {
        // CameraSource non espone la Camera: la si recupera via reflection
        for (field in CameraSource::class.java.declaredFields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                try {
                    val camera = field[cameraSource] as Camera
                    val param = camera.getParameters()
                    if (param.flashMode == null) {
                        mBinding.btnFlash.visibility = View.GONE
                        return
                    } else if (param.supportedFlashModes == null || param.supportedFlashModes.isEmpty() || param.supportedFlashModes.size == 1 && param.supportedFlashModes[0] == Camera.Parameters.FLASH_MODE_OFF) {
                        mBinding.btnFlash.visibility = View.GONE
                        return
                    }
                    if (param.supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                        camera.setParameters(param)
                        mBinding.btnFlash.isSelected = true
                        mBinding.btnFlash.visibility = View.VISIBLE
                    } else {
                        mBinding.btnFlash.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Flips the reflected camera between torch and off, comparing the current flash mode without
     * regard to case; any exception is printed and the mode stays as it was.
     */
    private fun toggleFlashlight() {
        for (field in CameraSource::class.java.declaredFields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                try {
                    val camera = field[cameraSource] as Camera
                    val param = camera.parameters
                    if (param.flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH, ignoreCase = true)) {
                        param.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    } else {
                        param.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    }
                    camera.parameters = param
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shared by every error dialog in this fragment: close pops the screen, while retry clears
     * readErrorShown so a later extraction failure can show the dialog again.
     */
    val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            popBackStack()
        }

        override fun onRetryButton() {
            readErrorShown = false
        }

    }
}
