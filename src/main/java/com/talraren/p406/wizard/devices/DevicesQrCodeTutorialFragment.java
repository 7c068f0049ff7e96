/*
 * Runs one wizard step that explains QR codes: it inflates a data-bound layout, makes the layout's
 * toolbar the activity's action bar, and builds toolbar and progress formatters that a factory
 * hands to the view model the layout binds to. When the user presses next, it has the view model
 * save the "don't show again" choice and then navigates on. onCreateView must run before
 * onViewCreated, and onViewCreated before the other callbacks, because they use mBinding and
 * mViewModel.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.databinding.DevicesQrCodeTutorialFragmentBinding;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardBaseFragment;

public class DevicesQrCodeTutorialFragment extends WizardBaseFragment {

    private DevicesQrCodeTutorialFragmentBinding mBinding;

    private DevicesQrCodeTutorialViewModel mViewModel;

    public static DevicesQrCodeTutorialFragment newInstance() {
        return new DevicesQrCodeTutorialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the binding's root becomes the fragment's
        // view, and the binding stays in mBinding for onViewCreated.
        mBinding = DevicesQrCodeTutorialFragmentBinding.inflate(inflater);

        // Using the view's lifecycle instead of the fragment's lets LiveData bound in the layout
        // update while the view exists and stop once it is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize toolbar
        ((MainActivity) requireActivity()).setSupportActionBar((Toolbar) mBinding.toolbar.getRoot());

        // Declare Toolbar Formatters
        ToolbarModel mToolbarFormatter = new ToolbarModel(
                getString(R.string.devices_qrcode_tutorial_toolbar_title),
                true, false, true, false, false);

        // Declare Progress Bar Formatter
        int currentProgress = 30;
        // The progress bar shows 30 with the purple drawable, both fixed here for this step.
        Drawable progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple);

        ProgressModel mProgressFormatter = new ProgressModel(
                currentProgress, progressDrawable);

        // Initialize view model
        Application application = requireActivity().getApplication();

        DevicesQrCodeTutorialViewModel.Factory factory = new DevicesQrCodeTutorialViewModel.Factory(
                application, mToolbarFormatter, mProgressFormatter);

        // ViewModelProvider keeps one instance per fragment. After a configuration change it
        // returns the existing model and does not call the factory, so the new formatters built
        // above go unused.
        mViewModel = new ViewModelProvider(this, factory).get(DevicesQrCodeTutorialViewModel.class);

        // Bind the view to the view model
        mBinding.setViewModel(mViewModel);

        // Registers this fragment as the handler for the view model's toolbar interactions.
        mViewModel.setToolbarInteractions(this);
    }

    // Next
    @Override
    public void onNextStepPressed() {
        super.onNextStepPressed();

        // Mark not to show tutorial again
        mViewModel.checkShowTutorial();
        // Navigation comes after checkShowTutorial so that the checkbox state is read and saved
        // before this step leaves.
        navigate(R.id.action_enocean_qr_code_tutorial_fragment_to_enocean_qr_code_fragment);
    }

    @Override
    public void onDestroyView() {
        // This dereferences mViewModel, which relies on onViewCreated having run.
        super.onDestroyView();

        // Clear Observers
        mViewModel.showTutorial.removeObservers(this);
    }
}
