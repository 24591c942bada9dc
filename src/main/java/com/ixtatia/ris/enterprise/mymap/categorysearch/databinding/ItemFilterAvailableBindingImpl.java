/*
 * Binds the onlyAvailableStations LiveData of an AvailableItem to the checked state of
 * switchActivation, in both directions. A new item sets bit 0x1, a LiveData change 0x2 and a full
 * refresh 0x4; each sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, re-reads the value, moves the observer to whatever LiveData the item now
 * returns, and sets the switch. Toggling the switch runs an InverseBindingListener that writes the
 * checked state back into the LiveData, and that listener is installed only on a full refresh.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemFilterAvailableBindingImpl extends ItemFilterAvailableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the label's id to slot 2, where the private constructor reads it.
        sViewsWithIds.put(R.id.charging_station_availability_filter, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener switchActivationandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the switch's checked state into item.getOnlyAvailableStations(); with a null item
        // or null LiveData the toggle is not stored.
        @Override
        public void onChange() {
            // Inverse of item.onlyAvailableStations.getValue()
            //         is item.onlyAvailableStations.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = switchActivation.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem item = mItem;
            // item.onlyAvailableStations
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemOnlyAvailableStations = null;
            // item.onlyAvailableStations != null
            boolean itemOnlyAvailableStationsJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemOnlyAvailableStations = item.getOnlyAvailableStations();

                itemOnlyAvailableStationsJavaLangObjectNull = (itemOnlyAvailableStations) != (null);
                if (itemOnlyAvailableStationsJavaLangObjectNull) {

                    itemOnlyAvailableStations.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemFilterAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: 0 for the root layout, 1 for the switch and 2 for the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots are used: 0 for the item and 1 for its LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchActivation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone is enough, because both masks in executeBindings
                // include 0x4.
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
        // Only BR.item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem Item) {
        // Moves the slot-0 observer from the previous item to this one before storing it and
        // marking 0x1.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem) object, fieldId);
            case 1 :
                return onChangeItemOnlyAvailableStations((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnlyAvailableStations(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemOnlyAvailableStations, int fieldId) {
        // Only a BR._all notification sets bit 0x2; any other field id returns false.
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem item = mItem;
        // item.onlyAvailableStations
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemOnlyAvailableStations = null;
        // item.onlyAvailableStations.getValue()
        boolean itemOnlyAvailableStationsGetValue = false;

        // Any of the three bits forces a re-read: a new item may return a different LiveData, a
        // LiveData change brings a new value, and 0x4 is the first bind. With no item the
        // registration is cleared and the value unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read item.onlyAvailableStations
                itemOnlyAvailableStations = item.getOnlyAvailableStations();
            }
            updateLiveDataRegistration(1, itemOnlyAvailableStations);
            // read item.onlyAvailableStations.getValue()
            itemOnlyAvailableStationsGetValue = ViewDataBinding.safeUnbox(itemOnlyAvailableStations != null ? itemOnlyAvailableStations.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null item gives false here, so the switch is set unchecked; the adapter
            // skips the call when the switch already matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchActivation, itemOnlyAvailableStationsGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full refresh, since the listener reads mItem when it fires and
            // keeps working after setItem.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchActivation, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchActivationandroidCheckedAttrChanged);
        }
    }
}
