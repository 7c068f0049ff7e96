/*
 * Shows the first step of the gateway wifi wizard, with its own toolbar set as the activity's
 * action bar, a white progress model and a gray hint. The host activity must be MainActivity, or
 * the cast in onViewCreated throws ClassCastException. The view model comes from ViewModelProvider
 * with a factory, the start button is hidden, back navigates home and the next-step callback does
 * nothing.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.GatewayFirstStepFragmentBinding
import com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayFirstStepFragment : WizardBaseFragment(), ToolbarInteractions {

    private lateinit var binding: GatewayFirstStepFragmentBinding
    private lateinit var mViewModel: GatewayFirstStepViewModel

    companion object {
        fun newInstance() = GatewayFirstStepFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GatewayFirstStepFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)

        // Applies strings for viewModel
        val toolbarModel = ToolbarModel(
                getString(R.string.gateway_toolbar_title))

        val whiteStyle = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        // Receives 60 here, against 100 on the upgrade final step.
        val progressModel = ProgressModel(60, whiteStyle)


        // Setup viewModel
        mViewModel = ViewModelProvider(this, GatewayFirstStepViewModel.Factory(requireActivity().application,
            false, getString(R.string.gateway_first_wifi_step_message),
            toolbarModel, progressModel))
                .get(GatewayFirstStepViewModel::class.java)

        // ViewModelProvider returns the same instance for this fragment across view recreation, so
        // the factory arguments above apply only on first creation while this hint is reassigned
        // each time.
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)

        // Setup interactions
        binding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
        // INVISIBLE keeps the button's layout space, unlike GONE.
        binding.btnStartConfiguration.visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        // Back leaves the wizard through the global home action.
        navigate(R.id.action_global_home)
    }

    override fun onNextStepPressed() {
    }
}
