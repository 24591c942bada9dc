/*
 * Builds the concrete binding for dialog_parking_payable_time. mapBindings walks the root view
 * into a five-slot array, with slot 0 the root and slots 1 to 4 the ids in sViewsWithIds, and the
 * private constructor passes those slots to the parent's fields. No variables or observed fields
 * are bound, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears.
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
public class DialogParkingPayableTimeBindingImpl extends DialogParkingPayableTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the casts in the private constructor: for example
    // charging_time_label is slot 2, and bindings[2] is the first label argument, which becomes
    // chargingTimeLabel.
    sViewsWithIds.put(R.id.parking_charge_label, 1);
    sViewsWithIds.put(R.id.charging_time_label, 2);
    sViewsWithIds.put(R.id.parking_automatically_pay_label, 3);
    sViewsWithIds.put(R.id.start_parking_label, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogParkingPayableTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogParkingPayableTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag below then stores this binding on the root so it can
    // be looked up again from that view.
    this.mboundView0.setTag(null);

    setRootTag(root);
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
      // There are no expressions to evaluate, so a rebind only clears the pending flag that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
