/*
 * A wizard dialog screen that shows help for roller shutters and has no interactive controls
 * beyond its toolbar. onCreateView inflates the data-binding layout. onViewCreated installs the
 * layout's toolbar as the activity's action bar and sets the title and a close button. Closing
 * pops the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.HelperRollerShuttersFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class HelperRollerShuttersFragment : WizardDialogBaseFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it relies on the fragment calling
     * them in that order.
     */
    private lateinit var mBinding: HelperRollerShuttersFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HelperRollerShuttersFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        // The cast on the line above requires the host to be MainActivity. No fourth argument is
        // passed here, matching the helper menu's toolbar setup.
        setupToolbar(
            mBinding.toolbar,
            getString(R.string.help_screen_functions_toolbar_title),
            LeftButton.CLOSE,
            null
        )

    }

    //region override
    override fun onClosePressed() {
        // Closing pops this screen off the back stack and returns to whichever destination opened
        // it.
        popBackStack()
    }
    //endregion
}
