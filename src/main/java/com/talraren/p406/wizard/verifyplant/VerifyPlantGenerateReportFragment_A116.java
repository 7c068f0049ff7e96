/*
 * Builds a VerifyPlantViewModel through its factory, binds it to the layout and loads the stored
 * check results without resetting them. The share button puts the view model's generated report
 * into a plain-text ACTION_SEND chooser, then navigates to the devices screen. The close button
 * pops back.
 */
package com.talraren.p406.wizard.verifyplant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.databinding.VerifyPlantGenerateReportFragmentBinding;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardBaseFragment;

/**
 * Verify-plant step that offers the report of the plant's checks; sharing it leads to the devices screen.
 */
public class VerifyPlantGenerateReportFragment_A116 extends WizardBaseFragment {
    private VerifyPlantGenerateReportFragmentBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = VerifyPlantGenerateReportFragmentBinding.inflate(inflater);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider keeps one instance per fragment, so the factory and its toolbar and
        // progress models are used only when none exists yet.
        VerifyPlantViewModel viewModel = new ViewModelProvider(this, new VerifyPlantViewModel.Factory(
                requireActivity().getApplication(),
                new ToolbarModel(getString(R.string.verify_plant_toolbar_title), true, false, false, false, false),
                new ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        )).get(VerifyPlantViewModel.class);
        mBinding.setViewModel(viewModel);
        viewModel.setToolbarInteractions(this);
        // The stored results of the checks, read as on a modify: nothing is reset and no Next is offered.
        viewModel.initVerificationStatus(false, true);
        mBinding.btnShare.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The report is built at tap time, so it reflects the current results.
            send.putExtra(Intent.EXTRA_TEXT, viewModel.generateReport());
            startActivity(Intent.createChooser(send, getString(R.string.report_generated)));
            // startActivity returns at once, so this navigation happens whether the user shares or
            // backs out of the chooser.
            navigate(VerifyPlantGenerateReportFragment_A116Directions.Companion.actionVerifyPlantGenerateReportFragmentToVerifyPlantDevicesFragment());
        });
    }

    @Override
    public void onClosePressed() {
        popBackStack();
    }
}
