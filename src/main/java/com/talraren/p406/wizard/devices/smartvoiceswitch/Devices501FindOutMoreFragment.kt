/*
 * Shows the smart voice switch "find out more" dialog. onCreateView inflates the data-binding
 * layout. onViewCreated then builds the view model with a toolbar titled from
 * smartvoiceswitch_title, binds it to the layout and registers the fragment for toolbar
 * interactions.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talraren.p406.R
import com.talraren.p406.databinding.Devices501FindOutMoreFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class Devices501FindOutMoreFragment : WizardDialogBaseFragment() {
    private lateinit var mBinding: Devices501FindOutMoreFragmentBinding
    private lateinit var mViewModel: Devices501FindOutMoreViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = Devices501FindOutMoreFragmentBinding.inflate(inflater)
        // With the view lifecycle owner set, LiveData bound in the layout updates only while the
        // view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.smartvoiceswitch_title))
        // The view model is built directly on each onViewCreated rather than obtained from a
        // provider.
        mViewModel = Devices501FindOutMoreViewModel(requireActivity().application, toolbarModel)
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
    }
}
