/*
 * Declares the binding for the charging secondary button layout, whose one bound view is a
 * secondary button field and whose variable is a SecondaryButtonItem. The concrete subclass
 * implements setItem to store the item and schedule a rebind, while getItem reads the stored
 * field. Static inflate overloads create the layout from a LayoutInflater, and bind attaches to a
 * view already inflated from it. The forms that take no component pass DataBindingUtil's default
 * component.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem;

public abstract class ItemChargingSecondaryButtonBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton mercedesMeChargeButton;

  @Bindable
  protected SecondaryButtonItem mItem;

  protected ItemChargingSecondaryButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton mercedesMeChargeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mercedesMeChargeButton = mercedesMeChargeButton;
  }

  public abstract void setItem(@Nullable SecondaryButtonItem item);

  @Nullable
  public SecondaryButtonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // button layout is also added to it.
    return ViewDataBinding.<ItemChargingSecondaryButtonBinding>inflateInternal(inflater, R.layout.item_charging_secondary_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the result to a container itself.
    return ViewDataBinding.<ItemChargingSecondaryButtonBinding>inflateInternal(inflater, R.layout.item_charging_secondary_button, null, false, component);
  }

  public static ItemChargingSecondaryButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingSecondaryButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view came from when it finds or creates the
    // binding.
    return (ItemChargingSecondaryButtonBinding)bind(component, view, R.layout.item_charging_secondary_button);
  }
}
