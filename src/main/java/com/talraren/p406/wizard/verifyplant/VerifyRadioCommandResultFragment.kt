/*
 * Shows the outcome of the radio-command verification step and lets the user move on or retry. The
 * fragment builds toolbar and progress models and passes them to a scoped view model, together
 * with the radioResult array from its navigation arguments, then binds that view model to the
 * layout. It asks the view model for mesh devices and sends each non-null list both back into the
 * view model and into a grid adapter. An error LiveData switches between a retry panel, which goes
 * back to the user-interaction command step, and making confirm visible. Confirm, close and the
 * message link each navigate elsewhere and pass isModify along.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.VerifyResultRadioCommandFragmentBinding
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyGreenAdapter
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class VerifyRadioCommandResultFragment : WizardBaseFragment() {
    /**
     * Read lazily from the fragment arguments through fromBundle, so the first access throws
     * IllegalArgumentException if isModify or radioResult is absent or radioResult is null.
     */
    private val args: VerifyRadioCommandResultFragmentArgs by navArgs()
    private lateinit var mBinding: VerifyResultRadioCommandFragmentBinding
    private lateinit var mAdapter: DevicesListVerifyGreenAdapter
    private lateinit var mResultViewModel: VerifyRadioCommandResultViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = VerifyResultRadioCommandFragmentBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = (requireActivity() as MainActivity).application

        val title = getString(R.string.verify_plant_verify_commandi_radio)
        val toolbarModel = ToolbarModel(
            toolbarTitle = title,
            isVisClose = true
        )
        val progressModel = ProgressModel(
            100,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_brown
            ),
        )

        val factory = VerifyRadioCommandResultViewModel.Factory(
            application = app,
            toolbarModel = toolbarModel,
            progressModel = progressModel,
            resultGreen = args.radioResult
        )

        // Scoped to this fragment, so the factory runs only when no instance exists yet; after
        // recreation the existing view model and its original resultGreen are reused.
        mResultViewModel = ViewModelProvider(this, factory).get(
            VerifyRadioCommandResultViewModel::class.java
        )
        mResultViewModel.apply {
            // Assigned on every view creation, including when a reused view model already holds a
            // drawable from an earlier view.
            hintColor = ContextCompat.getDrawable(
                requireContext(), R.drawable.custom_hint_color_bar_brown
            )
        }
        mBinding.viewModel = mResultViewModel
        // The fragment passes itself as the handler, so toolbar actions reach onConfirmPressed and
        // onClosePressed below.
        mResultViewModel.setToolbarInteractions(this)

        //Recycler view setup
        mBinding.devicesList.apply {
            // The column count comes from an application-level helper that reads the current
            // context.
            val numColumns = TalrarenApplication.numColumns(this@VerifyRadioCommandResultFragment.requireContext())
            layoutManager = GridLayoutManager(activity, numColumns)
            mAdapter = DevicesListVerifyGreenAdapter()
            adapter = mAdapter
        }

        mResultViewModel.hasError.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.flRetry.visibility = View.VISIBLE
                // Each true value sets the listener again and replaces the previous one, so
                // repeated errors never stack up click handlers.
                mBinding.btnRetry.setOnClickListener {
                    navigate(
                        VerifyRadioCommandResultFragmentDirections
                            .actionVerifyResultRadioCommandFragmentToVerifyRadioUserInteractionCommandFragment(
                                args.isModify
                            )
                    )
                }
            } else {
                mBinding.flRetry.visibility = View.GONE
                // postValue applies the change asynchronously on the main thread rather than right
                // away.
                mResultViewModel.visConfirm.postValue(true)
            }
        }

        // The request is made before observing, and observe still delivers the latest value held
        // by devices once the observer is attached.
        mResultViewModel.getMeshDevices()
        mResultViewModel.devices.observe(viewLifecycleOwner) {
            // A null list is ignored, so the grid and the view model keep the last list they were
            // given.
            if (it == null) return@observe
            mResultViewModel.setAdapterList(it)
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }

        mBinding.message.setOnClickListener {
            onTellMeHowClick()
        }
    }

    /**
     * Opens the helper screen for this step and keeps isModify so the wizard mode is carried
     * forward.
     */
    fun onTellMeHowClick(){
        navigate(
            VerifyRadioCommandResultFragmentDirections
                .actionVerifyResultRadioCommandFragmentToVerifyPlantHelperH017Fragment(
                    args.isModify
                )
        )
    }

    override fun onConfirmPressed() {
        navigate(
            VerifyRadioCommandResultFragmentDirections
                .actionVerifyResultRadioCommandFragmentToVerifyPlantFragment(args.isModify)
        )
    }

    override fun onClosePressed() {
        // Uses a pop action declared on VerifyPlantFragmentDirections instead of this fragment's
        // own directions.
        navigate(VerifyPlantFragmentDirections.actionVerifyPlantPop(args.isModify))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mResultViewModel.devices.removeObservers(viewLifecycleOwner)
        mResultViewModel.hasError.removeObservers(viewLifecycleOwner)
    }

    fun newInstance(): VerifyRadioCommandResultFragment {
        return VerifyRadioCommandResultFragment()
    }
}
