/*
 * Shows a simple help dialog whose title, subtitle and body come from navigation arguments read
 * through SimpleHelperFragmentArgs. onCreateView inflates the binding, and onViewCreated copies
 * the arguments into fields, shows a close button that pops the back stack, and fills the toolbar
 * title, subtitle and body views.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.databinding.SimpleHelperFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class SimpleHelperFragment : WizardDialogBaseFragment() {

    private val args: SimpleHelperFragmentArgs by navArgs()
    private var _binding: SimpleHelperFragmentBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var titleID: Int? = null
    private var subTitleID: Int? = null
    private var bodyText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SimpleHelperFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // title and subtitle are string resource IDs that getString resolves below. An ID with no
        // matching resource makes getString throw Resources.NotFoundException.
        titleID = args.title
        subTitleID = args.subtitle
        bodyText = args.body
        binding.toolbar.btnClose.visibility = View.VISIBLE
        binding.toolbar.btnClose.setOnClickListener { popBackStack() }
        titleID?.let { binding.toolbar.title.text = getString(it) }
        subTitleID?.let { binding.subtitle.text = getString(it) }
        bodyText?.let { binding.body.text = it }
    }

    companion object {
        const val TITLE_STRING_ID = "title_string_id"
        const val SUBTITLE_STRING_ID = "subtitle_string_id"
        const val BODY_STRING_ID = "body_string_id"
    }
}
