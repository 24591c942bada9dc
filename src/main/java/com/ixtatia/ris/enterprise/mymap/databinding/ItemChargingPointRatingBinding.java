/*
 * Declares the abstract binding type for the customer rating item layout. It exposes the star
 * rating view, a divider view, a top divider image and a title text view as public final fields,
 * and keeps the bound CustomerRatingItem in mItem for the subclass to set. Every static inflate
 * and bind method resolves to R.layout.item_charging_point_rating, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem;

public abstract class ItemChargingPointRatingBinding extends ViewDataBinding {
  public final com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView chargingStarRating;
  public final View dividerTitle;
  public final android.widget.ImageView ivDividerTop;
  public final android.widget.TextView tvChargingStarTitle;
  @Nullable
  @Bindable
  protected CustomerRatingItem mItem;
  /**
   * The subclass passes these four views already cast from its bindings array, and they stay fixed
   * for the life of the binding.
   */
  protected ItemChargingPointRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView chargingStarRating,
       View dividerTitle,  android.widget.ImageView ivDividerTop,
       android.widget.TextView tvChargingStarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStarRating = chargingStarRating;
    this.dividerTitle = dividerTitle;
    this.ivDividerTop = ivDividerTop;
    this.tvChargingStarTitle = tvChargingStarTitle;
  }
  /**
   * Implementations register the item for observation and schedule a rebind, rather than only
   * storing it in mItem.
   */
  public abstract void setItem(@Nullable CustomerRatingItem Item);
  @Nullable
  public CustomerRatingItem getItem() {
    return mItem;
  }
  @NonNull
  public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemChargingPointRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_charging_point_rating, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChargingPointRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller attaches the returned root itself.
    return (ItemChargingPointRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_charging_point_rating, null, false, bindingComponent);
  }
  public static ItemChargingPointRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemChargingPointRatingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from item_charging_point_rating for the cast to hold.
    return (ItemChargingPointRatingBinding)bind(bindingComponent, view, R.layout.item_charging_point_rating);
  }
}
