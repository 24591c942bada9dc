/*
 * Declares the binding for the charging start-session button layout, exposing an error message
 * text view and a primary button field along with the bound StartChargingSessionButton item. The
 * item is kept in a protected field that getItem reads and the subclass's setItem writes; setItem
 * must also schedule a rebind. Static inflate overloads create the layout, and bind wraps a view
 * already inflated from it. The overloads that take no component fall back to DataBindingUtil's
 * default component.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton;

public abstract class ItemChargingStartSessionButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final MBPrimaryButton mercedesMeChargeButton;

  @Bindable
  protected StartChargingSessionButton mItem;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; it is passed
   * straight to ViewDataBinding.
   */
  protected ItemChargingStartSessionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorMsg, MBPrimaryButton mercedesMeChargeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.mercedesMeChargeButton = mercedesMeChargeButton;
  }

  public abstract void setItem(@Nullable StartChargingSessionButton item);

  @Nullable
  public StartChargingSessionButton getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemChargingStartSessionButtonBinding>inflateInternal(inflater, R.layout.item_charging_start_session_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStartSessionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result stays detached until the caller adds it to a container.
    return ViewDataBinding.<ItemChargingStartSessionButtonBinding>inflateInternal(inflater, R.layout.item_charging_start_session_button, null, false, component);
  }

  public static ItemChargingStartSessionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingStartSessionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view was inflated from when it finds or
    // creates the binding.
    return (ItemChargingStartSessionButtonBinding)bind(component, view, R.layout.item_charging_start_session_button);
  }
}
