/*
 * Shows the verify-plant exit confirmation screen, whose toolbar is titled with the sure-to-exit
 * string. After the binding is inflated, onViewCreated builds the toolbar model, gets the
 * fragment-scoped view model from its Factory, binds it and registers for toolbar callbacks. The
 * report button navigates to the report-generated screen.
 */
package com.talraren.p406.wizard.verifyplant;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.databinding.VerifyPlantExitFragmentBinding;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardBaseFragment;

public class VerifyPlantExitFragment_A119 extends WizardBaseFragment {
    private VerifyPlantExitFragmentBinding mBinding;
    private VerifyPlantExitViewModel_A119 mViewModel;

    public static VerifyPlantExitFragment_A119 newInstance() {
        return new VerifyPlantExitFragment_A119();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = VerifyPlantExitFragmentBinding.inflate(inflater);
        // Ties binding observers to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment remains.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.sure_to_exit),
                false, false, false, false, true
        );

        Application application = requireActivity().getApplication();
        mViewModel = new ViewModelProvider(
                this,
                new VerifyPlantExitViewModel_A119.Factory(application, toolbarModel)
        ).get(VerifyPlantExitViewModel_A119.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.setToolbarInteractions(this);
        // The listener is attached to the new binding each time the view is created, so a
        // recreated view still navigates on click.
        mBinding.btnReport.setOnClickListener(v -> navigate(R.id.action_verify_plant_exit_fragment_to_verify_plant_report_generated_fragment));
    }
}
