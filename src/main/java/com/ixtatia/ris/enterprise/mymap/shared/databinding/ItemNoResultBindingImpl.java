/*
 * Shows a NoResultItem's message in the row's text view. setItem observes the item in slot 0,
 * stores it, sets bit 0x1 and schedules a rebind; a whole-object change from the observed item
 * sets the same bit. executeBindings snapshots and clears the flags. When the item bit or the
 * full-refresh bit 0x2 is set, it reads getMessage and passes that to setText as a string resource
 * id, using 0 when there is no item.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem;
import com.ixtatia.ris.enterprise.mymap.shared.BR;

public class ItemNoResultBindingImpl extends ItemNoResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemNoResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: bindings[0] is the root LinearLayout and bindings[1] is noResultText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNoResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here 1 is the count of observed local fields (only the item), which is separate from the two
    // views mapped above.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noResultText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 falls inside mask 0x3, so a full refresh rewrites the text even when no item was
      // ever set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((NoResultItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable NoResultItem item) {
    // Moves the slot 0 observer onto the new item; passing null drops the observer of the previous
    // item.
    updateRegistration(0, item);
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem((NoResultItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(NoResultItem item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared under one lock, so a change arriving mid-pass is kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemMessage = 0;
    com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem item = mItem;

    // Mask 0x3 covers the item bit and the full-refresh bit. For example, invalidateAll leaves
    // 0x2, and 0x2 & 0x3 is 2, so the message is read.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.message
        itemMessage = item.getMessage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // itemMessage stays 0 when there is no item; setText(int) looks the value up as a string
      // resource id.
      this.noResultText.setText(itemMessage);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
