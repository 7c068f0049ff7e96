/*
 * A wizard dialog screen that lists the kinds of device the user can add and, on a tap, navigates
 * to a generic helper animation screen carrying the chosen DeviceType. onCreateView inflates the
 * data-binding layout. onViewCreated then installs the layout's toolbar as the activity's action
 * bar and wires each button to a listener built by openPopup. Any failure while navigating is
 * caught and printed, so a tap does not crash the screen. Closing pops the back stack.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.HelperMenuFragmentBinding
import com.talraren.p406.utils.OnSingleClickListener
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class HelperMenuFragment : WizardDialogBaseFragment() {

    /**
     * Assigned in onCreateView; onViewCreated depends on that call having run first, because
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: HelperMenuFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HelperMenuFragmentBinding.inflate(inflater)
        // Binds observers in the layout to the view's lifecycle rather than the fragment's, so
        // bound values stop updating once the view is destroyed, even if the fragment object is
        // kept.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        // The cast on the line above throws ClassCastException if this fragment is hosted by any
        // activity other than MainActivity.
        setupToolbar(mBinding.toolbar, getString(R.string.what_would_you_add), LeftButton.CLOSE, null)

        // Each button gets its own listener from openPopup, and the listeners differ only in the
        // DeviceType they pass on to the animation screen.
        mBinding.buttonDiverter.setOnClickListener(openPopup(DeviceType.Deviatore))
        mBinding.buttonShutter.setOnClickListener(openPopup(DeviceType.Tapparella))
        mBinding.buttonLoaded.setOnClickListener(openPopup(DeviceType.Relay))
        mBinding.buttonRagnettoRele.setOnClickListener(openPopup(DeviceType.RagnettoRelay))
        mBinding.buttonRagnettoTapparella.setOnClickListener(openPopup(DeviceType.RagnettoTapparella))
        mBinding.buttonEneryMeter.setOnClickListener(openPopup(DeviceType.MisuratoreCorrente))
        mBinding.buttonCardReader.setOnClickListener(openPopup(DeviceType.Access_NFCCardReader_LFP))
        mBinding.buttonPocket.setOnClickListener(openPopup(DeviceType.Access_PocketSwitch_Tasca))
        mBinding.buttonChronothermostat.setOnClickListener(openPopup(DeviceType.Clima_Zone))
        mBinding.buttonMagneticContact.setOnClickListener(openPopup(DeviceType.Access_InterfaceContact))
        mBinding.buttonSmartVoiceSwitch.setOnClickListener(openPopup(DeviceType.Voice_Switch))
        mBinding.buttonRadarWall.setOnClickListener(openPopup(DeviceType.Radar_Wall))
        mBinding.buttonRadarCeiling.setOnClickListener(openPopup(DeviceType.Radar_Ceiling))
        mBinding.buttonDimmerSwitch.setOnClickListener(openPopup(DeviceType.Dimmer))
        mBinding.buttonRemoteControl.setOnClickListener(openPopup(DeviceType.Remote_Controller))
        mBinding.buttonIntercom.setOnClickListener(openPopup(DeviceType.Access_Intercom_LFP))
    }

    /**
     * Each listener is built once, when the view is set up, not on every click. The lambda
     * captures type, so every tap on a given button navigates with that button's DeviceType. The
     * 1000L value is handed to OnSingleClickListener together with the action.
     */
    private fun openPopup(type: DeviceType): View.OnClickListener = OnSingleClickListener({
        try {
            this.navigate(
                HelperMenuFragmentDirections.actionHelperMenuFragmentToGenericHelperAnimationFragment(
                    type
                )
            )
        } catch (e: Exception) {
            // Any exception thrown while navigating is only printed to the stack trace, and the
            // user stays on this menu with no feedback.
            e.printStackTrace()
        }
    }, 1000L)

    //region override
    override fun onClosePressed() {
        // Closing pops this screen off the back stack and returns to whichever destination opened
        // the menu.
        popBackStack()
    }
    //endregion
}
