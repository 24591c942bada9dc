/*
 * Builds the concrete binding for dialog_start_parking_success. mapBindings fills a four-slot
 * array from the root view, with slot 0 the root ConstraintLayout and slots 1 to 3 the ids in
 * sViewsWithIds. The private constructor hands those slots to the parent's fields. With nothing to
 * bind, mDirtyFlags is the only state, set by invalidateAll and cleared by executeBindings.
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
public class DialogStartParkingSuccessBindingImpl extends DialogStartParkingSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example trace: parking_success_message is slot 1, and bindings[1] is the third argument
    // below, which the parent stores as parkingSuccessMessage.
    sViewsWithIds.put(R.id.parking_success_message, 1);
    sViewsWithIds.put(R.id.parking_max_duration, 2);
    sViewsWithIds.put(R.id.parking_message_note, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogStartParkingSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogStartParkingSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // invalidateAll runs last, after the root tag is set, so the first requestRebind sees a fully
    // built binding; mDirtyFlags goes from its initial -1 to 1.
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
      // Any nonzero value counts as pending, so both -1 and 1 report true until executeBindings
      // resets the flag to 0.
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
      mDirtyFlags = 0;
    }
  }
}
