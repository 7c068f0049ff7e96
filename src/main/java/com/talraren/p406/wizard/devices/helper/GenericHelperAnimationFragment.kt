/*
 * Shows a how-to dialog for one device type taken from the navigation arguments. It fills a title,
 * an animation and a variable list of sub-message lines from DeviceType helpers. onCreateView must
 * run before onViewCreated, because the lateinit binding is assigned there and read afterwards.
 * The close button pops the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.getHelperAnimation
import com.talraren.p406.data.model.getHelperDevice
import com.talraren.p406.data.model.getSubMessageString
import com.talraren.p406.databinding.GenericHelperAnimationFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class GenericHelperAnimationFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: GenericHelperAnimationFragmentBinding
    /**
     * Read lazily from the fragment arguments through
     * GenericHelperAnimationFragmentArgs.fromBundle. The first access throws if "deviceType" is
     * missing.
     */
    private val mArgs: GenericHelperAnimationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GenericHelperAnimationFragmentBinding.inflate(inflater)
        // Lets data-bound LiveData in the layout follow the view's lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        setupToolbar(mBinding.toolbar, getString(R.string.how_to), LeftButton.CLOSE, null)

        mBinding.helperTitle.text = mArgs.deviceType.getHelperDevice(requireContext())
        mBinding.helperLottie.setAnimation(mArgs.deviceType.getHelperAnimation())

        // A null result adds no lines. Otherwise each entry is a string resource id shown as its
        // own 16sp TextView, appended in list order. For example, two ids give two stacked lines.
        mArgs.deviceType.getSubMessageString()?.let {
            for (message in it) {
                val textView = TextView(requireContext())
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                textView.textSize = 16F
                textView.text = getString(message)
                mBinding.subMessage.addView(textView)
            }
        }
    }

    /**
     * Closing only pops the back stack and passes no result.
     */
    override fun onClosePressed() {
        popBackStack()
    }
}
