/*
 * Holds typed references to the views of the verify_plant_helper_h016_fragment layout: an image,
 * two text views and a nested binding for the included toolbar. It also holds the view model as a
 * bindable property. A concrete subclass maps the views and passes them to the constructor. The
 * static inflate and bind overloads create or attach that binding, using this layout's id and the
 * default component when none is given.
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
import com.talraren.p406.wizard.verifyplant.VerifyPlantHelperH016ViewModel;

public abstract class VerifyPlantHelperH016FragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * A nested binding for the included toolbar layout, not a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH017Bottom;

  @NonNull
  public final TextView txtH017Top;

  /**
   * getViewModel returns this field directly, so a setViewModel implementation must store the
   * value here.
   */
  @Bindable
  protected VerifyPlantHelperH016ViewModel mViewModel;

  /**
   * The four views arrive in this fixed order. _localFieldCount is passed straight to
   * ViewDataBinding as the number of observer slots the subclass needs.
   */
  protected VerifyPlantHelperH016FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, StepToolbarBinding toolbar,
      TextView txtH017Bottom, TextView txtH017Top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.toolbar = toolbar;
    this.txtH017Bottom = txtH017Bottom;
    this.txtH017Top = txtH017Top;
  }

  public abstract void setViewModel(@Nullable VerifyPlantHelperH016ViewModel viewModel);

  @Nullable
  public VerifyPlantHelperH016ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyPlantHelperH016FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyPlantHelperH016FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantHelperH016FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls in this class pass R.layout.verify_plant_helper_h016_fragment,
    // and component may be null.
    return ViewDataBinding.<VerifyPlantHelperH016FragmentBinding>inflateInternal(inflater, R.layout.verify_plant_helper_h016_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerifyPlantHelperH016FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantHelperH016FragmentBinding>inflateInternal(inflater, R.layout.verify_plant_helper_h016_fragment, null, false, component);
  }

  public static VerifyPlantHelperH016FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantHelperH016FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an already inflated tree of this layout and casts it to this type.
    return (VerifyPlantHelperH016FragmentBinding)bind(component, view, R.layout.verify_plant_helper_h016_fragment);
  }
}
