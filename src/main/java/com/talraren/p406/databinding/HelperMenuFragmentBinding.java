/*
 * Holds the views of the helper menu layout and provides static factories. The factories either
 * inflate R.layout.helper_menu_fragment or bind a view already inflated from it. Each factory
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, and only that twin calls into ViewDataBinding. The constructor is protected, so
 * a subclass such as HelperMenuFragmentBindingImpl must find the views and pass them in. After
 * that, callers read them straight from the fields with no further lookup.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;

/**
 * Typed handle to the views of R.layout.helper_menu_fragment: sixteen TalrarenButton fields, the
 * title text and the nested toolbar binding. Every field is final and set once in the constructor,
 * so a binding never points at different views later.
 */
public abstract class HelperMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton buttonCardReader;

  @NonNull
  public final TalrarenButton buttonChronothermostat;

  @NonNull
  public final TalrarenButton buttonDimmerSwitch;

  @NonNull
  public final TalrarenButton buttonDiverter;

  @NonNull
  public final TalrarenButton buttonEneryMeter;

  @NonNull
  public final TalrarenButton buttonIntercom;

  @NonNull
  public final TalrarenButton buttonLoaded;

  @NonNull
  public final TalrarenButton buttonMagneticContact;

  @NonNull
  public final TalrarenButton buttonPocket;

  @NonNull
  public final TalrarenButton buttonRadarCeiling;

  @NonNull
  public final TalrarenButton buttonRadarWall;

  @NonNull
  public final TalrarenButton buttonRagnettoRele;

  @NonNull
  public final TalrarenButton buttonRagnettoTapparella;

  @NonNull
  public final TalrarenButton buttonRemoteControl;

  @NonNull
  public final TalrarenButton buttonShutter;

  @NonNull
  public final TalrarenButton buttonSmartVoiceSwitch;

  /**
   * The included toolbar layout is exposed as its own binding object, not as a View.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH012Top;

  /**
   * Parameters follow the fields in alphabetical order, not their position in the layout. The
   * types cannot catch two TalrarenButton arguments passed in swapped slots, so a caller must
   * match each view to its name.
   */
  protected HelperMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton buttonCardReader, TalrarenButton buttonChronothermostat,
      TalrarenButton buttonDimmerSwitch, TalrarenButton buttonDiverter, TalrarenButton buttonEneryMeter,
      TalrarenButton buttonIntercom, TalrarenButton buttonLoaded, TalrarenButton buttonMagneticContact,
      TalrarenButton buttonPocket, TalrarenButton buttonRadarCeiling, TalrarenButton buttonRadarWall,
      TalrarenButton buttonRagnettoRele, TalrarenButton buttonRagnettoTapparella,
      TalrarenButton buttonRemoteControl, TalrarenButton buttonShutter,
      TalrarenButton buttonSmartVoiceSwitch, NewStepToolbarBinding toolbar, TextView txtH012Top) {
    // _localFieldCount sizes the base class's table of observed fields.
    // HelperMenuFragmentBindingImpl passes 1, the toolbar, which it handles as local id 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCardReader = buttonCardReader;
    this.buttonChronothermostat = buttonChronothermostat;
    this.buttonDimmerSwitch = buttonDimmerSwitch;
    this.buttonDiverter = buttonDiverter;
    this.buttonEneryMeter = buttonEneryMeter;
    this.buttonIntercom = buttonIntercom;
    this.buttonLoaded = buttonLoaded;
    this.buttonMagneticContact = buttonMagneticContact;
    this.buttonPocket = buttonPocket;
    this.buttonRadarCeiling = buttonRadarCeiling;
    this.buttonRadarWall = buttonRadarWall;
    this.buttonRagnettoRele = buttonRagnettoRele;
    this.buttonRagnettoTapparella = buttonRagnettoTapparella;
    this.buttonRemoteControl = buttonRemoteControl;
    this.buttonShutter = buttonShutter;
    this.buttonSmartVoiceSwitch = buttonSmartVoiceSwitch;
    this.toolbar = toolbar;
    this.txtH012Top = txtH012Top;
  }

  /**
   * Inflates with no parent, using whatever default component DataBindingUtil currently holds,
   * which may be null.
   */
  @NonNull
  public static HelperMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is attached nowhere and its layout
    // parameters are not resolved against any parent, so the caller must add it.
    return ViewDataBinding.<HelperMenuFragmentBinding>inflateInternal(inflater, R.layout.helper_menu_fragment, null, false, component);
  }

  @NonNull
  public static HelperMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<HelperMenuFragmentBinding>inflateInternal(inflater, R.layout.helper_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperMenuFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which layout the view came from, and the result is cast
    // to this type.
    return (HelperMenuFragmentBinding)bind(component, view, R.layout.helper_menu_fragment);
  }
}
