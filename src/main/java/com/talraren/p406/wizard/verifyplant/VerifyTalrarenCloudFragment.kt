/*
 * A wizard step that shows the cloud check with a toolbar title, a progress value of 40 and brown
 * progress and hint drawables, all passed to its view model. The layout binding is inflated in
 * onCreateView and then given the view model in onViewCreated, so that order is required. When the
 * base scan screen reports a gateway through scanResult, a navigation to the progress screen is
 * posted on the main-thread handler with a one-second delay, carrying isModify from this screen's
 * own arguments. Both the close action and view teardown clear that handler, so a pending
 * navigation cannot run after the user has left.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.databinding.VerifyTalrarenCloudFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel

class VerifyTalrarenCloudFragment : VerifyPlantScanFragment() {

    private lateinit var mBinding: VerifyTalrarenCloudFragmentBinding
    private lateinit var mViewModel: VerifyTalrarenCloudViewModel

    private val args: VerifyTalrarenCloudFragmentArgs by navArgs()

    /**
     * The scan, close and teardown paths share this handler; removeCallbacksAndMessages(null)
     * drops every callback still waiting on it.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = VerifyTalrarenCloudFragmentBinding.inflate(inflater)
        // Tying the binding to the view's lifecycle, not the fragment's, stops layout observers
        // when the view is destroyed, even while the fragment waits on the back stack.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
          Creating the view model for the fragment
         */
        val application = (requireActivity() as MainActivity).application
        val toolbarModel = ToolbarModel(getString(R.string.verify_plant_verify_talraren_cloud))
        val progressModel = ProgressModel(
            40,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_brown
            )
        )
        val viewModelFactory = VerifyTalrarenCloudViewModel.Factory(
            application,
            toolbarModel,
            progressModel
        )
        // The view model is scoped to this fragment, so the factory is used only the first time;
        // after a configuration change the existing instance comes back and the new toolbar and
        // progress models are not applied.
        mViewModel = ViewModelProvider(this, viewModelFactory)[VerifyTalrarenCloudViewModel::class.java]
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_brown
            )
        )
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
    }

    override fun scanResult(gateway: ExtendedBluetoothDevice) {
        // Navigation runs 1000 ms after the scan result, on the main thread, and args.isModify is
        // read at that moment, when the posted block runs.
        mHandler.postDelayed({
            this.navigate(
                VerifyTalrarenCloudFragmentDirections.actionVerifyTalrarenCloudFragmentToVerifyTalrarenCloudProgressFragment(
                    args.isModify
                )
            )
        }, 1000)
    }

    //Quando schiacciamo la x per chiudere la navigaizone
    override fun onClosePressed() {
        // Pending callbacks are cleared before popping, so a delayed navigation cannot fire after
        // the pop; inclusive false leaves verify_plant_fragment on top.
        mHandler.removeCallbacksAndMessages(null)
        this.popBackStack(R.id.verify_plant_fragment, false)
    }

    fun newInstance(): VerifyTalrarenCloudFragment {
        return VerifyTalrarenCloudFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers every other way of leaving, such as back presses, where onClosePressed is not
        // called.
        mHandler.removeCallbacksAndMessages(null)
    }
}
