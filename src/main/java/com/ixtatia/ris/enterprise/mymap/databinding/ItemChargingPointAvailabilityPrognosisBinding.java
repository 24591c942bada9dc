/*
 * Holds the views of the item_charging_point_availability_prognosis layout together with an
 * AvailabilityPrognosis item. The constructor receives each view already located and stores it in
 * a public final field. Code that holds the binding can therefore reach the bar chart, the seven
 * day check boxes, the text views and the info bubble directly. The item lives in the @Bindable
 * mItem field, which the subclass's setItem sets and getItem returns. The static inflate and bind
 * methods build the binding from the layout, or from a view that is its root, using
 * DataBindingUtil's default component unless one is passed to a deprecated overload.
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

/**
 * Holder for the views of item_charging_point_availability_prognosis and its item.
 */
public abstract class ItemChargingPointAvailabilityPrognosisBinding extends ViewDataBinding {
  /**
   * A bar chart from the MPAndroidChart library. Nothing in this class gives it data, so entries
   * must be supplied by whoever holds the binding.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart chartPopularTimes;

  /**
   * day1 to day7 are seven independent check boxes. This class links them to nothing, so their
   * checked states are read and set by the code that holds the binding.
   */
  @NonNull
  public final android.widget.CheckBox day1;

  @NonNull
  public final android.widget.CheckBox day2;

  @NonNull
  public final android.widget.CheckBox day3;

  @NonNull
  public final android.widget.CheckBox day4;

  @NonNull
  public final android.widget.CheckBox day5;

  @NonNull
  public final android.widget.CheckBox day6;

  @NonNull
  public final android.widget.CheckBox day7;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPrognosisChart;

  @NonNull
  public final android.widget.TextView txtHighlightedHour;

  @NonNull
  public final android.widget.TextView txtHighlightedHourInfo;

  /**
   * This class sets neither the text nor the visibility of this view or of the other views, and
   * every field is final, so it always refers to the same view.
   */
  @NonNull
  public final android.widget.TextView txtNoDataAvailable;

  @NonNull
  public final android.view.View viewInfoBubble;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis mItem;

  /**
   * _localFieldCount is the number of observable fields that the subclass watches. The view
   * arguments are stored unchanged, one per field.
   */
  protected ItemChargingPointAvailabilityPrognosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart chartPopularTimes,
      android.widget.CheckBox day1,
      android.widget.CheckBox day2,
      android.widget.CheckBox day3,
      android.widget.CheckBox day4,
      android.widget.CheckBox day5,
      android.widget.CheckBox day6,
      android.widget.CheckBox day7,
      androidx.constraintlayout.widget.ConstraintLayout layoutPrognosisChart,
      android.widget.TextView txtHighlightedHour,
      android.widget.TextView txtHighlightedHourInfo,
      android.widget.TextView txtNoDataAvailable,
      android.view.View viewInfoBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartPopularTimes = chartPopularTimes;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.layoutPrognosisChart = layoutPrognosisChart;
    this.txtHighlightedHour = txtHighlightedHour;
    this.txtHighlightedHourInfo = txtHighlightedHourInfo;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.viewInfoBubble = viewInfoBubble;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component. attachToRoot follows
    // LayoutInflater: when true the layout is added to root, and when false root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointAvailabilityPrognosisBinding>inflateInternal(inflater, R.layout.item_charging_point_availability_prognosis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointAvailabilityPrognosisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view hierarchy that has no parent layout
    // parameters.
    return ViewDataBinding.<ItemChargingPointAvailabilityPrognosisBinding>inflateInternal(inflater, R.layout.item_charging_point_availability_prognosis, null, false, component);
  }

  public static ItemChargingPointAvailabilityPrognosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointAvailabilityPrognosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_charging_point_availability_prognosis for the lookup to
    // return a binding of this type.
    return (ItemChargingPointAvailabilityPrognosisBinding)bind(component, view, R.layout.item_charging_point_availability_prognosis);
  }
}
