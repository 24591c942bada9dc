/*
 * Binds a SecondaryButtonItem to its button: the item's title LiveData sets the button text, and a
 * tap calls the item's onClicked. The item is observed as local field 1 and the title LiveData as
 * field 0. A change to either sets a dirty bit and requests a rebind, and executeBindings clears
 * the bits under the lock and then refreshes the text and, on a full pass, the click listener.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemChargingSecondaryButtonBindingImpl extends ItemChargingSecondaryButtonBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemChargingSecondaryButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts mapped views (the button alone); the private constructor passes 2 to super
        // as the count of observed fields, title and item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChargingSecondaryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[0]
            );
        this.mercedesMeChargeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x4 alone, after the
        // listener exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is enough for a full refresh, because the text mask 0x7 includes it and
                // the listener check tests it alone.
                mDirtyFlags = 0x4L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item) {
        // Field id 1 must match case 1 in onFieldChange, which maps item-wide changes to bit 0x2.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow registration: 0 is the title LiveData registered in executeBindings, 1 is the
        // item registered in setItem.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // A new title value arrives as BR._all and sets bit 0x1, which the 0x7 mask picks up.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item, int fieldId) {
        // Only whole-item notifications mark the binding dirty; a single-property notification
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing in one locked step keeps any bit set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item = mItem;

        // 0x7 = title 0x1 | item 0x2 | full refresh 0x4, so any of these re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }
                // Called even with a null LiveData, so setting a null item stops observing the
                // previous title.
                updateLiveDataRegistration(0, ItemTitle);


                if (ItemTitle != null) {
                    // read Item.title.getValue()
                    ItemTitleGetValue = ItemTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full passes, since the same listener object is reused for the binding's
            // lifetime.
            this.mercedesMeChargeButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button is passed where a TextView is expected; a null item or null title sets
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mercedesMeChargeButton, ItemTitleGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // With no item bound the tap is ignored; sourceId is not read, because the button is the
        // only callback source.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
