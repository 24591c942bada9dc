/*
 * Holds typed references to the views of the parking payment item layout, together with the bound
 * ParkingPaymentItem, and provides the static ways to obtain such a binding. Every inflate
 * overload ends in inflateInternal with R.layout.item_parking_payment, while bind wraps a view
 * already inflated from that layout. The subclass ItemParkingPaymentBindingImpl fills these fields
 * and implements setItem and the push of item values into the views. Callers obtain a binding
 * first and then set an item; until then getItem returns null.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem;

public abstract class ItemParkingPaymentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the array the subclass maps
   * out of the layout, so these references never change for the binding's lifetime.
   */
  @NonNull
  public final ImageView bookingDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView parkingBookingInf2;

  @NonNull
  public final TextView parkingBookingInfo1;

  @NonNull
  public final TextView parkingBookingTitle;

  @NonNull
  public final TextView parkingCurrentSpotDuration;

  @NonNull
  public final TextView parkingCurrentSpotTitle;

  @NonNull
  public final MBSecondaryButton parkingPaymentButton;

  @NonNull
  public final MBLoadingSpinner parkingPaymentSpinner;

  @NonNull
  public final MBPrimaryButton parkingPaymentStopButton;

  @NonNull
  public final ConstraintLayout parkingPricingInformation;

  @NonNull
  public final View spotDividerBottom;

  @NonNull
  public final ImageView spotDividerTop;

  /**
   * Written only by the subclass's setItem and read by getItem, by each rebind pass and by the
   * click callbacks, so it is null until setItem runs.
   */
  @Bindable
  protected ParkingPaymentItem mItem;

  /**
   * _localFieldCount is the number of observed values the subclass watches (7 in
   * ItemParkingPaymentBindingImpl), handed to the base class together with the binding component
   * and root view.
   */
  protected ItemParkingPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookingDivider, View divider, TextView parkingBookingInf2,
      TextView parkingBookingInfo1, TextView parkingBookingTitle, TextView parkingCurrentSpotDuration,
      TextView parkingCurrentSpotTitle, MBSecondaryButton parkingPaymentButton,
      MBLoadingSpinner parkingPaymentSpinner, MBPrimaryButton parkingPaymentStopButton,
      ConstraintLayout parkingPricingInformation, View spotDividerBottom,
      ImageView spotDividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDivider = bookingDivider;
    this.divider = divider;
    this.parkingBookingInf2 = parkingBookingInf2;
    this.parkingBookingInfo1 = parkingBookingInfo1;
    this.parkingBookingTitle = parkingBookingTitle;
    this.parkingCurrentSpotDuration = parkingCurrentSpotDuration;
    this.parkingCurrentSpotTitle = parkingCurrentSpotTitle;
    this.parkingPaymentButton = parkingPaymentButton;
    this.parkingPaymentSpinner = parkingPaymentSpinner;
    this.parkingPaymentStopButton = parkingPaymentStopButton;
    this.parkingPricingInformation = parkingPricingInformation;
    this.spotDividerBottom = spotDividerBottom;
    this.spotDividerTop = spotDividerTop;
  }

  /**
   * Implementations register the item for change callbacks, store it in mItem, mark it dirty and
   * schedule a rebind; passing null is allowed.
   */
  public abstract void setItem(@Nullable ParkingPaymentItem item);

  @Nullable
  public ParkingPaymentItem getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component; following LayoutInflater's rules, attachToRoot true
   * adds the new view to root, and false uses root only for layout parameters.
   */
  @NonNull
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentBinding>inflateInternal(inflater, R.layout.item_parking_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentBinding>inflateInternal(inflater, R.layout.item_parking_payment, null, false, component);
  }

  /**
   * For a view already inflated from item_parking_payment; resolves the binding for that layout id
   * using the default component.
   */
  @NonNull
  public static ItemParkingPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingPaymentBinding)bind(component, view, R.layout.item_parking_payment);
  }
}
