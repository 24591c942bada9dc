/*
 * Binds a ParkingCostMethodItem to a single TextView, which is the layout's root: the item's body
 * LiveData becomes its text and its cost method icon LiveData becomes its start drawable. setItem
 * and the change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * reads and clears them, refreshes the groups whose mask matches, and writes text and icon
 * separately. The slot numbers in setItem, onFieldChange and executeBindings must agree.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemParkingPaymentMethodBindingImpl extends ItemParkingPaymentMethodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist; the root TextView, found through its tag, is the only entry
        // mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView methodBodyView;

    public ItemParkingPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One array slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemParkingPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the body LiveData, 1 for the item and 2 for the icon
        // LiveData, so the item is slot 1 here rather than slot 0.
        super(bindingComponent, root, 3
            );
        this.methodBodyView = (android.widget.TextView) bindings[0];
        this.methodBodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both the 0xb and 0xe masks contain 0x8, so a full invalidation refreshes text
                // and icon.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = false;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostMethodItem) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostMethodItem Item) {
        // Slot 1 watches the item; bit 0x2 lies in both masks, so a new item refreshes text and
        // icon.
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
        // Each case returns true only for a BR._all change, which is what tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostMethodItem) object, fieldId);
            case 2 :
                return onChangeItemCostMethodTypeIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBody(androidx.lifecycle.MutableLiveData<java.lang.String> ItemBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostMethodItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCostMethodTypeIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemCostMethodTypeIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets changes that arrive during the pass set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBodyGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemBody = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> itemCostMethodTypeIcon = null;
        android.graphics.drawable.Drawable itemCostMethodTypeIconGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostMethodItem item = mItem;

        // 0xf covers the four flags; with none set nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            // Body group: runs for the item, body slot or full invalidation (0x2, 0x1, 0x8); with
            // no item or no value the text is null.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.getBody()
                        itemBody = item.getBody();
                    }
                    // Re-registers slot 0 on the current body LiveData; a null value leaves the
                    // slot watching nothing.
                    updateLiveDataRegistration(0, itemBody);


                    if (itemBody != null) {
                        // read item.getBody().getValue()
                        itemBodyGet = itemBody.getValue();
                    }
            }
            // Icon group: runs for the item, icon slot or full invalidation (0x2, 0x4, 0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.getCostMethodTypeIcon()
                        itemCostMethodTypeIcon = item.getCostMethodTypeIcon();
                    }
                    updateLiveDataRegistration(2, itemCostMethodTypeIcon);


                    if (itemCostMethodTypeIcon != null) {
                        // read item.getCostMethodTypeIcon().getValue()
                        itemCostMethodTypeIconGet = itemCostMethodTypeIcon.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The icon goes to the start position of the same TextView that shows the body; a null
            // icon is passed through as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.methodBodyView, itemCostMethodTypeIconGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // For example, a body-only change sets 0x1, so only this block runs and the icon is
            // left as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.methodBodyView, itemBodyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getBody()
        flag 1 (0x2L): item
        flag 2 (0x4L): item.getCostMethodTypeIcon()
    flag mapping end*/
}
