/*
 * Declares the view references and the bound CreditRemainingItem for the
 * item_charging_point_credit layout. Its static inflate and bind helpers create the binding or
 * attach it to an existing view, using DataBindingUtil's default component when none is passed. A
 * subclass supplies setItem and the view updates.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem;

public abstract class ItemChargingPointCreditBinding extends ViewDataBinding {
  public final ConstraintLayout creditRoot;

  public final TextView navigateTo;

  public final View titleDivider;

  public final TextView whileChargingTxt;

  /**
   * Read by getItem and written by the subclass's setItem, which also schedules the rebind.
   */
  @Bindable
  protected CreditRemainingItem mItem;

  /**
   * _localFieldCount is the number of observed slots the subclass uses. The views arrive already
   * found in the inflated layout.
   */
  protected ItemChargingPointCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout creditRoot, TextView navigateTo, View titleDivider, TextView whileChargingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditRoot = creditRoot;
    this.navigateTo = navigateTo;
    this.titleDivider = titleDivider;
    this.whileChargingTxt = whileChargingTxt;
  }

  public abstract void setItem(CreditRemainingItem item);

  public CreditRemainingItem getItem() {
    return mItem;
  }

  public static ItemChargingPointCreditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointCreditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemChargingPointCreditBinding>inflateInternal(inflater, R.layout.item_charging_point_credit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  public static ItemChargingPointCreditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointCreditBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemChargingPointCreditBinding>inflateInternal(inflater, R.layout.item_charging_point_credit, null, false, component);
  }

  public static ItemChargingPointCreditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointCreditBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from item_charging_point_credit.
    return (ItemChargingPointCreditBinding)bind(component, view, R.layout.item_charging_point_credit);
  }
}
