/*
 * Exposes the checkmark image, title, info text, divider and complete button of the
 * pickup-complete dialog layout as public fields, along with static factories. The inflate
 * overloads create a new hierarchy from dialog_avp_pickup_complete through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing root view. Each overload
 * without a component delegates with DataBindingUtil.getDefaultComponent(), so there is one
 * inflate path and one bind path to change.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mycar.R;

public abstract class DialogAvpPickupCompleteBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryTextButton btnAvpPickUpComplete;

  @NonNull
  public final View dividerAvpPickup;

  @NonNull
  public final ImageView imgAvpCheckmark;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass supplies already located views. _localFieldCount is how many observable slots it
   * watches.
   */
  protected DialogAvpPickupCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryTextButton btnAvpPickUpComplete, View dividerAvpPickup,
      ImageView imgAvpCheckmark, TextView txtInfo, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final and set once, so they keep pointing at the views of this one inflated
    // hierarchy.
    this.btnAvpPickUpComplete = btnAvpPickUpComplete;
    this.dividerAvpPickup = dividerAvpPickup;
    this.imgAvpCheckmark = imgAvpCheckmark;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogAvpPickupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpPickupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only provides layout parameters and
    // the caller adds the view.
    return ViewDataBinding.<DialogAvpPickupCompleteBinding>inflateInternal(inflater, R.layout.dialog_avp_pickup_complete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvpPickupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpPickupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and uses default layout parameters.
    return ViewDataBinding.<DialogAvpPickupCompleteBinding>inflateInternal(inflater, R.layout.dialog_avp_pickup_complete, null, false, component);
  }

  public static DialogAvpPickupCompleteBinding bind(@NonNull View view) {
    // The view must be the root of dialog_avp_pickup_complete for the lookup to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvpPickupCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id picks the binding class and its result is cast here.
    return (DialogAvpPickupCompleteBinding)bind(component, view, R.layout.dialog_avp_pickup_complete);
  }
}
