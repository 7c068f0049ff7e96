package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.VerifyPlantHelperH016FragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * Help screen whose view model receives the interfaceContactHasErrorFw navigation argument;
 * closing it only pops the back stack.
 */
class VerifyPlantHelperH016Fragment : WizardDialogBaseFragment() {

    private lateinit var viewModel: VerifyPlantHelperH016ViewModel
    private lateinit var binding: VerifyPlantHelperH016FragmentBinding
    private val args: VerifyPlantHelperH016FragmentArgs by navArgs()

    companion object {

        fun newInstance(): VerifyPlantHelperH016Fragment =
            VerifyPlantHelperH016Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = VerifyPlantHelperH016FragmentBinding.inflate(inflater)
        // Lets LiveData expressions in the layout refresh; without a lifecycle owner they are read
        // once and never update.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but
     * before any saved state has been restored in to the view. This gives subclasses a chance to
     * initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be MainActivity, or the toolbar cast below throws ClassCastException.
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)
        val toolbarModel = ToolbarModel(getString(R.string.help_screen_wireless_nodes_toolbar_title))

        // Reading args throws IllegalArgumentException when the flag was not passed. The factory
        // is needed because this view model takes constructor arguments.
        viewModel = ViewModelProvider(
            this,
            VerifyPlantHelperH016ViewModel.Factory(
                requireActivity().application,
                toolbarModel,
                args.interfaceContactHasErrorFw
            )
        ).get(VerifyPlantHelperH016ViewModel::class.java)

        binding.viewModel = viewModel
        viewModel.setToolbarInteractions(this)
    }

    override fun onClosePressed() {
        popBackStack()
    }
}
