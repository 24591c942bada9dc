/*
 * Declares the view fields and the view-model slot for the dialog that edits a weekly
 * departure-time profile. Setting the view model is left to the subclass. The static inflate and
 * bind methods create instances for layout dialog_edit_weekly_profile. The overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads that do take one.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel;

public abstract class DialogEditWeeklyProfileBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MBPrimaryTextButton btnNegative;

  @NonNull
  public final MBPrimaryTextButton btnPositive;

  /**
   * day1 to day7 are the weekday check boxes. The implementation binds them to Monday through
   * Sunday, in that order.
   */
  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  /**
   * getViewModel reads this field. Only the subclass's setViewModel writes it, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected EditWeeklyProfileViewModel mViewModel;

  /**
   * Fields are assigned in parameter order. The subclass passes views picked by binding slot, so
   * this parameter list must match its call one for one.
   */
  protected DialogEditWeeklyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, MBPrimaryTextButton btnNegative, MBPrimaryTextButton btnPositive,
      CheckBox day1, CheckBox day2, CheckBox day3, CheckBox day4, CheckBox day5, CheckBox day6,
      CheckBox day7, View middleDivider, TextView repeat, TimePicker timePicker, TextView title,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.middleDivider = middleDivider;
    this.repeat = repeat;
    this.timePicker = timePicker;
    this.title = title;
    this.topDivider = topDivider;
  }

  public abstract void setViewModel(@Nullable EditWeeklyProfileViewModel viewModel);

  @Nullable
  public EditWeeklyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: when it is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditWeeklyProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_weekly_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the view is returned unattached and without layout parameters
    // from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditWeeklyProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_weekly_profile, null, false, component);
  }

  @NonNull
  public static DialogEditWeeklyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditWeeklyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_edit_weekly_profile. A binding for any
    // other layout fails the cast.
    return (DialogEditWeeklyProfileBinding)bind(component, view, R.layout.dialog_edit_weekly_profile);
  }
}
