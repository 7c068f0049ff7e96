/*
 * Shows the environments tutorial step of the wizard. It installs the toolbar and builds the
 * toolbar and progress models, then obtains a fragment-scoped AmbientsTutorialViewModel. It reads
 * the stored tutorial preference through showTutorial() and keeps the inverted value in the view
 * model's showTutorial field. When next is pressed, the view model writes the field's inverse back
 * to preferences, and then the fragment pops itself off the back stack.
 */
package com.talraren.p406.wizard.ambients;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.databinding.AmbientsTutorialFragmentBinding;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment;

public class AmbientsTutorialFragment extends WizardDialogBaseFragment {
    private AmbientsTutorialFragmentBinding mBinding;
    private AmbientsTutorialViewModel mViewModel;

    public AmbientsTutorialFragment() {
    }

    public static AmbientsTutorialFragment newInstance() {
        return new AmbientsTutorialFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = AmbientsTutorialFragmentBinding.inflate(inflater);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) requireActivity()).setSupportActionBar((Toolbar) mBinding.toolbar.getRoot());

        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.ambients_toolbar_title),
                true, false, true, false, false);
        ProgressModel progressModel = new ProgressModel(100,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white));

        Application application = requireActivity().getApplication();
        mViewModel = new ViewModelProvider(this, new AmbientsTutorialViewModel.Factory(application, toolbarModel, progressModel)).get(AmbientsTutorialViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.setToolbarInteractions(this);
        // showTutorial() returns a new LiveData that already holds the stored preference, so this
        // observer runs with that single value once the view is started.
        mViewModel.showTutorial().observe(getViewLifecycleOwner(), b -> {
            // Stores the inverse: a stored true leaves the field false, and a stored false leaves
            // it true.
            if (b) {
                mViewModel.showTutorial.setValue(false);
            } else {
                mViewModel.showTutorial.setValue(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.showTutorial().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onNextStepPressed() {
        // Saves the preference from the field's current value before leaving; checkShowTutorial
        // inverts it on the way back.
        mViewModel.checkShowTutorial();
        popBackStack();
    }
}
