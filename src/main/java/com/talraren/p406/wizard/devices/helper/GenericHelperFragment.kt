package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talraren.p406.databinding.GenericHelperFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * drawable is a resource id used as the image background. description is shown as-is. Both are
 * kept in the arguments, so a page that the system re-creates through the no-argument constructor
 * shows them again.
 */
class GenericHelperFragment(drawable: Int = 0, description: String = "") :
    WizardDialogBaseFragment() {

    init {
        arguments = Bundle().apply {
            putInt(DRAWABLE_KEY, drawable)
            putString(DESCRIPTION_KEY, description)
        }
    }

    private var _binding: GenericHelperFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GenericHelperFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deviceImage.setBackgroundResource(requireArguments().getInt(DRAWABLE_KEY))
        binding.deviceName.text = requireArguments().getString(DESCRIPTION_KEY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    companion object {
        private const val DRAWABLE_KEY = "drawable"
        private const val DESCRIPTION_KEY = "description"
    }
}
