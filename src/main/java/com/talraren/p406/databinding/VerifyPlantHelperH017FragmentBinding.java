/*
 * Declares the views of the second helper screen that callers can reach: an image, the included
 * toolbar binding and two text views, each held as a non-null final reference. It also stores the
 * bindable view model. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind, called with this screen's layout resource. A concrete subclass supplies
 * setViewModel and decides which views react to the model.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyPlantHelperH017ViewModel;

/**
 * The constructor only stores the view references handed in by the subclass, after passing the
 * observable slot count to ViewDataBinding.
 */
public abstract class VerifyPlantHelperH017FragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH017Bottom;

  @NonNull
  public final TextView txtH017Top;

  @Bindable
  protected VerifyPlantHelperH017ViewModel mViewModel;

  protected VerifyPlantHelperH017FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, StepToolbarBinding toolbar,
      TextView txtH017Bottom, TextView txtH017Top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.toolbar = toolbar;
    this.txtH017Bottom = txtH017Bottom;
    this.txtH017Top = txtH017Top;
  }

  public abstract void setViewModel(@Nullable VerifyPlantHelperH017ViewModel viewModel);

  @Nullable
  public VerifyPlantHelperH017ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyPlantHelperH017FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the new tree is added to root,
    // and otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantHelperH017FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantHelperH017FragmentBinding>inflateInternal(inflater, R.layout.verify_plant_helper_h017_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyPlantHelperH017FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantHelperH017FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no parent layout parameters are applied to the root view.
    return ViewDataBinding.<VerifyPlantHelperH017FragmentBinding>inflateInternal(inflater, R.layout.verify_plant_helper_h017_fragment, null, false, component);
  }

  public static VerifyPlantHelperH017FragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantHelperH017FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this screen's layout.
    return (VerifyPlantHelperH017FragmentBinding)bind(component, view, R.layout.verify_plant_helper_h017_fragment);
  }
}
