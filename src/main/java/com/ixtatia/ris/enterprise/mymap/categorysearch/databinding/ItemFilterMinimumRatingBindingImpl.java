/*
 * Connects a StarRatingView to the integer minimumRating LiveData of a MinimumRatingItem in both
 * directions. Forward, executeBindings reads the LiveData value and calls
 * LayoutBindings.bindRating. Backward, the rating listener installed through bindRatingChanged
 * reads the view's rating and writes it into that LiveData. Dirty bits are 0x1 for a replaced
 * item, 0x2 for a new LiveData emission and 0x4 for full invalidation. Full invalidation is the
 * only case that attaches the rating listener. The scroll-blocking setup runs only when the item
 * itself changes or on full invalidation.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemFilterMinimumRatingBindingImpl extends ItemFilterMinimumRatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and divider are looked up by id; the root and star view sit in slots 0
        // and 1 via layout tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chargingStationAvailabilityFilterbindRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.minimumRating
            //         is item.minimumRating.setValue(callbackArg_0)
            int callbackArg_0 = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(chargingStationAvailabilityFilter);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.minimumRating
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> itemMinimumRating = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemMinimumRating = item.getMinimumRating();

                boolean itemMinimumRatingJavaLangObjectNull = false;
                itemMinimumRatingJavaLangObjectNull = (itemMinimumRating) != (null);
                if (itemMinimumRatingJavaLangObjectNull) {


                    // Writing the LiveData makes its observer in slot 1 set bit 0x2, so a rebind
                    // pushes the same rating back into the view.
                    itemMinimumRating.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, all set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFilterMinimumRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, star view, title and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterMinimumRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the item, slot 1 watches the item's minimumRating
        // LiveData.
        super(bindingComponent, root, 2
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.chargingStationAvailabilityFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which still satisfies every mask tested in
                // executeBindings.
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
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem Item) {
        // Switches slot 0 to the new item; a null item stops observation in that slot.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem) object, fieldId);
            case 1 :
                // Slot 1 holds a LiveData, so every emission arrives here as a change to it.
                return onChangeItemMinimumRating((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem Item, int fieldId) {
        // Only whole-item changes matter for slot 0; rating changes are tracked through the
        // separate LiveData slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMinimumRating(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ItemMinimumRating, int fieldId) {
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
            mDirtyFlags = 0;
        }
        int itemMinimumRatingGetValue = 0;
        java.lang.Integer boxItemMinimumRatingGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> itemMinimumRating = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem Item = mItem;

        // Re-reads the rating whenever any of the three bits is set.
        if ((dirtyFlags & 0x7l) != 0) {



                if (Item != null) {
                    // read item.minimumRating
                    itemMinimumRating = Item.getMinimumRating();
                }
                // Re-points slot 1 at the current item's LiveData on every such pass, so
                // observation follows item replacement; passing null drops the old observation.
                updateLiveDataRegistration(1, itemMinimumRating);


                if (itemMinimumRating != null) {
                    // read item.minimumRating.getValue()
                    boxItemMinimumRatingGetValue = itemMinimumRating.getValue();
                }


                // read safeUnbox(item.minimumRating.getValue())
                itemMinimumRatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boxItemMinimumRatingGetValue);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.chargingStationAvailabilityFilter, itemMinimumRatingGetValue);
        }
        if ((dirtyFlags & 0x4l) != 0) {

            // Attached once on full invalidation; it reads mItem at change time, so it keeps
            // working after setItem.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.chargingStationAvailabilityFilter, (androidx.databinding.InverseBindingListener) chargingStationAvailabilityFilterbindRatingAttrChanged);
        }
        // Mask 0x5 skips rating-only updates: an emission sets 0x2, and 0x2 & 0x5 is 0, so scroll
        // blocking is not set up again.
        if ((dirtyFlags & 0x5l) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindScrollBlockingForStarView(this.chargingStationAvailabilityFilter, Item);
        }
    }
}
