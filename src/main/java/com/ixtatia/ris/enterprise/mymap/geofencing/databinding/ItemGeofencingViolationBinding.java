/*
 * Declares the binding for a fence-violation row. It exposes the four views of
 * item_geofencing_violation, keeps the bound ViolationsViewItem in mItem, and leaves setItem to
 * the concrete subclass. Each inflate and bind overload ends in inflateInternal or bind with that
 * layout id, and the default binding component is used when none is passed.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem;

public abstract class ItemGeofencingViolationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivViolationState;

  @NonNull
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvViolationState;

  @NonNull
  public final TextView tvViolationTime;

  /**
   * Bindable, so the notifyPropertyChanged(BR.item) call in the subclass's setItem reaches
   * observers. It stays null until setItem is called.
   */
  @Bindable
  protected ViolationsViewItem mItem;

  protected ItemGeofencingViolationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivViolationState, TextView tvFenceName, TextView tvViolationState,
      TextView tvViolationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViolationState = ivViolationState;
    this.tvFenceName = tvFenceName;
    this.tvViolationState = tvViolationState;
    this.tvViolationTime = tvViolationTime;
  }

  public abstract void setItem(@Nullable ViolationsViewItem item);

  @Nullable
  public ViolationsViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGeofencingViolationBinding>inflateInternal(inflater, R.layout.item_geofencing_violation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the row anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemGeofencingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGeofencingViolationBinding>inflateInternal(inflater, R.layout.item_geofencing_violation, null, false, component);
  }

  @NonNull
  public static ItemGeofencingViolationBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from item_geofencing_violation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemGeofencingViolationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGeofencingViolationBinding)bind(component, view, R.layout.item_geofencing_violation);
  }
}
