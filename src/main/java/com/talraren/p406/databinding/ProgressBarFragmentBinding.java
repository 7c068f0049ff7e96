/*
 * Declares the binding type for the progress-bar layout. It holds public references to the
 * circular ProgressBar and two TextViews, plus a bindable ProgressBarViewModel that a concrete
 * subclass applies in setViewModel. Each static inflate or bind method loads or attaches
 * R.layout.progress_bar_fragment. The shorter overloads supply DataBindingUtil's default component
 * and delegate to the deprecated variants.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.progressBar.ProgressBarViewModel;

public abstract class ProgressBarFragmentBinding extends ViewDataBinding {
  public final ProgressBar circularProgressbar;

  public final TextView subTxt;

  public final TextView txtProgress;

  /**
   * Read through getViewModel; written only by subclasses in setViewModel.
   */
  @Bindable
  protected ProgressBarViewModel mViewModel;

  protected ProgressBarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circularProgressbar, TextView subTxt, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.subTxt = subTxt;
    this.txtProgress = txtProgress;
  }

  public abstract void setViewModel(ProgressBarViewModel viewModel);

  public ProgressBarViewModel getViewModel() {
    return mViewModel;
  }

  public static ProgressBarFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProgressBarFragmentBinding>inflateInternal(inflater, R.layout.progress_bar_fragment, root, attachToRoot, component);
  }

  public static ProgressBarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent, so the caller must add the returned root itself.
    return ViewDataBinding.<ProgressBarFragmentBinding>inflateInternal(inflater, R.layout.progress_bar_fragment, null, false, component);
  }

  public static ProgressBarFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarFragmentBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from progress_bar_fragment.
    return (ProgressBarFragmentBinding)bind(component, view, R.layout.progress_bar_fragment);
  }
}
