/*
 * Shows the result screen of the cloud connectivity check in the plant verification wizard. It
 * inflates a data-bound layout and builds its view model from a title, toolbar flags, progress
 * settings and a message, then binds that view model to the layout. When the view model reports
 * connectivity, the fragment raises the progress value to 100. Close and confirm both navigate
 * with the pop action, passing on the isModify navigation argument.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.VerifyTalrarenCloudResultFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class VerifyTalrarenCloudResultFragment : WizardBaseFragment() {
    private lateinit var mViewModel: VerifyTalrarenCloudResultViewModel
    private lateinit var mBinding: VerifyTalrarenCloudResultFragmentBinding
    private val args : VerifyTalrarenCloudResultFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VerifyTalrarenCloudResultFragmentBinding.inflate(inflater)
        // Binding LiveData to the view's lifecycle, not the fragment's, makes layout updates stop
        // when the view is destroyed, even if the fragment itself stays alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val application : Application = (requireActivity() as MainActivity).application
        val title: String = getString(R.string.verify_plant_verify_talraren_cloud)
        val toolbarModel = ToolbarModel(title, false, false, false, true, false)
        val icon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown)
        val progressModel = ProgressModel(90, icon)

        val message = getString(R.string.verify_plant_verify_talraren_cloud_progress)
        // The provider is scoped to this fragment, so after a configuration change the existing
        // view model is returned and these factory arguments are not used again.
        mViewModel = ViewModelProvider(this, VerifyTalrarenCloudResultViewModel.Factory(application, true, message, toolbarModel, progressModel))
            .get(VerifyTalrarenCloudResultViewModel::class.java)
        // hintColor is set again each time the view is created, because the view model can outlive
        // the view.
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_brown)
        mBinding.viewModel = mViewModel

        mViewModel.toolbarInteractions = this
        // Only a true value acts; false leaves progress unchanged. No value is ever delivered
        // while isConnectivity has not been set.
        mViewModel.isConnectivity.observe(viewLifecycleOwner) {conn ->
            if (conn) {
                mViewModel.progressValue.postValue(100)
            }
        }
    }

    override fun onClosePressed() {
        super.onClosePressed()
        // Reading args here throws IllegalArgumentException if the fragment was opened without
        // isModify.
        navigate(NavVerifyPlantDirections.actionVerifyPlantPop(args.isModify))
    }

    override fun onConfirmPressed() {
        super.onConfirmPressed()
        // Confirm runs the base confirm handling first, then follows the same close path, so the
        // base close handling also runs.
        onClosePressed()
    }

    fun newInstance(): VerifyTalrarenCloudResultFragment {
        return VerifyTalrarenCloudResultFragment()
    }

}
