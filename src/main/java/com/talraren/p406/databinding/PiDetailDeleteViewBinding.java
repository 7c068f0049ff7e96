/*
 * Declares the view references and the view-model slot for the pi_detail_delete_view layout,
 * together with static factories that inflate that layout or attach to an existing one. The
 * concrete binding supplies setViewModel and the update logic. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, called with that layout id.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel;

public abstract class PiDetailDeleteViewBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TalrarenButton deleteButton;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final AppCompatTextView deleteTitle;

  @Bindable
  protected PIDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves. The views are the
   * ones already found in the inflated tree, and they stay fixed once stored.
   */
  protected PiDetailDeleteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, AppCompatImageButton btnClose, TalrarenButton deleteButton,
      TextView deleteMessage, AppCompatTextView deleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.deleteButton = deleteButton;
    this.deleteMessage = deleteMessage;
    this.deleteTitle = deleteTitle;
  }

  public abstract void setViewModel(@Nullable PIDetailViewModel viewModel);

  @Nullable
  public PIDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PiDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the view to root; false uses root only for
    // layout parameters.
    return ViewDataBinding.<PiDetailDeleteViewBinding>inflateInternal(inflater, R.layout.pi_detail_delete_view, root, attachToRoot, component);
  }

  @NonNull
  public static PiDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<PiDetailDeleteViewBinding>inflateInternal(inflater, R.layout.pi_detail_delete_view, null, false, component);
  }

  @NonNull
  public static PiDetailDeleteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiDetailDeleteViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pi_detail_delete_view; the cast relies on bind
    // returning this binding type for that layout id.
    return (PiDetailDeleteViewBinding)bind(component, view, R.layout.pi_detail_delete_view);
  }
}
