/*
 * Shows one wizard dialog where the user edits a single text field of a product registration form.
 * The navigation arguments give the registration data and which field is being edited.
 * onViewCreated builds a view model from them, binds it, and uses the field to choose the
 * single-line or multiline editor, its length limit, its hint, the toolbar title and the message.
 * The view model's name LiveData decides whether the confirm button is shown. Confirming navigates
 * to the fields list with the view model's registration product and the forwarded arguments, while
 * closing pops the back stack.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.RegistrationFieldNameFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class RegistrationFieldNameFragment : WizardDialogBaseFragment() {

    /**
     * Read lazily from the fragment's arguments bundle on first access, so it is only used from
     * onViewCreated onward.
     */
    private val mArgs: RegistrationFieldNameFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView and read in every later callback, so touching it before the view
     * exists throws.
     */
    private lateinit var mBinding: RegistrationFieldNameFragmentBinding
    private lateinit var mViewModel: RegistrationFieldNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RegistrationFieldNameFragmentBinding.inflate(inflater)
        // Binds layout expressions to the view lifecycle so LiveData updates stop when the view is
        // destroyed, even if the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val registerDto = mArgs.registerDto
        val registerField = mArgs.registerField
        // Built directly instead of through a provider, so a new instance is created each time the
        // view is created.
        mViewModel =
            RegistrationFieldNameViewModel(application, registerDto, registerField)
        // This runs only after mViewModel is assigned, so the layout never binds a null model.
        mBinding.viewModel = mViewModel

        setupToolbar(
            toolbar = mBinding.toolbar,
            title = mArgs.registerField.toolbarTitle(),
            leftBtn = LeftButton.CLOSE
        )

        mBinding.message.setText(mArgs.registerField.message())

        // multiline fields use the multiline edittext, the others the one line edittext
        val isMultiline = mArgs.registerField.hasTextMultiline()
        // Multiline fields take up to 1000 characters and single-line fields up to 100. Assigning
        // filters replaces any filters declared in the layout.
        if (isMultiline) {
            mBinding.etFieldMultiName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
            // Posting defers the keyboard request until the editor is attached and laid out.
            mBinding.etFieldMultiName.post { showKeyboard(mBinding.etFieldMultiName) }
        } else {
            mBinding.etFieldName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            mBinding.etFieldName.post { showKeyboard(mBinding.etFieldName) }
        }

        // These two checks use the same test as isMultiline, so exactly one editor is visible: the
        // one that got the filter and the keyboard.
        mBinding.etFieldName.visibility =
            if (mArgs.registerField.hasTextMultiline()) View.GONE else View.VISIBLE
        mBinding.etFieldMultiName.visibility =
            if (mArgs.registerField.hasTextMultiline()) View.VISIBLE else View.GONE

        // Both editors get the hint, so whichever one is visible shows it.
        mBinding.etFieldName.hint = mArgs.registerField.hint()
        mBinding.etFieldMultiName.hint = mArgs.registerField.hint()

        // The owner is the fragment, not viewLifecycleOwner, so onDestroyView removes these
        // observers. An empty name such as "" hides confirm, and "Rome" shows it.
        mViewModel.getMFieldName().observe(this) { name ->
            setToolbarButton(
                rightBtn = RightButton.CONFIRM,
                hide = name.isEmpty()
            )
        }
    }

    override fun onConfirmPressed() {
        // Only the registration product comes from the view model. The remaining arguments are
        // forwarded unchanged from this screen's own arguments, followed by a literal true.
        navigate(
            RegistrationFieldNameFragmentDirections.actionRegistrationFieldNameToRegisterProductFieldsFragment(
                mViewModel.registrationProduct,
                mArgs.countryName,
                mArgs.nation,
                mArgs.plantId,
                mArgs.plantName,
                mArgs.registered,
                true
            )
        )
    }

    override fun onClosePressed() {
        popBackStack()
    }

    /**
     * Declared inside the fragment so getString can resolve resources. Any field not listed gets
     * an empty title.
     */
    fun RegisterField.toolbarTitle(): String {
        return when(this) {
            RegisterField.COUNTRY -> getString(R.string.registration_form_field_country)
            RegisterField.CITY -> getString(R.string.registration_form_field_city)
            RegisterField.ZIP_CODE -> getString(R.string.registration_form_field_zipcode)
            RegisterField.PROVINCE -> getString(R.string.registration_form_field_province)
            RegisterField.STATE -> getString(R.string.registration_form_field_state)
            RegisterField.STREET_ADDRESS -> getString(R.string.registration_form_field_streetaddress)
            RegisterField.ADDRESS_NUMBER -> getString(R.string.registration_form_field_addressnumber)
            RegisterField.FLOOR -> getString(R.string.registration_form_field_floor)
            RegisterField.BUILDING -> getString(R.string.registration_form_field_building)
            RegisterField.DESCRIPTION -> getString(R.string.registration_form_field_description)
            RegisterField.NOTE -> getString(R.string.registration_form_field_note)
            else -> ""
        }
    }

    /**
     * Uses the same field-to-resource mapping as toolbarTitle, with the _title strings, and any
     * unlisted field yields an empty message.
     */
    fun RegisterField.message(): String {
        return when(this) {
            RegisterField.COUNTRY -> getString(R.string.registration_form_field_country_title)
            RegisterField.CITY -> getString(R.string.registration_form_field_city_title)
            RegisterField.ZIP_CODE -> getString(R.string.registration_form_field_zipcode_title)
            RegisterField.PROVINCE -> getString(R.string.registration_form_field_province_title)
            RegisterField.STATE -> getString(R.string.registration_form_field_state_title)
            RegisterField.STREET_ADDRESS -> getString(R.string.registration_form_field_streetaddress_title)
            RegisterField.ADDRESS_NUMBER -> getString(R.string.registration_form_field_addressnumber_title)
            RegisterField.FLOOR -> getString(R.string.registration_form_field_floor_title)
            RegisterField.BUILDING -> getString(R.string.registration_form_field_building_title)
            RegisterField.DESCRIPTION -> getString(R.string.registration_form_field_description_title)
            RegisterField.NOTE -> getString(R.string.registration_form_field_note_title)
            else -> ""
        }
    }

    /**
     * Unlisted fields get an empty hint on both editors.
     */
    fun RegisterField.hint(): String {
        return when(this) {
            RegisterField.COUNTRY -> getString(R.string.registration_form_field_country_hint)
            RegisterField.CITY -> getString(R.string.registration_form_field_city_hint)
            RegisterField.ZIP_CODE -> getString(R.string.registration_form_field_zipcode_hint)
            RegisterField.PROVINCE -> getString(R.string.registration_form_field_province_hint)
            RegisterField.STATE -> getString(R.string.registration_form_field_state_hint)
            RegisterField.STREET_ADDRESS -> getString(R.string.registration_form_field_streetaddress_hint)
            RegisterField.ADDRESS_NUMBER -> getString(R.string.registration_form_field_addressnumber_hint)
            RegisterField.FLOOR -> getString(R.string.registration_form_field_floor_hint)
            RegisterField.BUILDING -> getString(R.string.registration_form_field_building_hint)
            RegisterField.DESCRIPTION -> getString(R.string.registration_form_field_description_hint)
            RegisterField.NOTE -> getString(R.string.registration_form_field_note_hint)
            else -> ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Needed because the observer is tied to the fragment rather than the view, which
        // otherwise would let a recreated view register a second observer.
        mViewModel.getMFieldName().removeObservers(this)
    }

}
