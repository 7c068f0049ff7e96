/*
 * Shows a help screen for environments inside the wizard. On view creation it installs the
 * layout's toolbar as the activity's action bar and builds a toolbar model with the help title. It
 * then obtains a view model scoped to this fragment and registers itself as the handler of toolbar
 * actions. Closing pops the back stack.
 */
package com.talraren.p406.wizard.ambients;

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
import com.talraren.p406.databinding.AmbientsHelperH011FragmentBinding;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment;

public class AmbientsHelperH011Fragment extends WizardDialogBaseFragment {
    private AmbientsHelperH011FragmentBinding mBinding;

    public AmbientsHelperH011Fragment() {
    }

    public static AmbientsHelperH011Fragment newInstance() {
        AmbientsHelperH011Fragment fragment = new AmbientsHelperH011Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = AmbientsHelperH011FragmentBinding.inflate(inflater);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) requireActivity()).setSupportActionBar((Toolbar) mBinding.toolbar.getRoot());

        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.help_screen_environments_toolbar_title),
                true, false, false, false, false);

        Application application = requireActivity().getApplication();
        // When the fragment is recreated, the provider returns the existing model, so the freshly
        // built toolbar model is then unused.
        AmbientsHelperH011ViewModel viewModel = new ViewModelProvider(this, new AmbientsHelperH011ViewModel.Factory(application, toolbarModel)).get(AmbientsHelperH011ViewModel.class);
        mBinding.setViewModel(viewModel);
        viewModel.setToolbarInteractions(this);
    }

    @Override
    public void onClosePressed() {
        popBackStack();
    }
}
