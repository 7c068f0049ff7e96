/*
 * Runs the step that associates a Pi scanned from a QR code. onCreate pulls the QR key and Pi name
 * from the fragment arguments. onViewCreated then builds the view model with toolbar, progress and
 * hint data, and passes both values to decipherQr. Three LiveData error streams each open the
 * shared error dialog, whose retry button pops this screen and whose close button goes to the Pi
 * list. Success shows as the binding's animation finishing, which also navigates to the Pi list.
 */
package com.talraren.p406.wizard.devices.videophone.provisioning

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.PiProvisioningFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class PiAssociationFragment : WizardBaseFragment() {
    companion object {
        /**
         * Bundle key for the QR value; it matches the qrKey key written by
         * PiAssociationFragmentArgs, while piName is read with a literal key.
         */
        private const val QR_CODE = "qrKey"
    }

    /**
     * Both stay null when the fragment has no arguments or a key is absent, and in that case they
     * reach decipherQr as null.
     */
    private var qrCode: String? = null
    private var piName: String? = null
    private lateinit var mBinding: PiProvisioningFragmentBinding
    private lateinit var mViewModel: PiAssociationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qrCode = it.getString(QR_CODE)
            piName = it.getString("piName")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = PiProvisioningFragmentBinding.inflate(inflater)
        // Ties LiveData in the layout to the view's lifecycle rather than the fragment's, so
        // layout updates stop once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarData = ToolbarModel(
                toolbarTitle = getString(R.string.devices_toolbar_title)

        )
        val progressData = ProgressModel(
                90,
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.custom_progress_bar_purple
                )
        )
        // Obtained through ViewModelProvider, so the view model is kept across view recreation
        // and cleared with this fragment; decipherQr runs only once for it.
        mViewModel = ViewModelProvider(this, PiAssociationViewModel.Factory(
            requireActivity().application,
            toolbarData,
            progressData,
            getString(R.string.devices_configuration_hint_text)
        )).get(PiAssociationViewModel::class.java).apply {
            hintColor = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_hint_color_bar_dark_purple
            )
            bgrLevelColor = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_bgr_color_first_level
            )
            toolbarInteractions = this@PiAssociationFragment
            dialogPermissionInteractions = this@PiAssociationFragment
            qrError.observe(viewLifecycleOwner) {
                showErrorDialog(getString(R.string.error_descr_ERR_0053, it.errorType), mErrorDialogCB)
            }
            errorMessage.observe(viewLifecycleOwner) {
                showErrorDialog(it, mErrorDialogCB)
            }
            cloudErrorMessage.observe(viewLifecycleOwner) {
                // A null cloud error gives a null message, and the third argument is true only for
                // MAX_ASSOCIATIONS.
                showErrorDialog(
                    it?.let { getString(it.errorMessage) },
                    mErrorDialogCB,
                    it == PiAssociationViewModel.CloudError.MAX_ASSOCIATIONS
                )
            }
        }
        mBinding.viewModel = mViewModel
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                //NOP
            }
            override fun onAnimationEnd(animator: Animator) {
                // Removing the listener before navigating means a later play and end of the same
                // animation cannot navigate a second time.
                mBinding.animationView.removeAllAnimatorListeners()
                navigate(PiAssociationFragmentDirections.actionPiProvisioningFragmentToPiListFragment())
            }
            override fun onAnimationCancel(animator: Animator) {
                //NOP
            }
            override fun onAnimationRepeat(animator: Animator) {
                //NOP
            }
        })
        mViewModel.decipherQr(
                requireContext(),
                qrCode,
                piName
        )
    }

    /**
     * Retry pops this destination rather than calling decipherQr again on this screen.
     */
    override fun onErrorRetryButton() {
        navigate(PiAssociationFragmentDirections.actionPiProvisioningFragmentPop())
    }

    override fun onErrorCloseButton() {
        navigate(PiAssociationFragmentDirections.actionPiProvisioningFragmentToPiListFragment())
    }
}
