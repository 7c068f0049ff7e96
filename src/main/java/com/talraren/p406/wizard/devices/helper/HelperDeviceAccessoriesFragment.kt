/*
 * Shows a two-page swipe helper about device accessories. onViewCreated makes the binding's
 * toolbar the activity's support action bar and gives it a title. It then fills a ViewPagerAdapter
 * with two GenericHelperFragment pages, each made of an image and a text. It also attaches a page
 * listener that passes the selected index to onPageSelected, which swaps which of two dot images
 * looks selected. Closing pops the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.HelperDeviceAccessoriesFragmentBinding
import com.talraren.p406.utils.ViewPagerAdapter
import com.talraren.p406.utils.ViewPagerListener
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * Device accessories page
 */
class HelperDeviceAccessoriesFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: HelperDeviceAccessoriesFragmentBinding

    /**
     * Created in onViewCreated with the child fragment manager, so the pages belong to this
     * fragment rather than to the activity.
     */
    private lateinit var pagerAdapterView : ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HelperDeviceAccessoriesFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Use this toolbar as the support ActionBar
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        setupToolbar(mBinding.toolbar,getString(R.string.help_screen_accessories_devices_toolbar_title), LeftButton.CLOSE, null)

        pagerAdapterView = ViewPagerAdapter(childFragmentManager)
        // The order of the addFragments calls fixes the page indexes: wired at 0 and batteryless
        // at 1. onPageSelected depends on that order.
        pagerAdapterView.addFragments(GenericHelperFragment(R.drawable.ic_demo_deviatore,getString(
            R.string.help_screen_devices_wired)
        ))
        pagerAdapterView.addFragments(GenericHelperFragment(R.drawable.ic_enocean, getString(R.string.help_screen_devices_batteryless)))
        mBinding.viewPager.adapter = pagerAdapterView
        mBinding.viewPager.addOnPageChangeListener(
            ViewPagerListener {
                onPageSelected(it)
            }
        )
    }

    fun onPageSelected(position: Int) {
        // Only indexes 0 and 1 change the dots, and any other index leaves them unchanged. For
        // example, position 1 marks the second dot as selected and the first as unselected.
        when (position) {
            0 -> {
                mBinding.firstDotImageView.setImageResource(R.drawable.ic_selected_dot)
                mBinding.secondDotImageView.setImageResource(R.drawable.ic_unselected_dot)
            }
            1 -> {
                mBinding.firstDotImageView.setImageResource(R.drawable.ic_unselected_dot)
                mBinding.secondDotImageView.setImageResource(R.drawable.ic_selected_dot)
            }
        }
    }

    override fun onClosePressed() {
        popBackStack()
    }
}
