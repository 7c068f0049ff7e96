/*
 * Runs a camera preview that scans QR and Data Matrix codes and opens the association screen with
 * the first decoded value and the `piName` navigation argument. `onViewCreated` builds the
 * detector and, if it is operational, the camera source, subscribes to a cold Flowable whose
 * subscription installs the barcode processor, and registers the surface callback. Surface changes
 * start the camera and then reach into the camera source by reflection to decide whether to show
 * the torch button. The button toggles the torch the same way. `onDestroyView` disposes the
 * subscription and releases the camera and detector.
 */
package com.talraren.p406.wizard.devices.videophone.qrScan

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
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.gms.vision.CameraSource
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.PiQrCodeFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import timber.log.Timber

class PiQrCodeFragment : WizardBaseFragment() {

    private lateinit var binding: PiQrCodeFragmentBinding
    private lateinit var detector: BarcodeDetector
    /**
     * Stays null when the detector is not operational, so every use goes through a safe call.
     */
    private var cameraSource: CameraSource? = null
    private var disposable: Disposable? = null
    private lateinit var viewModel: PiQrCodeViewModel
    /**
     * Bound to the main looper; `onDestroyView` clears any pending messages on it.
     */
    private val mHandler: Handler

    private val args: PiQrCodeFragmentArgs by navArgs()

    init {
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Camera work waits for `surfaceChanged` rather than `surfaceCreated`, because the surface has
     * its final size only then.
     */
    private val surfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        }

        override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
            val presize = String.format("SURFACE CHANGED: %s - %s - %s", format, width, height)
            Log.i("QR CODE", presize)
            activateCamera()
            // Must follow `activateCamera`: the reflected `Camera` field is only filled once the
            // camera source has started, and reading it earlier throws inside the caught block,
            // leaving the flash button as it was.
            checkFlashlightAndSetPreviewSize(width, height)
        }

        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
            // Only stops the preview; the camera source is released in `onDestroyView`.
            cameraSource?.stop()
        }
    }

    /**
     * Shared by every error dialog here: retry does nothing, and close leaves this screen.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            // Nessun comportamento da adottare
        }

        override fun onCloseButton() {
            this@PiQrCodeFragment.popBackStack()
        }
    }

    /**
     * `Flowable.create` is cold, so this block does not run until `subscribe` in `onViewCreated`.
     * By then `detector` is initialised, and the processor is attached to it at that point.
     * `LATEST` keeps only the newest value if the main thread falls behind.
     */
    private val flowable = Flowable.create({ emitter: FlowableEmitter<String> ->
        val processor = object : Detector.Processor<Barcode> {
            override fun release() {
                // Nessun comportamento da adottare
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                var i = 0
                val count = barcodes.size()

                // `detectedItems` is a sparse array, so each item is read by position through
                // `keyAt` rather than by key.
                while (i < count) {
                    val thisCode = barcodes[barcodes.keyAt(i)]
                    Timber.v("Read %s", thisCode.displayValue)
                    try {
                        emitter.onNext(thisCode.displayValue)
                    } catch (e: Throwable) {
                        this@PiQrCodeFragment.showErrorDialog(this@PiQrCodeFragment.getString(R.string.error_device_green_read_qrcode_error), mErrorCallback)
                    } finally {
                        // Completion runs after every item, so the subscriber gets at most the
                        // first decoded value. Later `onNext` calls on a completed emitter are
                        // dropped, and the stream ends after one scan.
                        emitter.onComplete()
                    }
                    ++i
                }
            }
        }
        // Replaces any processor the detector had. Detections reach the emitter only after this
        // line.
        detector.setProcessor(processor)
    }, BackpressureStrategy.LATEST)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PiQrCodeFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)

        // The bitmask limits decoding to QR and Data Matrix. Other symbologies are never reported.
        detector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.QR_CODE or Barcode.DATA_MATRIX)
            .build()

        // The detector can be built but not operational. In that case no camera, subscription or
        // surface callback is set up, and only the error dialog is shown.
        if (detector.isOperational) {
            cameraSource = CameraSource.Builder(requireContext(), detector)
                .setAutoFocusEnabled(true)
                .build()

            // Navigation runs on the main thread through `observeOn`, although detections arrive
            // from the detector's processing thread.
            disposable = flowable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.v("Got key %s", it)
                        navigate(
                            PiQrCodeFragmentDirections.actionPiQrCodeFragmentToPiAssociationFragment(
                                it, args.piName
                            )
                        )
                    },
                    {
                        Timber.e(it)
                    }
                )

            // Registered last, so a surface event cannot start the camera before the camera source
            // and subscription exist.
            binding.surfaceView.holder.addCallback(surfaceCallback)
        } else {
            showErrorDialog(getString(R.string.error_device_green_qrcode_function_error), mErrorCallback)
        }

        val toolbarModel = ToolbarModel(
            getString(R.string.devices_qrcode_toolbar_title), false, false, false, false, true
        )
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        val progressModel = ProgressModel(65, drawable)

        val factory = PiQrCodeViewModel.Factory(
            requireActivity().application, toolbarModel, progressModel, ApplicationType.Video_Phone
        )
        viewModel = ViewModelProvider(this, factory).get(PiQrCodeViewModel::class.java)
        viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent)
        binding.viewModel = viewModel

        viewModel.toolbarInteractions = this

        // The selected state flips even if the reflective toggle fails inside `toggleFlashlight`.
        binding.btnFlash.setOnClickListener {
            toggleFlashlight()
            binding.btnFlash.isSelected = !binding.btnFlash.isSelected
        }

        binding.message.setOnClickListener { onTellMeHowClick() }
    }

    private fun onTellMeHowClick() {
        navigate(
            PiQrCodeFragmentDirections.actionPiQrCodeFragmentToSimpleHelperFragment(
                R.string.how_to, R.string.to_associate_integration_scan_code, getBodyText()
            )
        )
    }

    /**
     * Joins the two hints with a space, a newline and an empty line, so a blank line separates
     * them.
     */
    private fun getBodyText(): String {
        return "${getString(R.string.help_integration_code_first_hint)} \n" +
                "\n" +
                getString(R.string.help_integration_code_second_hint)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed first, so no navigation can fire while the camera and detector are being torn
        // down.
        disposable?.dispose()
        // Repeats the check from `onViewCreated`, because the callback and camera source exist
        // only in the operational case.
        if (detector.isOperational) {
            binding.surfaceView.holder?.removeCallback(surfaceCallback)
            cameraSource?.release()
        }
        detector.release()
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun activateCamera() {
        try {
            // Without the camera permission, the method returns silently: no preview starts and no
            // dialog is shown.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.CAMERA"
                ) != PackageManager.PERMISSION_GRANTED
            ) return
            // Throws `IOException` if the camera cannot be opened, which leads to the error dialog
            // below.
            cameraSource?.start(binding.surfaceView.holder)
        } catch (e: IOException) {
            Timber.e("Errore nell\'avvio della fotocamera")
            showErrorDialog(
                getString(R.string.error_device_green_qrcode_function_error),
                mErrorCallback
            )
        }
    }

    /**
     * `CameraSource` does not expose its `Camera`, so every declared field is scanned and any
     * field typed `Camera` is read through reflection. Exceptions are caught per field and only
     * printed.
     */
    private fun checkFlashlightAndSetPreviewSize(width: Int, height: Int) {
        // prendi il campo Camera
        val fields = CameraSource::class.java.declaredFields
        for (field in fields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                try {
                    val camera: Camera = field[cameraSource] as Camera
                    val cameraParams: Camera.Parameters = camera.getParameters()

                    // flash off o non supportato
                    if (cameraParams.getFlashMode() == null) {
                        // A null flash mode is treated as a camera without flash, so the button is
                        // hidden.
                        binding.btnFlash.visibility = View.GONE
                        return
                    }

                    val supportedFlashModes = cameraParams.getSupportedFlashModes()
                    // A list holding only `off`, for example `["off"]`, means there is no usable
                    // flash and hides the button. A list such as `["off", "torch"]` goes on to the
                    // torch check.
                    if (supportedFlashModes == null || supportedFlashModes.isEmpty()
                        || supportedFlashModes.size == 1 && supportedFlashModes[0] == Camera.Parameters.FLASH_MODE_OFF
                    ) {
                        // flash non supportato
                        binding.btnFlash.visibility = View.GONE
                        return
                    }

                    // Only torch mode is used by `toggleFlashlight`. A camera offering flash modes
                    // without `torch`, for example `["off", "auto"]`, still hides the button.
                    if (cameraParams.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        // Reset to unselected because the torch starts off whenever the surface
                        // changes and the camera restarts.
                        binding.btnFlash.isSelected = false
                        binding.btnFlash.visibility = View.VISIBLE
                    } else {
                        binding.btnFlash.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the same reflective lookup as `checkFlashlightAndSetPreviewSize`. Any failure,
     * including a camera that has not started, is caught and printed.
     */
    private fun toggleFlashlight() {
        val fields = CameraSource::class.java.declaredFields
        for (field in fields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                try {
                    val camera = field[cameraSource] as Camera
                    val params = camera.parameters
                    // A mode of `torch` in any letter case switches the flash off. Any other mode,
                    // such as `auto`, switches it to torch.
                    if (params.flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH, ignoreCase = true)) {
                        params.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    } else {
                        params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    }
                    // Parameters are a copy, so the change takes effect only when the whole set is
                    // written back here.
                    camera.parameters = params
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val PI_NAME = "piName"
    }
}
