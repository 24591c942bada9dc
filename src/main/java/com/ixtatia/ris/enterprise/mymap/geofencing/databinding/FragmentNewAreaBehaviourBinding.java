/*
 * Holds the views of the new-area behaviour screen and the NewAreaBehaviourViewModel they are
 * bound to: a name field with its clear button, seven day check boxes, a switch, a scroll view
 * with top and bottom shadows, progress indicators, a next button and an included title bar. The
 * static inflate and bind factories all resolve to the fragment_new_area_behaviour layout. A
 * concrete subclass supplies setViewModel and the binding logic.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour.NewAreaBehaviourViewModel;

public abstract class FragmentNewAreaBehaviourBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClearName;

  @NonNull
  public final MBPrimaryButton btnNext;

  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  @NonNull
  public final View divider;

  @NonNull
  public final MBEditText etName;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final MBSwitch swalways;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  /**
   * Set by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected NewAreaBehaviourViewModel mViewModel;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in exactly this
   * order. _localFieldCount is forwarded as the number of observed fields.
   */
  protected FragmentNewAreaBehaviourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClearName, MBPrimaryButton btnNext, CheckBox day1, CheckBox day2, CheckBox day3,
      CheckBox day4, CheckBox day5, CheckBox day6, CheckBox day7, View divider, MBEditText etName,
      LinearLayout llLayout, ScrollView scrollView, View shadowBottom, View shadowTop,
      MBSwitch swalways, LayoutTitleBarBinding titleBar, ImageView txtProgress1,
      TextView txtProgress2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearName = btnClearName;
    this.btnNext = btnNext;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.divider = divider;
    this.etName = etName;
    this.llLayout = llLayout;
    this.scrollView = scrollView;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.swalways = swalways;
    this.titleBar = titleBar;
    // Registers the included title bar as a child so that it is tied to this binding.
    setContainedBinding(this.titleBar);
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
  }

  public abstract void setViewModel(@Nullable NewAreaBehaviourViewModel viewModel);

  @Nullable
  public NewAreaBehaviourViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views are added to root. Either way the returned binding's
   * root is the layout's top view.
   */
  @NonNull
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAreaBehaviourBinding>inflateInternal(inflater, R.layout.fragment_new_area_behaviour, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a parent are not applied.
   */
  @NonNull
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAreaBehaviourBinding>inflateInternal(inflater, R.layout.fragment_new_area_behaviour, null, false, component);
  }

  /**
   * The view must be the root of a fragment_new_area_behaviour layout.
   */
  @NonNull
  public static FragmentNewAreaBehaviourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaBehaviourBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewAreaBehaviourBinding)bind(component, view, R.layout.fragment_new_area_behaviour);
  }
}
