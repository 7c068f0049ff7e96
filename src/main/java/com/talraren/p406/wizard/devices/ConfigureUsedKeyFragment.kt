/*
 * Dialog step in the device wizard that offers to rename or delete a key that is already in use.
 * onViewCreated reads the navigation args and fills in the green or wired ids according to the
 * device type. It then builds the view model with a toolbar title and passes the same set of ids
 * to both destinations. The binding created in onCreateView has to exist before onViewCreated uses
 * it.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ConfigureUsedKeyFragmentBinding
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ConfigureUsedKeyFragment : WizardDialogBaseFragment() {

    /**
     * Close and back both pop this dialog off the back stack.
     */
    override fun onClosePressed() = onBackPressed()
    override fun onBackPressed() = popBackStack()

    private lateinit var mBinding: ConfigureUsedKeyFragmentBinding
    private lateinit var mViewModel: ConfigureUsedKeyViewModel

    private val args: ConfigureUsedKeyFragmentArgs by navArgs()

    /**
     * These zero defaults are forwarded unchanged when the device type is neither GREEN nor WIRED.
     */
    private var dgId: Long = 0L
    private var dwId: Long = 0L
    private var dfKeyId: Int = 0
    private var mType: ChildDeviceType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ConfigureUsedKeyFragmentBinding.inflate(inflater)
        // Lets LiveData bound in the layout update only while the view's lifecycle is active.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is copied first so that the WIRED branch can rewrite it.
        dfKeyId = args.dfKey
        if (args.deviceType == ChildDeviceType.GREEN) {
            mType = ChildDeviceType.GREEN
            dgId = args.dgId
        } else if (args.deviceType == ChildDeviceType.WIRED) {
            mType = ChildDeviceType.WIRED
            // Only for WIRED devices, a key of 999 is forwarded as 0: args.dfKey 999 gives dfKeyId
            // 0 in both navigations, and other values pass through unchanged.
            if (dfKeyId == 999)
                dfKeyId = 0

                // Without braces only the reassignment above belongs to the if, so dwId is set for
                // every WIRED device whatever its key.
                dwId = args.dwId
        }
        val model = ToolbarModel(getString(R.string.what_do_you_want_to_do))

        val application = requireActivity().application

        val factory = ConfigureUsedKeyViewModel.Factory(application, model)

        // Scoped to this fragment, so the same instance is returned across configuration changes
        // while the fragment exists.
        mViewModel = ViewModelProvider(this, factory).get(ConfigureUsedKeyViewModel::class.java)

        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)

        // The match is an exact, case-sensitive comparison with "Scene"; any other value shows the
        // check-device message.
        mBinding.message.text = getString(if (args.deviceFunc.equals("Scene")) R.string.message_delete_scenario_device else R.string.message_delete_check_device)

        // GONE also removes the button from the layout, rather than leaving an empty space.
        mBinding.btnRename.visibility = if (args.canRename) View.VISIBLE else View.GONE

        mBinding.btnRename.setOnClickListener {
            // dgId is still 0 here unless the device type was GREEN, and dwId unless it was WIRED.
            navigate(
                ConfigureUsedKeyFragmentDirections.actionConfigureUsedKeyFragmentToRenameScenarioFragment(
                    args.operationType,
                    args.deviceType,
                    args.dmId,
                    dgId,
                    dfKeyId,
                    dwId
                )
            )
        }

        // Delete passes the same six values as rename, so both destinations receive identical ids.
        mBinding.btnDelete.setOnClickListener {
            navigate(ConfigureUsedKeyFragmentDirections.actionConfigureUsedKeyFragmentToConfirmDeleteKeyFragment(
                    args.operationType,
                    args.deviceType,
                    args.dmId,
                    dgId,
                    dfKeyId,
                    dwId
            ))
        }
    }

    companion object {
        /**
         * A fragment built here has no arguments bundle, while onViewCreated reads its values
         * through navArgs.
         */
        fun newInstance(): ConfigureUsedKeyFragment {
            return ConfigureUsedKeyFragment()
        }
    }
}
