package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talraren.p406.databinding.GenericHelperFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * drawable is a resource id used as the image background. description is shown as-is.
 */
class GenericHelperFragment(val drawable: Int, val description: String) :
    WizardDialogBaseFragment() {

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
        binding.deviceImage.setBackgroundResource(drawable)
        binding.deviceName.text = description
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
