/*
 * Shows the dialog that offers to rename or delete one magnetic contact accessory. onCreateView
 * inflates the data-binding layout, and onViewCreated then reads the navigation arguments into
 * fields, builds the view model with a toolbar title and a subtitle, binds it, and asks it for the
 * accessory's wired name. Each of the two buttons navigates onward with the contact type, dmId and
 * accessoryId taken from those arguments. The fields are filled before the click listeners are
 * attached, so a click always sees the argument values and not the -1 defaults.
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.MenuEditMagneticContactFragmentBinding
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * [Fragment] corrispondente alla dialog "che cosa vuoi fare?" nel flusso di un contatto magnetico
 * @see [ToolbarInteractions]
 * @see [WizardDialogBaseFragment]
 * @see [MenuMagneticContactViewModel]
 */
class MenuEditMagneticContactFragment : WizardDialogBaseFragment() {
    private lateinit var mViewModel: MenuMagneticContactViewModel
    private lateinit var mBinding: MenuEditMagneticContactFragmentBinding
    /**
     * -1 is only a placeholder. onViewCreated overwrites it with the navigation argument before
     * any listener can read it.
     */
    private var dmId: Long = -1L
    private var accessoryId: Long = -1L
    private lateinit var magneticContactType : MagneticContactType
    /**
     * Resolved lazily on first access in onViewCreated. The rules of
     * MenuEditMagneticContactFragmentArgs.fromBundle apply there, so a missing or null argument
     * throws at that point.
     */
    private val args: MenuEditMagneticContactFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MenuEditMagneticContactFragmentBinding.inflate(inflater).apply {
            // With a lifecycle owner set, LiveData bound in the layout updates the views while
            // this fragment's view is alive.
            lifecycleOwner = this@MenuEditMagneticContactFragment
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application
        val toolBarModel =
            ToolbarModel(getString(R.string.what_do_you_want_to_do))

        dmId = args.dmId
        accessoryId = args.accessoryId
        magneticContactType = args.magneticContactType

        mViewModel =
            MenuMagneticContactViewModel(
                application,
                getString(R.string.edit_system_function_subtitle),
                toolBarModel
            ).apply {
                this.setHintColor(
                    ContextCompat.getDrawable(
                        this@MenuEditMagneticContactFragment.requireContext(),
                        R.drawable.custom_hint_color_bar_dark_purple_transparent
                    )
                )
            }

        mBinding.viewModel = mViewModel
        // The fragment registers itself as the handler of toolbar interactions for this view
        // model.
        mViewModel.setToolbarInteractions(this)

        // Rename reads mViewModel.wiredName when it is clicked, not here. The name passed on is
        // whatever the view model holds at click time.
        mViewModel.getWiredName(accessoryId)

        mBinding.btnRename.setOnClickListener {
            // Rename reuses the assign-contact dialog and marks it with isFromEditMenu, the current
            // name and the current accessory id.
            navigate(
                MenuEditMagneticContactFragmentDirections.actionmenuEditContactMagneticDialogToAssignContactWiredDialog(
                magneticContactType,
                dmId,
                wiredName = mViewModel.wiredName,
                isFromEditMenu = true,
                accessoryId = accessoryId
            ))
        }

        // Delete passes on the same three identifiers but no name.
        mBinding.btnDelete.setOnClickListener {
            navigate(
                MenuEditMagneticContactFragmentDirections.actionMenuEditContactMagneticDialogToMagneticContactWiredDeleteFragment(
                    magneticContactType,
                    dmId,
                    accessoryId

                ))
        }



    }

}
