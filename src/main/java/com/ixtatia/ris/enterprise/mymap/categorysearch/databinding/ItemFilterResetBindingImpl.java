/*
 * Drives a reset button from a ResetItem. The item's isEnabled LiveData controls whether the
 * button is enabled, and taps are forwarded to item.onResetClicked. setItem and observer callbacks
 * set bits in mDirtyFlags, and executeBindings applies them after clearing the field under the
 * lock. Bit 0x1 means a replaced item, 0x2 means an isEnabled emission, and 0x4 means full
 * invalidation. Full invalidation is the only case that attaches the click listener.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;

public class ItemFilterResetBindingImpl extends ItemFilterResetBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need id lookup: root and button are both located through layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags, all set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFilterResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the item, slot 1 for its isEnabled LiveData.
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4; every mask in executeBindings includes that bit.
                mDirtyFlags = 0x4l;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item) {
        // Moves slot 0 observation to the new item, or clears it when null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem) object, fieldId);
            case 1 :
                // Slot 1 is the isEnabled LiveData; each emission lands here.
                return onChangeItemIsEnabled((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item, int fieldId) {
        // Only whole-item changes are acted on for slot 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEnabled(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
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
            // Clearing under the lock lets updates that arrive during the pass trigger a further
            // pass.
            mDirtyFlags = 0;
        }
        boolean itemIsEnabledGetValue = false;
        java.lang.Boolean boxItemIsEnabledGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsEnabled = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item = mItem;

        if ((dirtyFlags & 0x7l) != 0) {



                if (Item != null) {
                    // read item.isEnabled
                    itemIsEnabled = Item.isEnabled();
                }
                // Re-points slot 1 at the current item's isEnabled LiveData, so an old item's
                // emissions stop affecting this view.
                updateLiveDataRegistration(1, itemIsEnabled);


                if (itemIsEnabled != null) {
                    // read item.isEnabled.getValue()
                    boxItemIsEnabledGetValue = itemIsEnabled.getValue();
                }


                // read safeUnbox(item.isEnabled.getValue())
                itemIsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boxItemIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            this.title.setEnabled(itemIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x4l) != 0) {

            // Attached once on full invalidation; the callback reads mItem at tap time, so
            // replacing the item needs no new listener.
            this.title.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item = mItem;
        // item != null
        boolean ItemJavaLangObjectNull = false;



        // Taps with no item bound do nothing.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {


            // The button is disabled unless isEnabled holds true, and a disabled view receives no
            // taps, so user taps reach this only while enabled.
            Item.onResetClicked();
        }
    }
}
