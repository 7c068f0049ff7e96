/*
 * Sets up the first screen of the gateway update wizard. It inflates the binding, installs the
 * screen's toolbar as the activity's action bar, and creates a fragment-scoped
 * GatewayFirstStepViewModel from a factory that carries the toolbar setup, the step message and a
 * progress model. The binding then reads from that viewmodel, and the viewmodel gets this fragment
 * back as its toolbar callback target. Back goes to the home destination, and confirm does
 * nothing.
 */
package com.talraren.p406.wizard.gateway.update;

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
import com.talraren.p406.databinding.GatewayFirstStepFragmentBinding;
import com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarInteractions;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardBaseFragment;

/**
 * Wizard step that also acts as the toolbar callback target for its own viewmodel.
 */
public class GatewayFirstStepFragment extends WizardBaseFragment implements ToolbarInteractions
{
    private GatewayFirstStepViewModel mViewModel;
    /**
     * Set in onCreateView, so onViewCreated can rely on it being present.
     */
    private GatewayFirstStepFragmentBinding binding;

    public static GatewayFirstStepFragment newInstance()
    {
        return new GatewayFirstStepFragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        binding = GatewayFirstStepFragmentBinding.inflate(inflater);
        // The view lifecycle is used rather than the fragment's, so LiveData bindings stop when
        // the view is destroyed even if the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the hosting activity is not a MainActivity.
        final MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.setSupportActionBar((Toolbar) binding.toolbar.getRoot());

        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.gateway_toolbar_title),
                false,
                false,
                false,
                true,
                true);

        ProgressModel progressModel = new ProgressModel(60, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white));

        Application application = requireActivity().getApplication();

        GatewayFirstStepViewModel.Factory factory = new GatewayFirstStepViewModel.Factory(
                application,
                false,
                getString(R.string.gateway_first_update_step_message),
                toolbarModel,
                progressModel
        );

        // The viewmodel is scoped to this fragment. After a configuration change the stored
        // instance is returned, and the factory and its arguments go unused.
        mViewModel = new ViewModelProvider(this, factory).get(GatewayFirstStepViewModel.class);
        // This runs on every onViewCreated, so the hint drawable is set again even on a reused
        // viewmodel.
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray));

        binding.setViewModel(mViewModel);

        mViewModel.setToolbarInteractions(this);

        //Just GW update
        binding.btnStartConfiguration.setVisibility(View.INVISIBLE);
        // The start button above is made INVISIBLE rather than GONE, so it keeps its layout space
        // while the gateway image shows.
        binding.imgGateway.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        navigate(R.id.action_global_home);
    }

    @Override
    public void onConfirmPressed(){}
}
