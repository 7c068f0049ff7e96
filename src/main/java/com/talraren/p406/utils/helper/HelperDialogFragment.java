/*
 * Shows a full-screen dialog with a message and an optional image, and reports close-button taps
 * to a host callback. A newInstance factory packs the message and an optional drawable resource id
 * into the arguments. onViewCreated reads them back, builds a HelperDialogModel and binds it to
 * the layout. The callback is held weakly and is not part of the arguments, so the host must call
 * setOnClickCallback itself. A dialog recreated by the system has no callback until it is set
 * again.
 */
package com.talraren.p406.utils.helper;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.talraren.p406.R;
import com.talraren.p406.databinding.HelperDialogFragmentBinding;

import java.lang.ref.WeakReference;

public class HelperDialogFragment extends DialogFragment {

    public static String TAG = "HelperDialogFragment";
    private static final String MSG_KEY = "msg";
    private static final String DRAWABLE_KEY = "drawable";
    private HelperDialogFragmentBinding mBinding;
    /**
     * Held weakly, so the dialog does not keep the host alive; once the host is collected, taps on
     * close do nothing.
     */
    private WeakReference<HelperDialogCallback> callbackWeakReference;
    private Drawable drawable;

    public HelperDialogFragment() {
    }

    public static HelperDialogFragment newInstance(String msg) {
        HelperDialogFragment fragment = new HelperDialogFragment();
        Bundle args = new Bundle();
        args.putString(MSG_KEY, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public static HelperDialogFragment newInstance(String msg, int drawableResId) {
        HelperDialogFragment fragment = new HelperDialogFragment();
        Bundle args = new Bundle();
        args.putString(MSG_KEY, msg);
        args.putInt(DRAWABLE_KEY, drawableResId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickCallback(HelperDialogCallback c) {
        this.callbackWeakReference = new WeakReference<>(c);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Both dimensions are MATCH_PARENT, so the dialog window covers the whole screen
            // whatever size the style gives it.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = HelperDialogFragmentBinding.inflate(inflater);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = requireArguments();
        String msg = args.getString(MSG_KEY, "");
        // getInt returns 0 when the key is absent, as with the one-argument newInstance, so 0
        // means no image and drawable stays null.
        if (args.getInt(DRAWABLE_KEY) != 0) {
            drawable = getResources().getDrawable(args.getInt(DRAWABLE_KEY));
        }

        HelperDialogModel helperDialogModel = new HelperDialogModel(msg, drawable);
        mBinding.setModel(helperDialogModel);

        mBinding.btnClose.setOnClickListener(closeButton -> {
            // Both checks are needed because the host may never have set a callback or may already
            // have been collected.
            if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                callbackWeakReference.get().onCloseButton();
            }
        });
    }
}
