/*
 * Holds typed references to the views of the devices appearance layout, plus the view model bound
 * to them, so a fragment can reach each view without looking it up by id. Callers get an instance
 * from one of the static inflate methods, which build the view tree from
 * R.layout.devices_appearance_fragment, or from bind, which attaches to a view tree that already
 * exists. The constructor fills every view field once, and each is final. Only the view model can
 * change afterward, through setViewModel, whose body is left to a subclass.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel;

public abstract class DevicesAppearanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imvEnableSeasonalColor;

  @NonNull
  public final AppCompatImageView imvPersonalizeColor;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llEnableColor;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout paramsContainer;

  /**
   * This is the binding of an included layout rather than a plain view, so the step progress views
   * are reached through its own fields.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RelativeLayout rlEnableSeasonalColor;

  @NonNull
  public final RelativeLayout rlPersonalizeColor;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final AppCompatSeekBar sbActive;

  @NonNull
  public final AppCompatSeekBar sbStandby;

  @NonNull
  public final AppCompatSeekBar sbStandbyClimaZone;

  /**
   * Like progressBar, this is a nested binding for an included toolbar layout, not a view.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvEnableSeasonalColor;

  @NonNull
  public final TextView tvPersonalizeColor;

  @NonNull
  public final TextView tvStandby;

  @NonNull
  public final TextView tvStandbyClimaZone;

  @Bindable
  protected DevicesAppearanceViewModel mViewModel;

  protected DevicesAppearanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppCompatImageView imvEnableSeasonalColor,
      AppCompatImageView imvPersonalizeColor, LinearLayout llColor, LinearLayout llEnableColor,
      TextView message, ConstraintLayout paramsContainer, StepProgressLayoutBinding progressBar,
      RelativeLayout rlEnableSeasonalColor, RelativeLayout rlPersonalizeColor, RecyclerView rvColor,
      AppCompatSeekBar sbActive, AppCompatSeekBar sbStandby, AppCompatSeekBar sbStandbyClimaZone,
      StepToolbarBinding toolbar, TextView tvActive, TextView tvEnableSeasonalColor,
      TextView tvPersonalizeColor, TextView tvStandby, TextView tvStandbyClimaZone) {
    // The base class gets the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imvEnableSeasonalColor = imvEnableSeasonalColor;
    this.imvPersonalizeColor = imvPersonalizeColor;
    this.llColor = llColor;
    this.llEnableColor = llEnableColor;
    this.message = message;
    this.paramsContainer = paramsContainer;
    this.progressBar = progressBar;
    this.rlEnableSeasonalColor = rlEnableSeasonalColor;
    this.rlPersonalizeColor = rlPersonalizeColor;
    this.rvColor = rvColor;
    this.sbActive = sbActive;
    this.sbStandby = sbStandby;
    this.sbStandbyClimaZone = sbStandbyClimaZone;
    this.toolbar = toolbar;
    this.tvActive = tvActive;
    this.tvEnableSeasonalColor = tvEnableSeasonalColor;
    this.tvPersonalizeColor = tvPersonalizeColor;
    this.tvStandby = tvStandby;
    this.tvStandbyClimaZone = tvStandbyClimaZone;
  }

  /**
   * It is abstract, so how the model is stored and applied to the views is defined by the concrete
   * subclass. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable DevicesAppearanceViewModel viewModel);

  @Nullable
  public DevicesAppearanceViewModel getViewModel() {
    // This returns null when no view model has been assigned yet.
    return mViewModel;
  }

  @NonNull
  public static DevicesAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It supplies the default binding component and delegates, so the deprecated four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate. The view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<DevicesAppearanceFragmentBinding>inflateInternal(inflater, R.layout.devices_appearance_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the tree detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DevicesAppearanceFragmentBinding>inflateInternal(inflater, R.layout.devices_appearance_fragment, null, false, component);
  }

  public static DevicesAppearanceFragmentBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere, such as in onCreateView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesAppearanceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (DevicesAppearanceFragmentBinding)bind(component, view, R.layout.devices_appearance_fragment);
  }
}
