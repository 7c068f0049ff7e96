/*
 * Shows a popup dialog with an optional title and message, and either one button or a left and
 * right button pair. newInstance packs the texts and the button mode into the fragment's argument
 * Bundle, and onCreate unpacks them into fields. onViewCreated then finds the views and calls
 * initPopupLayout to show, hide, label and wire them. Click listeners live only in fields set
 * through the setters and are not part of the arguments, so a fragment recreated by the system
 * comes back with none attached.
 */
package com.talraren.p406.utils.custompopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talraren.p406.R;

public class AlertPopupDialogFragment extends DialogFragment {
    /**
     * Used as the fragment tag when CustomPopupUtils adds the dialog, so the same tag can be used
     * to look the dialog up in the FragmentManager.
     */
    public static String TAG = "AlertPopupDialogFragment";

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_LEFT_BUTTON_TEXT = "ARG_LEFT_BUTTON_TEXT";
    private static final String ARG_RIGHT_BUTTON_TEXT = "ARG_RIGHT_BUTTON_TEXT";
    private static final String ARG_POPUP_TYPE = "ARG_POPUP_TYPE";
    private static final String ARG_SINGLE_BUTTON_TEXT = "ARG_SINGLE_BUTTON_TEXT";

    /**
     * Selects which button container initPopupLayout shows. When no type reaches onCreate the
     * field stays null, neither branch runs, and both containers keep the visibility set in the
     * layout.
     */
    public enum CustomPopupDialogType {
        SINGLE_BUTTON,
        DOUBLE_BUTTON
    }

    /**
     * Empty-string defaults make initPopupLayout hide the title and message views when the
     * arguments carry no value for them.
     */
    private String mTitle = "";
    private String mMessage = "";
    private String mLeftButtonText = "";
    private String mRightButtonText = "";
    private CustomPopupDialogType mPopupType;

    private CustomPopupClickListener mSingleButtonClickListener;
    private CustomPopupClickListener mLeftButtonClickListener;
    private CustomPopupClickListener mRightButtonClickListener;

    private TextView mTitleText;
    private TextView mMessageText;
    private TextView mBtnSingle;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private LinearLayout mContainerSingleButton;
    private LinearLayout mContainerTwoButtons;

    /**
     * Passes an empty title, which makes initPopupLayout hide the title view.
     */
    public static AlertPopupDialogFragment newInstance(String message,
                                                       String leftButtonText,
                                                       String rightButtonText,
                                                       CustomPopupDialogType popupType) {
        return AlertPopupDialogFragment.newInstance("", message, leftButtonText, rightButtonText,
                popupType);
    }

    public static AlertPopupDialogFragment newInstance(String title,
                                                       String message,
                                                       String leftButtonText,
                                                       String rightButtonText,
                                                       CustomPopupDialogType popupType) {
        AlertPopupDialogFragment fragment = new AlertPopupDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_LEFT_BUTTON_TEXT, leftButtonText);
        args.putString(ARG_RIGHT_BUTTON_TEXT, rightButtonText);
        // Bundle has no put method for enums, so the type is stored as a Serializable and cast
        // back in onCreate.
        args.putSerializable(ARG_POPUP_TYPE, popupType);
        // Keeping the values in the arguments rather than in fields lets them survive when the
        // framework recreates the fragment through the no-argument constructor.
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The framework needs this public no-argument constructor to re-create the fragment; all
     * configuration comes from the arguments.
     */
    public AlertPopupDialogFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Each key is checked separately, so a missing key leaves that field at its default
            // instead of overwriting it.
            if (getArguments().containsKey(ARG_TITLE)) {
                mTitle = getArguments().getString(ARG_TITLE);
            }
            if (getArguments().containsKey(ARG_MESSAGE)) {
                mMessage = getArguments().getString(ARG_MESSAGE);
            }
            if (getArguments().containsKey(ARG_POPUP_TYPE)) {
                mPopupType = (CustomPopupDialogType) getArguments().getSerializable(ARG_POPUP_TYPE);
            }
            if (getArguments().containsKey(ARG_LEFT_BUTTON_TEXT)) {
                mLeftButtonText = getArguments().getString(ARG_LEFT_BUTTON_TEXT);
            }
            if (getArguments().containsKey(ARG_RIGHT_BUTTON_TEXT)) {
                mRightButtonText = getArguments().getString(ARG_RIGHT_BUTTON_TEXT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog machinery attaches the returned view itself.
        return inflater.inflate(R.layout.custom_popup_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleText = view.findViewById(R.id.title);
        mMessageText = view.findViewById(R.id.message);
        mBtnLeft = view.findViewById(R.id.btn_left);
        mBtnRight = view.findViewById(R.id.btn_right);
        mBtnSingle = view.findViewById(R.id.btn_single);
        mContainerTwoButtons = view.findViewById(R.id.container_two_buttons);
        mContainerSingleButton = view.findViewById(R.id.container_one_button);

        // This must run after every findViewById above, since it writes to those views; it runs
        // each time the view is created.
        initPopupLayout();
    }

    private void initPopupLayout() {
        if (!mTitle.isEmpty()) {
            mTitleText.setText(mTitle);
            mTitleText.setVisibility(View.VISIBLE);
        } else {
            mTitleText.setVisibility(View.GONE);
        }

        if (!mMessage.isEmpty()) {
            mMessageText.setText(mMessage);
            mMessageText.setVisibility(View.VISIBLE);
        } else {
            mMessageText.setVisibility(View.GONE);
        }

        // For SINGLE_BUTTON only container_one_button is shown. The single button's text is not
        // set here, so it shows whatever text the layout gives it.
        if (mPopupType == CustomPopupDialogType.SINGLE_BUTTON) {
            mContainerTwoButtons.setVisibility(View.GONE);
            mContainerSingleButton.setVisibility(View.VISIBLE);

            // Without a listener no click handler is attached, and the fragment does not dismiss
            // itself. The listener receives this fragment so it can act on the dialog that fired
            // the click.
            if (mSingleButtonClickListener != null) {
                mBtnSingle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSingleButtonClickListener.onClick(AlertPopupDialogFragment.this);
                    }
                });
            }
        } else if (mPopupType == CustomPopupDialogType.DOUBLE_BUTTON) {
            mContainerTwoButtons.setVisibility(View.VISIBLE);
            mContainerSingleButton.setVisibility(View.GONE);

            // The left and right button texts are applied only in DOUBLE_BUTTON mode.
            mBtnLeft.setText(mLeftButtonText);
            mBtnRight.setText(mRightButtonText);

            if (mLeftButtonClickListener != null) {
                mBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLeftButtonClickListener.onClick(AlertPopupDialogFragment.this);
                    }
                });
            }

            if (mRightButtonClickListener != null) {
                mBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRightButtonClickListener.onClick(AlertPopupDialogFragment.this);
                    }
                });
            }
        }
    }

    /**
     * The setters only store the listener. initPopupLayout reads the fields when the view is
     * created, so a listener set after that point is never attached to its button.
     */
    public void setLeftButtonClickListener(CustomPopupClickListener listener) {
        this.mLeftButtonClickListener = listener;
    }

    public void setRightButtonClickListener(CustomPopupClickListener listener) {
        this.mRightButtonClickListener = listener;
    }

    public void setSingleButtonClickListener(CustomPopupClickListener listener) {
        this.mSingleButtonClickListener = listener;
    }

}
