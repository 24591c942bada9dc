/*
 * Builds the concrete binding for dialog_stop_onstreet_parking. mapBindings walks the root into a
 * thirteen-slot array, with slot 0 the root ConstraintLayout and slots 1 to 12 the ids in
 * sViewsWithIds. The private constructor casts those slots into the parent's twelve view fields.
 * No variables or observed fields are bound, so mDirtyFlags alone tracks whether a rebind is
 * pending.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

@SuppressWarnings("unchecked")
public class DialogStopOnstreetParkingBindingImpl extends DialogStopOnstreetParkingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot from 1 to 12, and the constructor's casts depend on these exact
    // numbers; changing one here without the matching cast below puts a view into the wrong field.
    sViewsWithIds.put(R.id.arrival_label, 1);
    sViewsWithIds.put(R.id.payment_arrival_time, 2);
    sViewsWithIds.put(R.id.divider_arrival, 3);
    sViewsWithIds.put(R.id.departure_label, 4);
    sViewsWithIds.put(R.id.payment_departure_time, 5);
    sViewsWithIds.put(R.id.divider_departure, 6);
    sViewsWithIds.put(R.id.duration_label, 7);
    sViewsWithIds.put(R.id.parking_duration_time, 8);
    sViewsWithIds.put(R.id.divider_duration, 9);
    sViewsWithIds.put(R.id.price_title, 10);
    sViewsWithIds.put(R.id.price_tax_label, 11);
    sViewsWithIds.put(R.id.parking_price, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogStopOnstreetParkingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogStopOnstreetParkingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to the parent's alphabetical parameter order: arrivalLabel takes
    // bindings[1], dividerArrival takes bindings[3] cast to View, and the last parameter,
    // priceTitle, takes bindings[10].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Runs after setRootTag so the rebind it requests finds the binding already attached to its
    // root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings runs, because invalidateAll leaves
      // the flag at 1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing bindings only resets the pending flag.
      mDirtyFlags = 0;
    }
  }
}
