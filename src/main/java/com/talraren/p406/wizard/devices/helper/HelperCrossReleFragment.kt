/*
 * Shows a helper page inside the wizard dialog. onCreateView inflates the layout through a data
 * binding. onViewCreated then gives its toolbar a title and a close button. A close press
 * dismisses the fragment.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talraren.p406.R
import com.talraren.p406.databinding.HelperCrossReleFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * Helper pages
 */
class HelperCrossReleFragment :
    WizardDialogBaseFragment() {

    private lateinit var mBinding: HelperCrossReleFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no layout parameters come from the container. Setting the
        // lifecycle owner next lets bound observable data follow the view's lifecycle.
        mBinding = HelperCrossReleFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set mBinding; touching the lateinit field any earlier would
        // throw.
        setupToolbar(mBinding.toolbar,getString(R.string.nfc_card_update_cross_rele_button), LeftButton.CLOSE, null)
    }

    override fun onClosePressed() {
        // The other helper pages pop the back stack here, but this one calls dismiss.
        dismiss()
    }

    companion object {
        fun newInstance() = HelperCrossReleFragment()
    }

}
