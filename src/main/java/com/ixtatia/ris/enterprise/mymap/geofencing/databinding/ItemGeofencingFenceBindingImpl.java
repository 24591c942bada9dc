/*
 * Binds one geofence list row to a GeofenceViewItem. setItem observes the item itself, and
 * executeBindings observes its six LiveData properties; each reported change ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under the
 * object lock. It re-reads only the properties whose own bit, the item bit 0x1 or the
 * full-invalidation bit 0x80 is set, and writes them into the name, time and state texts, the
 * state image, the switch's checked state and the visibility of the switch and spinner.
 * Root-layout clicks reach the item's onClickItem through onClickCallback, and switch clicks reach
 * its onSwitchChanged through an OnClickListenerImpl that holds the item.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;

/**
 * Implementing the callback listener lets onClickCallback route root-layout clicks into
 * _internalCallbackOnClick below.
 */
public class ItemGeofencingFenceBindingImpl extends ItemGeofencingFenceBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the row has no included layouts and no views found only by id, so
     * mapBindings locates all seven views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;
    @Nullable
    private com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBindingImpl.OnClickListenerImpl mItemOnSwitchChangedAndroidViewViewOnClickListener;
    /**
     * Bits follow the flag mapping at the end of the class and are read and written only inside
     * synchronized(this). The start value -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x80.
     */
    private long mDirtyFlags = -1;

    /**
     * Collects the seven tagged views of the inflated tree into an array indexed by tag number and
     * hands that array to the private constructor.
     */
    public ItemGeofencingFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGeofencingFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: index 6 is the spinner, 1 the state image, 5
        // the switch, 2 to 4 the name, state and time texts, and 0 the root layout kept in this
        // class.
        super(bindingComponent, root, 7
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's binding tag now that mapBindings has already used it to find the
        // view.
        this.geofenceLoadingSpinner.setTag(null);
        this.ivGeofenceState.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchGeofence.setTag(null);
        this.tvGeofenceName.setTag(null);
        this.tvGeofenceState.setTag(null);
        this.tvGeofenceTime.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it and does
        // not map the tree again.
        setRootTag(root);
        // listeners
        onClickCallback = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 1);
        // The callback built just above reports source id 1 for root clicks. invalidateAll
        // schedules the first pass, which fills every view and attaches both click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80. Every mask tested in executeBindings contains 0x80, so this single bit
     * re-reads all properties and rewrites all views, and it is the only way the root click
     * listener gets attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit counts as pending; there are no child bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.item id is accepted, and its value is cast to GeofenceViewItem. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem Item) {
        // Registers the new item as observed local field 0 before storing it, so the item's own
        // change notifications reach onChangeItem. A null item is allowed, and the next pass then
        // clears every bound value.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new item re-reads all six properties.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its item variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the item registered in setItem. Ids 1 to 6 are the LiveData properties
        // registered in executeBindings, in the same order as the bits 0x2 to 0x40. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem) object, fieldId);
            case 1 :
                return onChangeItemViolationTypeImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemIsActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemViolationType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemActiveTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty. Any other field id returns
        // false and leaves the flags alone. The six LiveData handlers below follow the same rule,
        // each setting its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViolationTypeImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViolationTypeImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViolationType(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViolationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActiveTimes(androidx.lifecycle.MutableLiveData<java.lang.String> ItemActiveTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0, and these are the values the views receive when the
        // item or a property is missing.
        int itemViolationTypeImageResSafeUnboxItemViolationTypeImageResGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViolationTypeImageRes = null;
        java.lang.Integer itemViolationTypeImageResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsActive = null;
        java.lang.Boolean itemIsActiveGetValue_1 = null;
        boolean itemIsActiveGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViolationType = null;
        java.lang.String itemViolationTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemName = null;
        java.lang.String itemNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemActiveTimes = null;
        java.lang.String itemActiveTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsLoading = null;
        java.lang.Boolean itemIsLoadingGetValue_1 = null;
        boolean itemIsLoadingGetValue = false;
        int itemIsLoadingViewINVISIBLEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBindingImpl.OnClickListenerImpl itemOnSwitchChangedAndroidViewViewOnClickListener = null;
        com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem item_1 = null;

        item_1 = mItem;
        // 0xff covers bits 0 through 7, meaning any source change or a full invalidation.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block tests its own bit together with the item bit and 0x80. Here 0x83 = 0x80 |
            // 0x2 | 0x1.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (item_1 != null) {
                        // read item.violationTypeImageRes
                        itemViolationTypeImageRes = item_1.getViolationTypeImageRes();
                    }
                    // Re-registers field 1 on every pass, so a new item's LiveData replaces the
                    // old observer. With a null item, null is registered and nothing is observed.
                    updateLiveDataRegistration(1, itemViolationTypeImageRes);


                    // A null LiveData or a null value leaves the Integer null, and safeUnbox below
                    // turns that into 0.
                    if (itemViolationTypeImageRes != null) {
                        // read item.violationTypeImageRes.getValue()
                        itemViolationTypeImageResGetValue = itemViolationTypeImageRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.violationTypeImageRes.getValue())
                    itemViolationTypeImageResSafeUnboxItemViolationTypeImageResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemViolationTypeImageResGetValue);
            }
            // Example mask 0x85 = 0x80 | 0x4 | 0x1. A missing isActive value unboxes to false, so
            // the switch is set unchecked.
            if ((dirtyFlags & 0x85L) != 0) {
                    if (item_1 != null) {
                        // read item.isActive
                        itemIsActive = item_1.isActive();
                    }
                    updateLiveDataRegistration(2, itemIsActive);


                    if (itemIsActive != null) {
                        // read item.isActive.getValue()
                        itemIsActiveGetValue_1 = itemIsActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isActive.getValue())
                    itemIsActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsActiveGetValue_1);
            }
            // Strings are not unboxed, so a null violation type, name or time reaches setText as
            // null.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (item_1 != null) {
                        // read item.violationType
                        itemViolationType = item_1.getViolationType();
                    }
                    updateLiveDataRegistration(3, itemViolationType);


                    if (itemViolationType != null) {
                        // read item.violationType.getValue()
                        itemViolationTypeGetValue = itemViolationType.getValue();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (item_1 != null) {
                        // read item.name
                        itemName = item_1.getName();
                    }
                    updateLiveDataRegistration(4, itemName);


                    if (itemName != null) {
                        // read item.name.getValue()
                        itemNameGetValue = itemName.getValue();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (item_1 != null) {
                        // read item.activeTimes
                        itemActiveTimes = item_1.getActiveTimes();
                    }
                    updateLiveDataRegistration(5, itemActiveTimes);


                    if (itemActiveTimes != null) {
                        // read item.activeTimes.getValue()
                        itemActiveTimesGetValue = itemActiveTimes.getValue();
                    }
            }
            // Loading drives two views. While it is true the switch becomes INVISIBLE, which keeps
            // its layout space, and the spinner's visibility comes from
            // convertBooleanToVisibility. While it is false or unknown, the switch is VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (item_1 != null) {
                        // read item.isLoading
                        itemIsLoading = item_1.isLoading();
                    }
                    updateLiveDataRegistration(6, itemIsLoading);


                    if (itemIsLoading != null) {
                        // read item.isLoading.getValue()
                        itemIsLoadingGetValue_1 = itemIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isLoading.getValue())
                    itemIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLoadingGetValue_1);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(itemIsLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isLoading.getValue()) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
                    itemIsLoadingViewINVISIBLEViewVISIBLE = ((itemIsLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The switch listener depends only on the item, so it is rebuilt only when the item
            // changes or on full invalidation. With a null item the local stays null, and the
            // switch loses its listener below.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (item_1 != null) {
                        // read item::onSwitchChanged
                        if (mItemOnSwitchChangedAndroidViewViewOnClickListener == null) {
                            mItemOnSwitchChangedAndroidViewViewOnClickListener = new com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBindingImpl.OnClickListenerImpl();
                        }
                        itemOnSwitchChangedAndroidViewViewOnClickListener = mItemOnSwitchChangedAndroidViewViewOnClickListener.setValue(item_1);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x85L) != 0) {
            // Each view write repeats the mask of the read that feeds it. For example, a name
            // change (0x10) touches only tvGeofenceName.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchGeofence, itemIsActiveGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.geofenceLoadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsLoadingGetValue));
            this.switchGeofence.setVisibility(itemIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGeofenceName, itemNameGetValue);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivGeofenceState, itemViolationTypeImageResSafeUnboxItemViolationTypeImageResGetValue);
        }
        // The root callback never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.switchGeofence.setOnClickListener(itemOnSwitchChangedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGeofenceTime, itemActiveTimesGetValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGeofenceState, itemViolationTypeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem item = mItem;

        // sourceId is not consulted because the root layout is the only callback source. A click
        // while no item is set does nothing.
        boolean baseTmpCheckItemNull = false;

        baseTmpCheckItemNull = (item) != (null);
        if (baseTmpCheckItemNull) {
            // inline item.onClickItem()
            item.onClickItem();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that switch clicks are forwarded to; setValue replaces it on each rebind.
         */
        private com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem value;
        public OnClickListenerImpl setValue(com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem value) {
            this.value = value;
            // Returning null for a null value lets a caller attach no listener at all instead of
            // one with nothing to call.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
             // Forwards the clicked switch view to the held item.
             value.onSwitchChanged(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.violationTypeImageRes
        flag 2 (0x4L): item.isActive
        flag 3 (0x8L): item.violationType
        flag 4 (0x10L): item.name
        flag 5 (0x20L): item.activeTimes
        flag 6 (0x40L): item.isLoading
        flag 7 (0x80L): null
        flag 8 (0x100L): !safeUnbox(item.isLoading.getValue())
        flag 9 (0x200L): safeUnbox(item.isLoading.getValue())
    flag mapping end*/
}
