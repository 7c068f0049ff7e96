/*
 * Shows a two-page swipeable help dialog for wired contacts, where each page is a
 * GenericHelperFragment built from an image and a help string. onCreateView inflates the binding
 * into mBinding, which onViewCreated then needs in order to set up the toolbar, fill the pager and
 * attach a page listener. On each page change, onPageSelected updates the two indicator dots and a
 * submessage under the pager. Pressing close pops the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talraren.p406.R
import com.talraren.p406.databinding.HelperWiredContactFragmentBinding
import com.talraren.p406.utils.ViewPagerAdapter
import com.talraren.p406.utils.ViewPagerListener
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class HelperWiredContactFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: HelperWiredContactFragmentBinding
    private lateinit var pagerAdapterView: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HelperWiredContactFragmentBinding.inflate(inflater)
        // Data-bound expressions in the layout follow the view's lifetime rather than the
        // fragment's, so they stop updating once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            mBinding.toolbar,
            getString(R.string.devices_toolbar_title),
            WizardDialogBaseFragment.LeftButton.CLOSE,
            null
        )

        // The pages are nested fragments owned by this fragment, hence childFragmentManager. The
        // order of addFragments sets the page indices that onPageSelected matches on: the magnetic
        // contact page is 0 and the crono page is 1.
        pagerAdapterView = ViewPagerAdapter(childFragmentManager).apply {
            addFragments(
                GenericHelperFragment(
                    R.drawable.demo_contatto,
                    getString(R.string.help_screen_magnetic_contact_accessory)
                )
            )
            addFragments(
                GenericHelperFragment(
                    R.drawable.demo_contatto_h062,
                    getString(R.string.help_screen_devices_crono)
                )
            )
        }

        mBinding.viewPager.adapter = pagerAdapterView
        mBinding.viewPager.addOnPageChangeListener(ViewPagerListener(::onPageSelected))
    }

    // Updates the page indicator dots and the submessage for the selected page
    private fun onPageSelected(position: Int) {
        // Positions other than 0 and 1 leave the views unchanged. For example, swiping to the
        // second page gives position 1, so the second dot is marked selected and the crono
        // submessage appears.
        when (position) {
            0 -> {
                mBinding.firstDotImageView.setImageResource(R.drawable.ic_selected_dot)
                mBinding.secondDotImageView.setImageResource(R.drawable.ic_unselected_dot)
                // Clears the submessage so the text set for page 1 does not stay visible after
                // returning to page 0.
                mBinding.submessage.text = ""
            }
            1 -> {
                mBinding.firstDotImageView.setImageResource(R.drawable.ic_unselected_dot)
                mBinding.secondDotImageView.setImageResource(R.drawable.ic_selected_dot)
                mBinding.submessage.setText(R.string.help_screen_devices_crono_submessage)
            }
        }
    }

    override fun onClosePressed() {
        popBackStack()
    }
}
