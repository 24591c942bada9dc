/*
 * Binds the views of the dialog_vehiclebattery layout to typed fields and holds a
 * VehicleBatteryViewModel for them. The static inflate and bind methods pass the layout resource
 * to the data binding library, which builds the concrete subclass. That subclass's constructor
 * receives every view already located, and this constructor stores each one in a final field. The
 * view model is kept in mViewModel and read back through getViewModel, while setViewModel is left
 * to the subclass, which turns a new model into a scheduled rebind. Until setViewModel is called
 * the model is null, and the bound views receive null data on each rebind.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel;
import com.ixtatia.mycar.screen.shared.customview.LeafpageLottieAnimationView;

/**
 * Holds only view references and the model slot; a subclass supplies setViewModel and the logic
 * that writes model data into the views, so callers can work against this type without naming the
 * subclass.
 */
public abstract class DialogVehiclebatteryBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned exactly once in the constructor, from views the
   * library found in the inflated layout, so each reference stays fixed for the life of this
   * binding object.
   */
  @NonNull
  public final AdditionalControlView additionalControlCharging;

  @NonNull
  public final AdditionalControlView additionalControlPrecond;

  @NonNull
  public final LeafpageLottieAnimationView animationBatteryCharging;

  @NonNull
  public final Barrier barrierBelowCards;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView batteryIcon2;

  @NonNull
  public final ImageView batteryImageView;

  @NonNull
  public final ConstraintLayout batteryViewLayout;

  @NonNull
  public final ImageView chargeIndicatorImageView;

  /**
   * chargeValue is the one view here whose content the bindings fill: on each rebind it receives
   * the current value of the view model's charging compat data list, or null when that list cannot
   * be reached.
   */
  @NonNull
  public final LinearLayout chargeValue;

  @NonNull
  public final Barrier chargeValueBarrier;

  @NonNull
  public final CardView chargingBreakCardView;

  @NonNull
  public final TextView chargingBreakEndLabel;

  @NonNull
  public final TextView chargingBreakEndValue;

  @NonNull
  public final TextView chargingBreakStartLabel;

  @NonNull
  public final TextView chargingBreakStartValue;

  @NonNull
  public final TextView chargingBreakTitleTextView;

  @NonNull
  public final TextView chargingInfo;

  @NonNull
  public final Guideline chargingProgramsGuideline;

  @NonNull
  public final ConstraintLayout chargingProgramsInfoGroup;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView clockIconDepartureTime;

  @NonNull
  public final TextView departTimeSocTextView;

  @NonNull
  public final CardView departureTimeCardView;

  @NonNull
  public final TextView departureTimeTextView;

  @NonNull
  public final TextView departureTimeTitleTextView;

  @NonNull
  public final View dividerAboveChargingSettings;

  @NonNull
  public final View dividerChargingProgramsInfo;

  @NonNull
  public final TextView ecoChargingTextView;

  @NonNull
  public final TextView electricRangeTextView;

  @NonNull
  public final ImageView eletricRangeIcon;

  @NonNull
  public final TextView endOfChargeTextView;

  @NonNull
  public final LinearLayout layoutChargingBreak;

  @NonNull
  public final LinearLayout layoutDeparturetime;

  @NonNull
  public final View layoutGrayBackground;

  @NonNull
  public final TextView maxRangeTextView;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final ImageView maxsocImageView;

  @NonNull
  public final ImageView maxsocIndicatorImageView;

  @NonNull
  public final TextView maxsocTextView;

  @NonNull
  public final View placeholderBelowChargingpowertext;

  @NonNull
  public final ImageView precondIcon;

  @NonNull
  public final TextView precondStateTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView socTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textviewChargingProgram;

  @Bindable
  protected VehicleBatteryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will watch, and
   * the subclass passes 1. The remaining arguments arrive already cast to their view types, in the
   * same order as the fields they fill.
   */
  protected DialogVehiclebatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdditionalControlView additionalControlCharging, AdditionalControlView additionalControlPrecond,
      LeafpageLottieAnimationView animationBatteryCharging, Barrier barrierBelowCards,
      ImageView batteryIcon, ImageView batteryIcon2, ImageView batteryImageView,
      ConstraintLayout batteryViewLayout, ImageView chargeIndicatorImageView,
      LinearLayout chargeValue, Barrier chargeValueBarrier, CardView chargingBreakCardView,
      TextView chargingBreakEndLabel, TextView chargingBreakEndValue,
      TextView chargingBreakStartLabel, TextView chargingBreakStartValue,
      TextView chargingBreakTitleTextView, TextView chargingInfo, Guideline chargingProgramsGuideline,
      ConstraintLayout chargingProgramsInfoGroup, ImageView clockIcon,
      ImageView clockIconDepartureTime, TextView departTimeSocTextView,
      CardView departureTimeCardView, TextView departureTimeTextView,
      TextView departureTimeTitleTextView, View dividerAboveChargingSettings,
      View dividerChargingProgramsInfo, TextView ecoChargingTextView,
      TextView electricRangeTextView, ImageView eletricRangeIcon, TextView endOfChargeTextView,
      LinearLayout layoutChargingBreak, LinearLayout layoutDeparturetime,
      View layoutGrayBackground, TextView maxRangeTextView, TextView maxTextView,
      ImageView maxsocImageView, ImageView maxsocIndicatorImageView, TextView maxsocTextView,
      View placeholderBelowChargingpowertext, ImageView precondIcon, TextView precondStateTextView,
      ScrollView scrollView, TextView socTextView, TextView statusTextView,
      TextView textviewChargingProgram) {
    // Java requires the base constructor to run before any field is assigned; the base class
    // records the root view and sizes its table of observers from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalControlCharging = additionalControlCharging;
    this.additionalControlPrecond = additionalControlPrecond;
    this.animationBatteryCharging = animationBatteryCharging;
    this.barrierBelowCards = barrierBelowCards;
    this.batteryIcon = batteryIcon;
    this.batteryIcon2 = batteryIcon2;
    this.batteryImageView = batteryImageView;
    this.batteryViewLayout = batteryViewLayout;
    this.chargeIndicatorImageView = chargeIndicatorImageView;
    this.chargeValue = chargeValue;
    this.chargeValueBarrier = chargeValueBarrier;
    this.chargingBreakCardView = chargingBreakCardView;
    this.chargingBreakEndLabel = chargingBreakEndLabel;
    this.chargingBreakEndValue = chargingBreakEndValue;
    this.chargingBreakStartLabel = chargingBreakStartLabel;
    this.chargingBreakStartValue = chargingBreakStartValue;
    this.chargingBreakTitleTextView = chargingBreakTitleTextView;
    this.chargingInfo = chargingInfo;
    this.chargingProgramsGuideline = chargingProgramsGuideline;
    this.chargingProgramsInfoGroup = chargingProgramsInfoGroup;
    this.clockIcon = clockIcon;
    this.clockIconDepartureTime = clockIconDepartureTime;
    this.departTimeSocTextView = departTimeSocTextView;
    this.departureTimeCardView = departureTimeCardView;
    this.departureTimeTextView = departureTimeTextView;
    this.departureTimeTitleTextView = departureTimeTitleTextView;
    this.dividerAboveChargingSettings = dividerAboveChargingSettings;
    this.dividerChargingProgramsInfo = dividerChargingProgramsInfo;
    this.ecoChargingTextView = ecoChargingTextView;
    this.electricRangeTextView = electricRangeTextView;
    this.eletricRangeIcon = eletricRangeIcon;
    this.endOfChargeTextView = endOfChargeTextView;
    this.layoutChargingBreak = layoutChargingBreak;
    this.layoutDeparturetime = layoutDeparturetime;
    this.layoutGrayBackground = layoutGrayBackground;
    this.maxRangeTextView = maxRangeTextView;
    this.maxTextView = maxTextView;
    this.maxsocImageView = maxsocImageView;
    this.maxsocIndicatorImageView = maxsocIndicatorImageView;
    this.maxsocTextView = maxsocTextView;
    this.placeholderBelowChargingpowertext = placeholderBelowChargingpowertext;
    this.precondIcon = precondIcon;
    this.precondStateTextView = precondStateTextView;
    this.scrollView = scrollView;
    this.socTextView = socTextView;
    this.statusTextView = statusTextView;
    this.textviewChargingProgram = textviewChargingProgram;
  }

  /**
   * The implementation stores the model, marks bindings dirty and requests a rebind. Passing null
   * clears the model, so the next rebind hands null data to the bound views.
   */
  public abstract void setViewModel(@Nullable VehicleBatteryViewModel viewModel);

  @Nullable
  public VehicleBatteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component. Each inflate overload ends either here
   * or in the two-argument component variant below, and both hand the dialog_vehiclebattery layout
   * to inflateInternal, which creates the concrete subclass.
   */
  @NonNull
  @Deprecated
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides which binding class the
    // library actually builds.
    return ViewDataBinding.<DialogVehiclebatteryBinding>inflateInternal(inflater, R.layout.dialog_vehiclebattery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout parameters
   * from a parent during inflation.
   */
  @NonNull
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached; the caller decides where
    // to place getRoot().
    return ViewDataBinding.<DialogVehiclebatteryBinding>inflateInternal(inflater, R.layout.dialog_vehiclebattery, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static DialogVehiclebatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVehiclebatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping the dialog_vehiclebattery layout id to this binding
    // type.
    return (DialogVehiclebatteryBinding)bind(component, view, R.layout.dialog_vehiclebattery);
  }
}
