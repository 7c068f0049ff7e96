/*
 * Shows a static, closable help screen under a titled toolbar, with no paging and no state beyond
 * its view binding. onCreateView inflates the binding, and onViewCreated installs the toolbar as
 * the activity's action bar and titles it. The close button pops the screen off the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.HelperEnergyMeterFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class HelperEnergyMeterFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: HelperEnergyMeterFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = HelperEnergyMeterFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        setupToolbar(mBinding.toolbar, getString(R.string.help_screen_functions_toolbar_title), LeftButton.CLOSE, null)
    }

    override fun onClosePressed() {
        popBackStack()
    }
}
