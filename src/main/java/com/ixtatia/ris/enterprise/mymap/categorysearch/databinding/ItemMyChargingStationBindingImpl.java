/*
 * Shows one saved charging station from a MyChargingStationItem. The item and four LiveData fields
 * it exposes (charging speed, address, name, distance) each own a local field slot and a dirty
 * bit. A change to any of them schedules executeBindings, which re-reads and re-observes only the
 * affected fields and writes them into the matching views. A tap on the edit image calls the
 * item's onClick. As the data binding library requires, LiveData changes reach the binding only
 * while it has a lifecycle owner.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemMyChargingStationBindingImpl extends ItemMyChargingStationBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the distance icon has no binding expression, so it is located by id into slot 6.
        sViewsWithIds.put(R.id.distance_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public ItemMyChargingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array puts the root at index 0 and each bound view at the index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0 chargingSpeed, 1 item, 2 address, 3 name and 4 distance,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the bound views; the distance icon is not among them.
        this.address.setTag(null);
        this.distance.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stationIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Sets 0x20, a bit that every mask in executeBindings contains, so the first pass fills
        // every view and attaches the edit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item) {
        // Slot 1 observes the item itself; passing a different item drops the listener on the
        // previous one.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is in each field mask (0x23, 0x26, 0x2a, 0x32), so a new item re-reads all four
            // LiveData fields and re-registers them against that item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0, 2, 3 and 4 are filled by updateLiveDataRegistration in executeBindings,
                // not by setItem.
                return onChangeItemChargingSpeed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem) object, fieldId);
            case 2 :
                return onChangeItemAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemName((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemDistance((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChargingSpeed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemChargingSpeed, int fieldId) {
        // LiveData reports its changes with BR._all, so each handler marks only its own bit for
        // that id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item, int fieldId) {
        // An item-level change marks 0x2, which redoes every field just as a new item would.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during this pass carry over
            // to the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ItemChargingSpeedValue3 = null;
        java.lang.String itemDistanceValue = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item = mItem;
        java.lang.String itemAddressValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemDistance = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemChargingSpeed = null;
        java.lang.String itemNameValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemName = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemAddress = null;

        // 0x3f covers all six bits; each inner block runs when its own field, the item or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: the address LiveData emits, onChangeItemAddress sets 0x4, and only the 0x26
            // block runs. Only the address text is rewritten, and the charging speed (0x23), name
            // (0x2a) and distance (0x32) blocks are skipped.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (Item != null) {
                        // read item.chargingSpeed
                        ItemChargingSpeed = Item.getChargingSpeed();
                    }
                    // Registering on every pass follows the item's current LiveData object; with a
                    // null item the argument is null and slot 0 stops observing.
                    updateLiveDataRegistration(0, ItemChargingSpeed);


                // ItemChargingSpeedValue3 stays null when the item or its LiveData is null, and
                // that null is what setChargingSpeed receives.
                if (ItemChargingSpeed != null) {
                    // read item.chargingSpeed.getValue()
                    ItemChargingSpeedValue3 = ItemChargingSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (Item != null) {
                        // read item.address
                        ItemAddress = Item.getAddress();
                    }
                    updateLiveDataRegistration(2, ItemAddress);


                if (ItemAddress != null) {
                    // read item.address.getValue()
                    itemAddressValue = ItemAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Item != null) {
                        // read item.name
                        ItemName = Item.getName();
                    }
                    updateLiveDataRegistration(3, ItemName);


                if (ItemName != null) {
                    // read item.name.getValue()
                    itemNameValue = ItemName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Item != null) {
                        // read item.distance
                        ItemDistance = Item.getDistance();
                    }
                    updateLiveDataRegistration(4, ItemDistance);


                if (ItemDistance != null) {
                    // read item.distance.getValue()
                    itemDistanceValue = ItemDistance.getValue();
                }
            }
        }
        // Each setter runs under the same mask that computed its value, so no view is written with
        // a value left at its default by a skipped block.
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.address, itemAddressValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.distance, itemDistanceValue);
        }
        // The listener is attached only on a full rebind; the handler reads mItem at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.edit.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.setChargingSpeed(this.stationIcon, ItemChargingSpeedValue3);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.title, itemNameValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item = mItem;
        // item != null
        boolean JavaLangObjectNull = false;



        // A tap that arrives before setItem, or after the item is cleared, does nothing.
        JavaLangObjectNull = (Item) != (null);
        if(JavaLangObjectNull) {

            Item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.chargingSpeed
        flag 1 (0x2L): item
        flag 2 (0x4L): item.address
        flag 3 (0x8L): item.name
        flag 4 (0x10L): item.distance
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
