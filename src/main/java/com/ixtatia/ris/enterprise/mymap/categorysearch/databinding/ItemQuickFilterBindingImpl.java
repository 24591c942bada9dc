/*
 * Keeps one quick-filter row in step with its QuickFilterItem: the row's text follows the item's
 * title and its selected state follows isSelected. setItem stores the item and requests a rebind.
 * executeBindings then observes the two LiveData under local ids 0 and 1, and while a lifecycle
 * owner is set, a change to either marks the binding dirty and rebinds the whole row. A click on
 * the row is forwarded to the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;

/**
 * Binds item_quick_filter: each observed value is re-read on every rebind.
 */
public class ItemQuickFilterBindingImpl extends ItemQuickFilterBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private boolean mDirty = true;

  public ItemQuickFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of tagged views in the layout: bindings[0] is the row and bindings[1] its
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemQuickFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 leaves room for the title and selected LiveData, registered under
    // ids 0 and 1.
    super(bindingComponent, root, 2
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Reads mItem at click time, so the click reaches the current item and does nothing before one
    // is set.
    this.mboundView0.setOnClickListener(view -> {
      if (mItem != null) mItem.onClicked();
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<Integer> title = mItem != null ? mItem.getTitle() : null;
    updateLiveDataRegistration(0, title);
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<Boolean> selected = mItem != null ? mItem.isSelected() : null;
    updateLiveDataRegistration(1, selected);
    // Skipped without an item; otherwise the Integer is unboxed and goes to setText(int), which
    // reads it as a string resource id.
    if (title != null) this.mboundView1.setText(title.getValue());
    // safeUnbox turns a missing item or value into false, so the row shows as unselected.
    this.mboundView1.setSelected(safeUnbox(selected != null ? selected.getValue() : null));
  }
}
