/*
 * Holds the three text views of the dialog_start_parking_success layout and creates bindings for
 * it by inflating the layout or by attaching to a view already inflated from it. Every factory
 * overload reaches ViewDataBinding.inflateInternal or the inherited bind with that layout id.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * view fields are final and assigned once.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

@SuppressWarnings("unused")
public abstract class DialogStartParkingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView parkingMaxDuration;

  @NonNull
  public final TextView parkingMessageNote;

  @NonNull
  public final TextView parkingSuccessMessage;

  /**
   * The three TextView parameters share one type, so their order is the only thing tying each
   * array slot to the right field; a subclass must pass parkingMaxDuration, parkingMessageNote and
   * parkingSuccessMessage in exactly this sequence.
   */
  protected DialogStartParkingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView parkingMaxDuration, TextView parkingMessageNote,
      TextView parkingSuccessMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingMaxDuration = parkingMaxDuration;
    this.parkingMessageNote = parkingMessageNote;
    this.parkingSuccessMessage = parkingSuccessMessage;
  }

  @NonNull
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<DialogStartParkingSuccessBinding>inflateInternal(inflater, R.layout.dialog_start_parking_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<DialogStartParkingSuccessBinding>inflateInternal(inflater, R.layout.dialog_start_parking_success, null, false, component);
  }

  @NonNull
  public static DialogStartParkingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartParkingSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from dialog_start_parking_success; the cast narrows the general binding
    // that bind returns to this type.
    return (DialogStartParkingSuccessBinding)bind(component, view, R.layout.dialog_start_parking_success);
  }
}
