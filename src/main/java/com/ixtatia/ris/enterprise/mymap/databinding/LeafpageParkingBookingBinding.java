/*
 * Holds typed references to every view of the parking booking leaf page layout, together with its
 * bound BookingViewModel. Its static factories inflate that layout or bind a root view that was
 * already inflated. The factories go through the data binding library, which supplies the concrete
 * subclass that fills these final fields and implements setViewModel. A caller creates the binding
 * and then sets the view model; the constructor only stores views and leaves mViewModel null.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel;

public abstract class LeafpageParkingBookingBinding extends ViewDataBinding {
  /**
   * The field shares its type's simple name. In an expression such as MBPrimaryButton.x inside
   * this class, the name resolves to this field and not to the class.
   */
  @NonNull
  public final MBPrimaryButton MBPrimaryButton;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final View avpDivider;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group avpGroup;

  @NonNull
  public final ImageView avpInfo;

  @NonNull
  public final MBSwitch avpSwitch;

  @NonNull
  public final TextView avpText;

  @NonNull
  public final MBLoadingSpinner bookingProgress;

  @NonNull
  public final TextView cancellationText;

  @NonNull
  public final ImageView cancellationTextIcon;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerArrival;

  @NonNull
  public final View dividerDeparture;

  @NonNull
  public final View dividerDuration;

  @NonNull
  public final View dividerPrice;

  @NonNull
  public final View dividerSpot;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceInclusiveTitle;

  @NonNull
  public final MBLoadingSpinner priceProgress;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView restrictionText;

  @NonNull
  public final TextView spotAddress;

  @NonNull
  public final TextView spotName;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final MBSubtitle1TextView title;

  @Bindable
  protected BookingViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable sources the subclass will
   * register. The thirty-one views arrive already resolved and are stored in the order the layout
   * declares them.
   */
  protected LeafpageParkingBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton MBPrimaryButton, TextView arrival, TextView arrivalTime,
      View avpDivider, Group avpGroup, ImageView avpInfo, MBSwitch avpSwitch, TextView avpText,
      MBLoadingSpinner bookingProgress, TextView cancellationText, ImageView cancellationTextIcon,
      TextView departure, TextView departureTime, View divider, View dividerArrival,
      View dividerDeparture, View dividerDuration, View dividerPrice, View dividerSpot,
      TextView duration, TextView durationTime, ImageView parkingIcon, TextView price,
      TextView priceInclusiveTitle, MBLoadingSpinner priceProgress, TextView priceTitle,
      TextView restrictionText, TextView spotAddress, TextView spotName, TextView termsText,
      MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MBPrimaryButton = MBPrimaryButton;
    this.arrival = arrival;
    this.arrivalTime = arrivalTime;
    this.avpDivider = avpDivider;
    this.avpGroup = avpGroup;
    this.avpInfo = avpInfo;
    this.avpSwitch = avpSwitch;
    this.avpText = avpText;
    this.bookingProgress = bookingProgress;
    this.cancellationText = cancellationText;
    this.cancellationTextIcon = cancellationTextIcon;
    this.departure = departure;
    this.departureTime = departureTime;
    this.divider = divider;
    this.dividerArrival = dividerArrival;
    this.dividerDeparture = dividerDeparture;
    this.dividerDuration = dividerDuration;
    this.dividerPrice = dividerPrice;
    this.dividerSpot = dividerSpot;
    this.duration = duration;
    this.durationTime = durationTime;
    this.parkingIcon = parkingIcon;
    this.price = price;
    this.priceInclusiveTitle = priceInclusiveTitle;
    this.priceProgress = priceProgress;
    this.priceTitle = priceTitle;
    this.restrictionText = restrictionText;
    this.spotAddress = spotAddress;
    this.spotName = spotName;
    this.termsText = termsText;
    this.title = title;
  }

  /**
   * Abstract so that the concrete subclass can mark its dirty state and schedule a rebind along
   * with storing the value.
   */
  public abstract void setViewModel(@Nullable BookingViewModel viewModel);

  @Nullable
  public BookingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingBookingBinding>inflateInternal(inflater, R.layout.leafpage_parking_booking, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root belongs to no view group and the
    // caller must add it.
    return ViewDataBinding.<LeafpageParkingBookingBinding>inflateInternal(inflater, R.layout.leafpage_parking_booking, null, false, component);
  }

  public static LeafpageParkingBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageParkingBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the parking booking layout; the cast relies on that layout id
    // resolving to this binding class.
    return (LeafpageParkingBookingBinding)bind(component, view, R.layout.leafpage_parking_booking);
  }
}
