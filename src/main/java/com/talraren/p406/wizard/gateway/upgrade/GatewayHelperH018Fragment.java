/*
 * Shows a help screen in the gateway upgrade wizard as a dialog-based fragment. It inflates its
 * binding, puts the screen's toolbar into the activity's action bar, and builds a fragment-scoped
 * GatewayHelperH018ViewModel from a factory holding only the toolbar setup. The viewmodel is bound
 * to the layout and takes this fragment as its toolbar callback target, so close pops the back
 * stack.
 */
package com.talraren.p406.wizard.gateway.upgrade;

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
import com.talraren.p406.databinding.GatewayHelperH018FragmentBinding;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment;

public class GatewayHelperH018Fragment extends WizardDialogBaseFragment
{
    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private GatewayHelperH018FragmentBinding mBinding;
    private GatewayHelperH018ViewModel mViewModel;

    public static GatewayHelperH018Fragment newInstance()
    {
        return new GatewayHelperH018Fragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        mBinding = GatewayHelperH018FragmentBinding.inflate(inflater);
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the host is not a MainActivity.
        final MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.setSupportActionBar((Toolbar) mBinding.toolbar.getRoot());

        ToolbarModel toolbarModel = new ToolbarModel(
                getString(R.string.help_screen_update_toolbar_title),
                true,
                false,
                false,
                false,
                false);

        Application application = requireActivity().getApplication();

        GatewayHelperH018ViewModel.Factory factory = new GatewayHelperH018ViewModel.Factory(
                application,
                toolbarModel
        );

        // Scoped to this fragment, so a configuration change reuses the stored viewmodel and the
        // new factory goes unused.
        mViewModel = new ViewModelProvider(this, factory).get(GatewayHelperH018ViewModel.class);
        mBinding.setViewModel(mViewModel);

        mViewModel.setToolbarInteractions(this);
    }

    @Override
    public void onClosePressed()
    {
        // Closing returns to whatever screen is below this one on the back stack.
        popBackStack();
    }
}
