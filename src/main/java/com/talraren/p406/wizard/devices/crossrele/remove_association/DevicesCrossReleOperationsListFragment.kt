/*
 * Shows the cross relay link of one mesh device, chosen by the dmId navigation argument, and
 * offers to remove it. onCreateView inflates the data-binding layout, then onViewCreated builds
 * the toolbar model and view model for that id and binds it. The remove button hands the same dmId
 * to the delete confirmation screen.
 */
package com.talraren.p406.wizard.devices.crossrele.remove_association

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.databinding.DevicesCrossReleOperationsListFragmentBinding
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class DevicesCrossReleOperationsListFragment : WizardDialogBaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before that call.
     */
    private lateinit var mBinding: DevicesCrossReleOperationsListFragmentBinding
    /**
     * Built in onViewCreated, so every recreated view gets a fresh instance that loads the device
     * again.
     */
    private lateinit var mViewModel: DevicesCrossReleOperationsListViewModel

    /**
     * Read lazily from the fragment arguments on first access, and throws if dmId is missing.
     */
    private val args: DevicesCrossReleOperationsListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = com.talraren.p406.databinding.DevicesCrossReleOperationsListFragmentBinding.inflate(inflater)
        // Lets bound expressions observe the view model LiveData only while the view lifecycle is
        // active.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = ToolbarModel(
            getString(R.string.nfc_card_update_cross_rele_button)
        )

        val app = requireActivity().application as TalrarenApplication
        // Built by hand, not through a ViewModelProvider, so it does not survive a view
        // recreation.
        mViewModel =
            DevicesCrossReleOperationsListViewModel(app, model, args.dmId)
        mViewModel.setToolbarInteractions(this)
        mBinding.viewModel = mViewModel

        // The list screen removes nothing itself, and deletion is left to the confirmation
        // destination.
        mBinding.btnRemove.setOnClickListener {
            navigate(
                DevicesCrossReleOperationsListFragmentDirections.actionToCrossReleConfirmDelete(
                    args.dmId
                )
            )
        }
    }
}
