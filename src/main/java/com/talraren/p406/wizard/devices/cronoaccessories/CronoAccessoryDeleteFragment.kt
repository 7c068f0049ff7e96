/*
 * Shows the delete screen for one accessory of a device. onCreateView inflates the data-binding
 * layout and keeps it in mBinding, which onViewCreated needs. onViewCreated then reads the
 * navigation arguments and builds the view model from a message chosen by accessory type, a
 * toolbar and the device and accessory names. It binds that view model to the layout and sets up
 * the delete button, which opens the confirm screen with the device id, accessory id and type.
 * Closing pops this screen off the back stack.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.CronoAccessoryDeleteFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class CronoAccessoryDeleteFragment : WizardBaseFragment() {

    /**
     * Assigned only in onViewCreated, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: CronoAccessoryDeleteViewModel
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var mBinding: CronoAccessoryDeleteFragmentBinding

    /**
     * Read lazily from the fragment arguments through CronoAccessoryDeleteFragmentArgs.fromBundle,
     * so the first access throws if any of the five required keys is missing.
     */
    private val args: CronoAccessoryDeleteFragmentArgs by navArgs()

    /** Riempe il layout del fragment tramite dataBinding. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CronoAccessoryDeleteFragmentBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views. Using the view lifecycle stops updates once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    /**
     * Metodo richiamato al termine della inizializzazione del fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Inizializza il viewModel specifico rispetto al singolo fragment */
        mViewModel = CronoAccessoryDeleteViewModel(
            this.requireActivity().application,
            when (args.accessoryType) {
                // Only MAGNETIC_CONTACT gets the magnetic-contact message, and every other
                // AccessoryType value gets the spin message.
                AccessoryType.MAGNETIC_CONTACT -> getString(R.string.crono_accessory_delete_message_cont_magnetic)
                else -> getString(R.string.crono_accessory_delete_message_spin)
            },
            //toolbar
            ToolbarModel(
                "Finestra bassa"
            ),
            deviceName = args.deviceName,
            accessoryName = args.accessoryName
        )

        // The drawable is resolved against the fragment's context and passed on as returned.
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple_transparent
            )
        )

        // Set after the view model is built so the layout expressions bind to this instance.
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // The confirm screen receives only the ids and the type, not the device or accessory names
        // shown here.
        mBinding.btnDeleteAccessory.setOnClickListener {
            navigate(
                CronoAccessoryDeleteFragmentDirections.actionCronoAccessoryDeleteFragmentToCronoAccessoryConfirmDeleteFragment(
                    args.deviceId,
                    args.accessoryId,
                    args.accessoryType
                )
            )
        }
        // Called last, after the view model is bound, with the ids taken from the navigation
        // arguments.
        mViewModel.getMagneticContactName(args.deviceId, args.accessoryId)
    }

    override fun onClosePressed(){
        popBackStack()
    }
}
