/*
 * Wizard dialog fragment that shows a data-binding layout with a toolbar. onCreateView inflates
 * the binding, and onViewCreated depends on it: it installs the layout's toolbar as the activity's
 * action bar, obtains a GatewayHelperH015ViewModel through its Factory, and binds it to the
 * layout. It then registers this fragment for the view model's toolbar callbacks. Closing pops the
 * back stack.
 */
package com.talraren.p406.wizard.gateway;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.databinding.GatewayHelperH015FragmentBinding;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment;

public class GatewayHelperH015Fragment extends WizardDialogBaseFragment {

    private GatewayHelperH015FragmentBinding mBinding;
    private GatewayHelperH015ViewModel mViewModel;

    public static GatewayHelperH015Fragment newInstance() {
        return new GatewayHelperH015Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The binding is inflated without the container, so the root is not attached here; the
        // framework adds the returned view itself.
        mBinding = GatewayHelperH015FragmentBinding.inflate(inflater);
        // Using the view's lifecycle rather than the fragment's stops layout bindings from
        // updating after the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // toolbar
        ((MainActivity) requireActivity()).setSupportActionBar((Toolbar) mBinding.toolbar.getRoot());

        // The title comes from resources, the first flag is set and the remaining four are
        // cleared.
        ToolbarModel toolbarModel = new ToolbarModel(getString(R.string.help_screen_wifi_toolbar_title),
                true,
                false,
                false,
                false,
                false);

        // view model
        Application application = requireActivity().getApplication();

        // The view model is scoped to this fragment. After a configuration change the stored
        // instance is returned and the factory, holding the newly built ToolbarModel, is not used.
        mViewModel = new ViewModelProvider(this, new GatewayHelperH015ViewModel.Factory(application, toolbarModel))
                .get(GatewayHelperH015ViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Passes this fragment as the receiver of the view model's toolbar actions.
        mViewModel.setToolbarInteractions(this);

    }

    @Override
    public void onClosePressed() {
        popBackStack();
    }
}
