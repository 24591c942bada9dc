/*
 * Two-way binds an integer rating between a CustomerRatingItem and a StarRatingView.
 * executeBindings reads Item.rating from its LiveData and pushes it to the view through
 * LayoutBindings.bindRating. The inverse listener, attached through bindRatingChanged, reads the
 * view back with bindRatingInverseBindingAdapter and writes that number into the same LiveData.
 * The item is observed in slot 0 and the rating in slot 1, and a report from either sets a dirty
 * bit that leads to another executeBindings pass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem;

public class ItemChargingPointRatingBindingImpl extends ItemChargingPointRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_divider_top, 2);
        sViewsWithIds.put(R.id.tv_charging_star_title, 3);
        // These three ids fill indices 2 to 4 of the five-slot bindings array; index 1 is the star
        // rating view and index 0 the root.
        sViewsWithIds.put(R.id.divider_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chargingStarRatingbindRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the star view reports a change. If the item or its rating LiveData is null,
        // the value read from the view is dropped; otherwise setValue stores it in the LiveData
        // that slot 1 observes.
        @Override
        public void onChange() {
            // Inverse of Item.rating.getValue(): Item.rating.setValue(LayoutBindings.bindRatingInverseBindingAdapter(chargingStarRating))
            int callbackArg_0 = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(chargingStarRating);
            // localize variables for thread safety
            com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem Item = mItem;
            // Item != null, then Item.rating != null
            boolean ItemRatingJavaLangObjectNull = false;
            // Item.rating
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ItemRating = null;



            // The flag is reused: first it holds Item != null, then getRating() != null, and
            // setValue runs only when both hold.
            ItemRatingJavaLangObjectNull = (Item != null);
            if (ItemRatingJavaLangObjectNull) {




                ItemRating = Item.getRating();

                ItemRatingJavaLangObjectNull = (ItemRating != null);
                if (ItemRatingJavaLangObjectNull) {



                    ItemRating.setValue(callbackArg_0);
                }
            }
        }
    };

    public ItemChargingPointRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, item and rating; bindings[0], the ConstraintLayout root, is kept
        // separately in mboundView0.
        super(bindingComponent, root, 2
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.chargingStarRating.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass both binds the rating and attaches the inverse listener.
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
            setItem((CustomerRatingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CustomerRatingItem Item) {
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
                return onChangeItem((CustomerRatingItem) object, fieldId);
            case 1 :
                return onChangeItemRating((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CustomerRatingItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRating(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ItemRating, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving during this pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Integer itemRatingGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem Item = mItem;
        // Stays 0 when the item, its rating LiveData or the rating value is null, because
        // safeUnbox turns a null Integer into 0; for example, a null item binds rating 0.
        int androidxDatabindingViewDataBindingSafeUnboxItemRatingGetValue = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> itemRating = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read Item.rating
                    itemRating = Item.getRating();
                }
                // Runs on every rebind, so replacing the item moves the slot-1 observer to the new
                // item's rating LiveData.
                updateLiveDataRegistration(1, itemRating);


                if (itemRating != null) {
                    // read Item.rating.getValue()
                    itemRatingGetValue = itemRating.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.rating.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemRatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemRatingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.chargingStarRating, androidxDatabindingViewDataBindingSafeUnboxItemRatingGetValue);
        }
        // The listener is attached only on full invalidation (0x4), so a new item (0x1) or a new
        // rating (0x2) keeps the listener already on the view.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.chargingStarRating, (androidx.databinding.InverseBindingListener)chargingStarRatingbindRatingAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.rating
        flag 2 (0x4L): null
    flag mapping end*/
}
