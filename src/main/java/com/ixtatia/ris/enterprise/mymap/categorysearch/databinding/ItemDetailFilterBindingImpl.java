/*
 * Binds one filter chip to a DetailFilterItem. setItem stores the item, observes it under slot 0
 * and marks it dirty, while executeBindings installs the chip's click listener on a full refresh.
 * A click is routed through _internalCallbackOnClick, which calls onClicked on whichever item is
 * current when the click happens.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.DetailFilterItem;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipView;

public class ItemDetailFilterBindingImpl extends ItemDetailFilterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No included layouts and no extra id'd views; the only mapped view is the root chip.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final InputChipView inputChip;

  @Nullable
  private final View.OnClickListener mCallback3;

  public ItemDetailFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemDetailFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        );
    // The chip is the layout's root, at index 0.
    this.inputChip = (InputChipView) bindings[0];
    this.inputChip.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and the only bit executeBindings acts on; it installs the
        // click listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      setItem((DetailFilterItem) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItem(@Nullable DetailFilterItem Item) {
    // Observes the new item under slot 0, replacing any earlier item's registration, so its
    // changes reach onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((DetailFilterItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(DetailFilterItem Item, int fieldId) {
    // Only whole-object changes set the dirty bit; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DetailFilterItem item = mItem;
    // Only a full refresh installs the listener. The 0x1 bit from item changes leaves the views as
    // they are, because the listener reads mItem at click time.
    if ((dirtyFlags & 0x2L) != 0) {

      this.inputChip.setOnClickListener(mCallback3);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // item
    DetailFilterItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;


    // There is one click source, so sourceId is not checked; a click before any item is set does
    // nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


      item.onClicked();
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
