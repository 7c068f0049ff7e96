/*
 * Full-screen dialog. onCreate applies the style, onStart stretches the window, and onCreateView
 * sets the texts and the close action.
 */
package com.talraren.p406.utils.custompopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.talraren.p406.R
import com.talraren.p406.databinding.FragmentTalrarenDialogBinding

/** Tells that the plant checks are disabled until the gateway is updated; close goes back. */
class TalrarenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists only after super.onStart. The null-aware call skips the resize when
        // the fragment runs without a dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTalrarenDialogBinding.inflate(inflater, container, false)
        binding.errorTitle.setText(R.string.gateway_to_update)
        binding.errorMessage.setText(R.string.gateway_to_update_message)
        // The close action pops through NavController, so this fragment must be shown as a
        // navigation destination.
        binding.btnClose.setOnClickListener { findNavController().popBackStack() }
        return binding.root
    }
}
