/*
 * Shows a static help dialog for the smart voice switch. It inflates its layout, titles the
 * toolbar with a close button and pops the back stack when that button is pressed. onCreateView
 * must assign the lateinit binding before onViewCreated reads it.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talraren.p406.R
import com.talraren.p406.databinding.HelpSmartVoiceSwitchFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class HelpSmartVoiceSwitchFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: HelpSmartVoiceSwitchFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HelpSmartVoiceSwitchFragmentBinding.inflate(inflater)
        // Ties data-bound LiveData in the layout to the view lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(mBinding.toolbar, getString(R.string.devices_toolbar_title), LeftButton.CLOSE, null)
    }

    /**
     * Closing only pops the back stack.
     */
    override fun onClosePressed() {
        popBackStack()
    }
}
