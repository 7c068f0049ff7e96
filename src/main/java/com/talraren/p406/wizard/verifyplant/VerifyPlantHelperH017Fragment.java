/*
 * Shows the radio command help screen as a wizard dialog. After inflating its binding, it casts
 * the host activity to MainActivity and makes the layout's own toolbar the action bar, so any
 * other host activity throws ClassCastException. It then builds the toolbar model, gets its
 * fragment-scoped view model, binds it and registers for toolbar callbacks. Closing pops the back
 * stack instead of going to a fixed destination.
 */
package com.talraren.p406.wizard.verifyplant;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.databinding.VerifyPlantHelperH017FragmentBinding;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment;

public class VerifyPlantHelperH017Fragment extends WizardDialogBaseFragment {

    private VerifyPlantHelperH017FragmentBinding mBinding;
    private VerifyPlantHelperH017ViewModel mViewModel;

    public static VerifyPlantHelperH017Fragment newInstance() {
        return new VerifyPlantHelperH017Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = VerifyPlantHelperH017FragmentBinding.inflate(inflater);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) requireActivity()).setSupportActionBar((Toolbar) mBinding.toolbar.getRoot());
        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.help_screen_radio_command_toolbar_title), true, false, false, false, false
        );

        Application application = requireActivity().getApplication();
        // The Factory runs only the first time for this fragment scope; after a configuration
        // change the existing view model is returned.
        mViewModel = new ViewModelProvider(
                this,
                new VerifyPlantHelperH017ViewModel.Factory(application, toolbarModel)
        ).get(VerifyPlantHelperH017ViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.setToolbarInteractions(this);
    }

    @Override
    public void onClosePressed() {
        // Returns to whichever screen sits below this one on the back stack.
        popBackStack();
    }

}
