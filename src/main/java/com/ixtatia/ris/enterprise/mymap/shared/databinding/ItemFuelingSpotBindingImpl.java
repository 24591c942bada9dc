/*
 * Binds a FuelingStationItem to the fueling-spot row using three dirty bits. Bit 0x1 marks a new
 * item or a whole-object change, 0x2 a change in its distance LiveData, and 0x4 a full pass.
 * executeBindings re-reads name, icon and address only for 0x1 or 0x4, reads distance on any bit,
 * and a click on the root layout calls item.onClicked() when an item is set.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemFuelingSpotBindingImpl extends ItemFuelingSpotBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views with no binding expression are found by id and go into slots 5 and 6.
        // Slots 0 to 4 are the bound views.
        sViewsWithIds.put(R.id.distance_marker_icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemFuelingSpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFuelingSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable sources: the item under local id 0 and its distance LiveData under id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingSpotDistance.setTag(null);
        this.parkingSpotsAddress.setTag(null);
        this.parkingSpotsIcon.setTag(null);
        this.parkingSpotsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x5 and 0x7, so a full pass writes all four bound
                // views and installs the listener.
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
            setItem((com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem Item) {
        // Local id 0 routes the item's change callbacks to onChangeItem and drops the listener on
        // any previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 hits masks 0x5 and 0x7, so a new item refreshes title, address, icon and
            // distance together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the registrations in setItem and executeBindings. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem) object, fieldId);
            case 1 :
                return onChangeItemDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem Item, int fieldId) {
        // Only a BR._all notification redraws. Other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistance, int fieldId) {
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
        java.lang.String itemDistanceGetValue = null;
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        android.graphics.drawable.Drawable itemGetIcon = null;
        com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem item = mItem;

        // Example: when only the distance changed, the flags are 0x2. Since 0x2 & 0x5 is 0, name,
        // icon and address are not re-read, while 0x2 & 0x7 refreshes the distance text alone.
        if ((dirtyFlags & 0x7L) != 0) {



            // With a null item these three stay null, and the title, address and icon views are
            // given null below.
            if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
                    // read item.name()
                    itemName = item.name();
                    // read item.getIcon()
                    itemGetIcon = item.getIcon();
                    // read item.address()
                    itemAddress = item.address();
            }
            androidx.lifecycle.MutableLiveData<java.lang.String> itemDistance = null;
            // This check repeats the outer one, so distance is read on any of the three bits.
            if ((dirtyFlags & 0x7L) != 0) {

                        if (item != null) {
                            // read item.distance
                            itemDistance = item.getDistance();
                        }
                        // Passing null removes the registration under id 1, so a replaced item's
                        // distance LiveData no longer drives this row.
                        updateLiveDataRegistration(1, itemDistance);


                        if (itemDistance != null) {
                            // read item.distance.getValue()
                            itemDistanceGetValue = itemDistance.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass sets the listener, since mCallback7 is fixed at construction.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotDistance, itemDistanceGetValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotsAddress, itemAddress);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.parkingSpotsIcon, itemGetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotsTitle, itemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem item = mItem;


        // There is a single callback, so sourceId is not checked. With no item set, a click does
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.distance
        flag 2 (0x4L): null
    flag mapping end*/
}
