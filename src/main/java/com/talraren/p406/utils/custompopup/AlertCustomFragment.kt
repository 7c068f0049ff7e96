package com.talraren.p406.utils.custompopup

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.AlertDialogFragmentBinding

class AlertCustomFragment(
    val drawable: Drawable? = null,
    val title: String? = null,
    val message: String,
    val showOpacity: Boolean = true,
    val buttonLabel: String? = null,
    val hideButton: Boolean = false,
    val callback: () -> Unit
    ) : DialogFragment()
{

    private var mBinding: AlertDialogFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty onBackPressed keeps the back button from closing the dialog, so it closes only
        // through its buttons.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // disable back button
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AlertDialogFragmentBinding.inflate(inflater)
        // Lets binding expressions observe LiveData tied to the view's lifecycle.
        mBinding?.lifecycleOwner = viewLifecycleOwner

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(showOpacity){
            // The opacity styling is skipped when no context is attached.
            context?.let{ context ->
                mBinding?.errorToolbar?.setBackgroundColor(context.getColor(R.color.colorPrimaryOpacity_60))
                mBinding?.errorLayout?.setBackgroundColor(context.getColor(R.color.colorPrimaryOpacity_60))
                mBinding?.blurView?.visibility = View.VISIBLE
            }
        }

        mBinding?.model = AlertCustomModel(context, title, message, drawable, buttonLabel)
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }

        // INVISIBLE, not GONE, keeps the button's space in the layout.
        mBinding?.btnFirst?.visibility = if(hideButton) View.INVISIBLE else View.VISIBLE
        mBinding?.btnFirst?.setOnClickListener {
            // Dismiss comes first, so the callback runs with the dialog already closing.
            dismiss()
            callback.invoke()
        }

    }

}
