/*
 * Keeps the radio group in step with a ChargingSpeedItem and reports user selections back to it.
 * setItem and the observable callbacks in onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the lock and applies the matching
 * view updates. Bit 0x1 means the item was replaced, 0x2 means its preSelectedId changed, and 0x4
 * means a full invalidation. The full invalidation also installs the check-change listener that
 * routes selections to item.onSelectSpeed.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemFilterChargingSpeedBindingImpl extends ItemFilterChargingSpeedBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 (root) and 1 (radio group) are
        // missing because they are found through tags in the layout, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.filter_charging_speed_all, 4);
        sViewsWithIds.put(R.id.filter_charging_speed_low, 5);
        sViewsWithIds.put(R.id.filter_charging_speed_middle, 6);
        sViewsWithIds.put(R.id.filter_charging_speed_high, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback16;
    // dirty flags, all set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFilterChargingSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indexes 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFilterChargingSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which watches the item for property changes.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[5]
            , (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroupCharacter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first pass with 0x4, so both the checked button and the listener are set
        // up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 alone still passes the 0x7 test in
                // executeBindings, so nothing pending is lost.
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
        // Only the item variable is known; any other id returns false and leaves state untouched.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem Item) {
        // Moves observation in slot 0 from the previous item to this one, so property changes on a
        // replaced item no longer mark the binding dirty.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem Item, int fieldId) {
        // A whole-item change and a preSelectedId change both lead to a rebind; any other field id
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == BR.preSelectedId) {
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
            // Copying and clearing under the lock means changes that arrive mid-pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the item is null, so the group is then asked to check id 0.
        int itemPreSelectedId = 0;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem Item = mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x7 is nonzero, so preSelectedId is
        // read again; after a preSelectedId change alone the flags are 0x2, which passes too.
        if ((dirtyFlags & 0x7l) != 0) {



                if (Item != null) {
                    // read item.preSelectedId
                    itemPreSelectedId = Item.getPreSelectedId();
                }
        }
        if ((dirtyFlags & 0x7l) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupCharacter, itemPreSelectedId);
        }
        // Set only on full invalidation; the callback reads mItem at event time, so a new item
        // does not require re-attaching it. No inverse listener is given, so the checked id is not
        // written back through two-way binding.
        if ((dirtyFlags & 0x4l) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupCharacter, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback16, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem Item = mItem;
        // item != null
        boolean ItemJavaLangObjectNull = false;



        // Checks made while no item is bound are dropped. On later passes the listener is already
        // attached, so a check moved by setCheckedButton also reaches onSelectSpeed.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {


            Item.onSelectSpeed(callbackArg_1);
        }
    }
}
