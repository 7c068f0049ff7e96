/*
 * Shows the verify-plant devices wizard screen. onCreateView inflates the data-binding layout.
 * onViewCreated builds the toolbar model, gets the matching view model through its Factory, binds
 * it to the layout and registers this fragment for toolbar callbacks. Pressing close navigates to
 * the verify-plant exit screen.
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
import com.talraren.p406.databinding.VerifyPlantDevicesFragmentBinding;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardBaseFragment;

public class VerifyPlantDevicesFragment_A117 extends WizardBaseFragment {
    private VerifyPlantDevicesFragmentBinding mBinding;
    private VerifyPlantDevicesViewModel_A117 mViewModel;

    public static VerifyPlantDevicesFragment_A117 newInstance() {
        return new VerifyPlantDevicesFragment_A117();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = VerifyPlantDevicesFragmentBinding.inflate(inflater);
        // Using the view's lifecycle and not the fragment's stops binding observers when the view
        // is destroyed, even while the fragment itself stays on the back stack.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.verify_plant_toolbar_title),
                true, false, false, false, false
        );

        Application application = requireActivity().getApplication();
        // The view model is scoped to this fragment, so the same instance comes back after a
        // configuration change. The Factory runs only when no instance exists yet, so a toolbar
        // model built on a later onViewCreated call is not used.
        mViewModel = new ViewModelProvider(
                this,
                new VerifyPlantDevicesViewModel_A117.Factory(application, toolbarModel)
        ).get(VerifyPlantDevicesViewModel_A117.class);
        mBinding.setViewModel(mViewModel);
        // Registers again on every view creation, because the view model outlives the view and the
        // fragment it was last given.
        mViewModel.setToolbarInteractions(this);
    }

    @Override
    public void onClosePressed() {
        navigate(R.id.action_verify_plant_devices_fragment_to_verify_plant_exit_fragment);
    }
}
