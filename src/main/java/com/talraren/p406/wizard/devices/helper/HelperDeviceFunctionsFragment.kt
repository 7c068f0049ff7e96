/*
 * Shows the device functions helper. onViewCreated first sets the binding's toolbar as the
 * activity's support action bar. It then builds a HelperDeviceFunctionsViewModel through its
 * Factory from the application, a toolbar model holding the title, and the deviceType navigation
 * argument. Finally it binds that view model to the layout and registers this fragment as its
 * toolbar interactions. Closing pops the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.HelperDeviceFunctionsFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * Helper pages
 */
class HelperDeviceFunctionsFragment : WizardDialogBaseFragment() {

    /**
     * Read lazily from the fragment's arguments; the first access is when the factory is built.
     */
    private val args: HelperDeviceFunctionsFragmentArgs by navArgs()

    private lateinit var mBinding: HelperDeviceFunctionsFragmentBinding
    private lateinit var mViewModel: HelperDeviceFunctionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HelperDeviceFunctionsFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Use this toolbar as the support ActionBar
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        val model = ToolbarModel(
            toolbarTitle = getString(R.string.help_screen_functions_toolbar_title))
        val f = HelperDeviceFunctionsViewModel.Factory(
            requireActivity().application,
            model,
            args.deviceType
        )
        // Scoped to this fragment, so an existing view model is returned across configuration
        // changes. The factory is used only when no view model exists yet.
        mViewModel = ViewModelProvider(this, f).get(
            HelperDeviceFunctionsViewModel::class.java
        )

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

    }

    override fun onClosePressed() {
        popBackStack()
    }
}
