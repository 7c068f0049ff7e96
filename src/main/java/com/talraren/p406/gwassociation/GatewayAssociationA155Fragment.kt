/*
 * Shows the final gateway association step. onCreateView inflates the data-binding layout, and
 * onViewCreated sets up everything that needs the binding. It installs the layout's toolbar as the
 * action bar and builds a toolbar model with confirm shown and back hidden. It sets the progress
 * to 100 with green drawables and obtains the step's view model through its factory. The fragment
 * then registers itself for toolbar callbacks, so confirming navigates to the plants destination.
 */
package com.talraren.p406.gwassociation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.GatewayAssociationFifthStepA155FragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayAssociationA155Fragment: WizardBaseFragment() {

    private lateinit var binding: GatewayAssociationFifthStepA155FragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = GatewayAssociationFifthStepA155FragmentBinding.inflate(inflater)
        // Using the view lifecycle makes bound LiveData stop updating once the view is destroyed,
        // even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)
        val toolbarModel = ToolbarModel(getString(R.string.gateway_associate_toolbar_title),  isVisConfirm = true, isVisBack = false)

        val progressModel = ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))
        val factory =
            GatewayAssociationA155ViewModel.Factory(requireActivity().application,toolbarModel, progressModel)
        // Scoping the provider to this fragment gives each fragment instance its own view model,
        // created by the factory on first request.
        val viewModel = ViewModelProvider(
            this,
            factory)[GatewayAssociationA155ViewModel::class.java]
        viewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green))
        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this
    }

    override fun onConfirmPressed() =
        navigate( R.id.action_global_plants)

    companion object{
        fun newInstance() = GatewayAssociationA155Fragment()
    }
}
