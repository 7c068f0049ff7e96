/*
 * Shows the report-generated wizard step: it inflates the binding, builds its view model with a
 * titled toolbar that shows a close button, and registers itself for toolbar interactions. Next,
 * close and back all end by navigating to the global home action.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.VerifyPlantReportGeneratedFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class VerifyPlantReportGeneratedFragment_A122 : WizardBaseFragment() {

    private lateinit var mBinding: VerifyPlantReportGeneratedFragmentBinding
    private lateinit var mViewModel: VerifyPlantReportGeneratedViewModel_A122

    companion object {
        fun newInstance(): VerifyPlantReportGeneratedFragment_A122 {
            return VerifyPlantReportGeneratedFragment_A122()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = VerifyPlantReportGeneratedFragmentBinding.inflate(inflater)
        // Using the view lifecycle lets bound LiveData update the layout and stop when the view is
        // destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(
            getString(R.string.report_generated),
            isVisClose = true
        )

        // Scoped to this fragment, so the same view model survives configuration changes and the
        // factory, with this toolbar model, is used only when none exists yet.
        mViewModel = ViewModelProvider(
            this,
            VerifyPlantReportGeneratedViewModel_A122.Factory(
                requireActivity().application,
                toolbarModel
            )
        )[VerifyPlantReportGeneratedViewModel_A122::class.java]
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()
        navigate(R.id.action_global_home)
    }

    /**
     * Close goes through onBackPressed, so both leave for home the same way.
     */
    override fun onClosePressed() {
        super.onClosePressed()
        onBackPressed()
    }

    /**
     * Does not call super, so back always goes to home.
     */
    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }
}
