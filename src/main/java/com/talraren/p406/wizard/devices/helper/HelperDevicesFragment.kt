/*
 * Shows a paged, closable help screen with one image-and-text page per device type, under a
 * toolbar that is installed as the activity's action bar. onCreateView inflates the binding.
 * onViewCreated then sets up the toolbar, fills a ViewPagerAdapter with the pages and builds one
 * indicator dot per page. Each page change reaches onPageSelected, which updates the dots and the
 * sub-message line, so the dot list and the pager's page order must stay in step.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.HelperDevicesFragmentBinding
import com.talraren.p406.utils.ViewPagerAdapter
import com.talraren.p406.utils.ViewPagerListener
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class HelperDevicesFragment : WizardDialogBaseFragment() {

    /**
     * Set in onCreateView; onViewCreated and onPageSelected read it, so they rely on onCreateView
     * having run first.
     */
    private lateinit var mBinding: HelperDevicesFragmentBinding
    private lateinit var pagerAdapterView: ViewPagerAdapter
    /**
     * Indicator dots indexed like the pager's fragments: index i is the dot for page i.
     */
    private val mDots = ArrayList<ImageView>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = HelperDevicesFragmentBinding.inflate(inflater)
        // Ties binding observers to the view's lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        setupToolbar(mBinding.toolbar, getString(R.string.home_fragment_devices),
            LeftButton.CLOSE, null);
        // childFragmentManager keeps the page fragments nested inside this fragment.
        pagerAdapterView = ViewPagerAdapter(childFragmentManager)
        // Pages are added before the adapter is attached, so the pager sees the full list at once.
        addPagerFragments()
        mBinding.viewPager.adapter = pagerAdapterView
        mBinding.viewPager.addOnPageChangeListener(ViewPagerListener{
            pos -> onPageSelected(pos)
        })
    }

    /**
     * Page order here sets the pager index: the first call is index 0 and the twelfth
     * (demo_contatto_h062) is index 11, which onPageSelected checks, so inserting or moving a page
     * shifts that index.
     */
    private fun addPagerFragments() {
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_deviatore, getString(R.string.help_screen_devices_deviatore))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_tapparella, getString(R.string.help_screen_devices_tapparella))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_rele, getString(R.string.help_screen_devices_rele))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_misuratore_din, getString(R.string.help_screen_devices_energy_meter))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_ragnetto_rele, getString(R.string.help_screen_devices_ragnetto_rele))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_ragnetto_tapparella, getString(R.string.help_screen_devices_ragnetto_tapparella))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_screen_devices_card_reader, getString(R.string.help_screen_devices_lettore_nfc))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_screen_devices_card_holder, getString(R.string.help_screen_devices_tasca_nfc))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.help_screen_devices_termostato, getString(R.string.help_screen_device_cronotermostato))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.ic_smart_voice_switch, getString(R.string.help_screen_device_smart_voice))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.demo_contatto, getString(R.string.help_screen_magnetic_contact_accessory))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.demo_contatto_h062, getString(R.string.help_screen_devices_crono))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.ic_radar_wall, getString(R.string.help_screen_devices_radar_wall))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.ic_radar_ceiling, getString(R.string.help_screen_devices_radar_ceiling))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.ic_comando_doppio_dimmer, getString(R.string.help_screen_devices_dimmer))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.ic_iot_command_large, getString(R.string.help_screen_remote_control))
        )
        pagerAdapterView.addFragments(
            GenericHelperFragment(R.drawable.ic_targa_big, getString(R.string.help_screen_devices_targa_pe))
        )

        // Emptied so dot indices start at 0 and match the fragment list built above.
        mDots.clear()
        for (pos in pagerAdapterView.fragmentList.indices) {
            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.ic_unselected_dot)
            }

            val paramsLinearLayout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Margins are in pixels, giving 20 pixels between neighbouring dots.
                marginStart = 10
                marginEnd = 10
            }
            mBinding.viewPagerIndicatorIconsLayout.addView(imageView, paramsLinearLayout)
            mDots.add(imageView)
        }
        // The pager opens on page 0, so its dot starts selected; with no pages nothing happens.
        mDots.firstOrNull()?.setImageResource(R.drawable.ic_selected_dot)
    }

    /**
     * Highlights the dot at position and resets only its two neighbours, which covers single-step
     * swipes. For example, position 3 selects dot 3 and unselects dots 2 and 4, while position 0
     * skips the left neighbour and the last position skips the right.
     */
    private fun onPageSelected(position: Int) {
        // page is null only when position differs from the pager's current item; in that case the
        // dot just selected is reset at the end.
        val page = if(position == mBinding.viewPager.currentItem) this else null
        mDots.get(position).setImageResource(R.drawable.ic_selected_dot)
        if(position > 0) {
            mDots.get(position-1).setImageResource(R.drawable.ic_unselected_dot)
        }
        if(position < mDots.size-1) {
            mDots.get(position+1).setImageResource(R.drawable.ic_unselected_dot)
        }
        // Page 11 is the crono helper, which shows an extra sub-message
        if (position == 11) {
            mBinding.submessage.setText(R.string.help_screen_devices_crono_submessage)
        }
        else {
            // Clears the sub-message so it shows only on page 11.
            mBinding.submessage.setText("")
        }
        if (page == null)
            mDots.get(position).setImageResource(R.drawable.ic_unselected_dot)
    }

    /**
     * Closing pops this screen off the back stack.
     */
    override fun onClosePressed() {
        popBackStack()
    }
}
