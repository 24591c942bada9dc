/*
 * Fills the plug types grid from a PlugTypesItem. The item is observed in slot 0 and its items
 * list in slot 1, and a change in either, or a full refresh, sets a bit in mDirtyFlags.
 * executeBindings clears the bits under the lock. When any bit is set, it hands the current list
 * and the 72dp dimension to GridLayoutBindings.bindItemsToLayout for the grid. Every bit leads to
 * that same single call, so any change redoes the whole grid binding.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem;

public class ItemMyChargingStationsPlugTypesBindingImpl extends ItemMyChargingStationsPlugTypesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyChargingStationsPlugTypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: bindings[0] is the root LinearLayout and bindings[1] the
        // grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsPlugTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots, ids 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.GridLayout) bindings[1]
            );
        this.grid.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, which is inside mask 0x7, so the first pass binds the grid.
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
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem Item) {
        // Slot 0 follows the item object; its items list is registered in slot 1 during
        // executeBindings.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem) object, fieldId);
            case 1 :
                return onChangeItemItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeItemItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem> ItemItems, int fieldId) {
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
            // The flags are copied and reset under the lock, so changes made during the pass set
            // new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem item = mItem;
        MutableLiveArrayList<PlugTypeElementItem> itemItems = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem> itemItemsGetValue = null;
        float gridResourcesGetDimensionR_dimen_common_dimension_72dp = 0f;

        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                }
            // Slot 1 follows the items list of the current item, or nothing when there is no item,
            // so a replaced item stops feeding the grid.
            updateLiveDataRegistration(1, itemItems);

            if (itemItems != null) {
                    // read item.items.getValue()
                    itemItemsGetValue = itemItems.getValue();
                }
                // read @dimen/common_dimension_72dp
                gridResourcesGetDimensionR_dimen_common_dimension_72dp = grid.getResources().getDimension(R.dimen.common_dimension_72dp);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is null when there is no item or no list; the last argument is passed as a
            // null Boolean.
            com.ixtatia.ris.enterprise.mymap.utils.GridLayoutBindings.bindItemsToLayout(this.grid, itemItemsGetValue, gridResourcesGetDimensionR_dimen_common_dimension_72dp, (Boolean) null);
        }
    }
}
