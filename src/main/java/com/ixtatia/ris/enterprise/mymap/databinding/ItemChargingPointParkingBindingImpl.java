/*
 * Binds a parking cost item to its layout by reading the item's costs LiveData and passing the
 * list to LayoutBindings.bindItemsToLayout for the test123 container. setItem, and any change
 * reported for the item (slot 0) or its costs (slot 1), sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes the
 * container.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem;

public class ItemChargingPointParkingBindingImpl extends ItemChargingPointParkingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // navigateTo goes to index 2 of the three-slot bindings array that mapBindings fills; the
        // constructor below passes it to the parent along with indices 0 and 1.
        sViewsWithIds.put(R.id.navigateTo, 2);
    }

    public ItemChargingPointParkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointParkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots: 0 for the item and 1 for its costs LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.creditRoot.setTag(null);
        this.test123.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass fills the container even
        // before an item is set; with no item, null is passed as the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ParkingCostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ParkingCostItem Item) {
        // Moves the slot-0 observer to the new item, so change reports from the previous item no
        // longer reach onChangeItem.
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
                return onChangeItem((ParkingCostItem) object, fieldId);
            case 1 :
                return onChangeItemCosts((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ParkingCostItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a report for a single
        // property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCosts(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ItemCosts, int fieldId) {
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
            // Reading and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> itemtest123Value = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> itemCosts = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem Item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read Item.costs
                    itemCosts = Item.getCosts();
                }
                // Runs on every pass, so the slot-1 observer follows the costs LiveData of
                // whichever item is current. Example: a new item sets 0x1, this call moves the
                // observer, and later updates to that list arrive as 0x2.
                updateLiveDataRegistration(1, itemCosts);


                if (itemCosts != null) {
                    // read Item.costs.value
                    itemtest123Value = itemCosts.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Item (0x1), costs (0x2) and full invalidation (0x4) all rebind the container; a null
            // item or null costs LiveData passes null.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.test123, itemtest123Value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.costs
        flag 2 (0x4L): null
    flag mapping end*/
}
