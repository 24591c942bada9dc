/*
 * Binds a violation list row to a ViolationsViewItem. setItem observes the item as local field 1,
 * and executeBindings observes its violation type, time, image resource and fence name LiveData as
 * fields 0, 2, 3 and 4. Each observed change ORs its bit into mDirtyFlags and schedules a rebind.
 * executeBindings takes and clears the bits, re-reads every property whose own bit, the item bit
 * 0x2 or the full-invalidation bit 0x20 is set, and writes the matching view. Root-layout clicks
 * reach the item's onClickItem through onClickCallback.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;

/**
 * Implementing the callback listener lets root-layout clicks from onClickCallback arrive in
 * _internalCallbackOnClick.
 */
public class ItemGeofencingViolationBindingImpl extends ItemGeofencingViolationBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts or id-only views, so all five views are found through their
     * binding tags.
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
    /**
     * Unlike the fence row, the item here holds bit 0x2 and the violation type holds 0x1. The
     * field is accessed only under synchronized(this), and -1 marks every bit until invalidateAll
     * sets 0x20.
     */
    private long mDirtyFlags = -1;

    public ItemGeofencingViolationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tagged views into a five-entry array indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGeofencingViolationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: index 1 is the image, 4 the fence name, 3 the
        // state text, 2 the time, and 0 the root layout kept here.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each binding tag now that mapping has used it.
        this.ivViolationState.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFenceName.setTag(null);
        this.tvViolationState.setTag(null);
        this.tvViolationTime.setTag(null);
        // Stores this binding on the root view so a later bind reuses it.
        setRootTag(root);
        // listeners
        onClickCallback = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which fills every view and attaches the root listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this single bit rewrites all
                // four views and the root listener.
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
        // Accepts only BR.item; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem Item) {
        // Registers the item as field 1, since field 0 already belongs to the violation-type
        // LiveData.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 appears in all four read masks (0x23, 0x26, 0x2a, 0x32), so a new item re-reads
            // everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the registration id, not by bit order: field 1 is the item and sets 0x2, while
        // fields 0, 2, 3 and 4 set 0x1, 0x4, 0x8 and 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViolationType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem) object, fieldId);
            case 2 :
                return onChangeItemTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViolationTypeImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemFenceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViolationType(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViolationType, int fieldId) {
        // Only whole-object changes (BR._all) mark dirty here and in the handlers below; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViolationTypeImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViolationTypeImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFenceName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemFenceName, int fieldId) {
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
        // Taking and clearing the bits in one locked step keeps changes that arrive mid-pass for a
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViolationTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTime = null;
        java.lang.String itemTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViolationTypeImageRes = null;
        int itemViolationTypeImageResSafeUnboxItemViolationTypeImageResGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemFenceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViolationType = null;
        java.lang.String itemFenceNameGetValue = null;
        java.lang.Integer itemViolationTypeImageResGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem item_1 = null;

        item_1 = mItem;
        // 0x3f covers bits 0 through 5, meaning any change or a full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, 0x23 = 0x20 | 0x2 | 0x1: violation type, item or full invalidation.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (item_1 != null) {
                        // read item.violationType
                        itemViolationType = item_1.getViolationType();
                    }
                    // Re-registered on every pass so a replaced item's LiveData is observed
                    // instead of the old one; a null item registers null.
                    updateLiveDataRegistration(0, itemViolationType);


                    if (itemViolationType != null) {
                        // read item.violationType.getValue()
                        itemViolationTypeGetValue = itemViolationType.getValue();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                    if (item_1 != null) {
                        // read item.time
                        itemTime = item_1.getTime();
                    }
                    updateLiveDataRegistration(2, itemTime);


                    if (itemTime != null) {
                        // read item.time.getValue()
                        itemTimeGetValue = itemTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (item_1 != null) {
                        // read item.violationTypeImageRes
                        itemViolationTypeImageRes = item_1.getViolationTypeImageRes();
                    }
                    updateLiveDataRegistration(3, itemViolationTypeImageRes);


                    // A missing value stays null here and is unboxed to 0 below.
                    if (itemViolationTypeImageRes != null) {
                        // read item.violationTypeImageRes.getValue()
                        itemViolationTypeImageResGetValue = itemViolationTypeImageRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.violationTypeImageRes.getValue())
                    itemViolationTypeImageResSafeUnboxItemViolationTypeImageResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemViolationTypeImageResGetValue);
            }
            // Fence name uses 0x32 = 0x20 | 0x10 | 0x2; a null value reaches setText as null.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (item_1 != null) {
                        // read item.fenceName
                        itemFenceName = item_1.getFenceName();
                    }
                    updateLiveDataRegistration(4, itemFenceName);


                    if (itemFenceName != null) {
                        // read item.fenceName.getValue()
                        itemFenceNameGetValue = itemFenceName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
            // View writes reuse the read masks, so a time change (0x4) rewrites only
            // tvViolationTime.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivViolationState, itemViolationTypeImageResSafeUnboxItemViolationTypeImageResGetValue);
        }
        // The root callback is fixed, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFenceName, itemFenceNameGetValue);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViolationState, itemViolationTypeGetValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViolationTime, itemTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem item = mItem;

        // sourceId is not consulted because the root layout is the only source. A click with no
        // item set is ignored.
        boolean baseTmpCheckItemNull = false;

        baseTmpCheckItemNull = (item) != (null);
        if (baseTmpCheckItemNull) {
            // inline item.onClickItem()
            item.onClickItem();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.violationType
        flag 1 (0x2L): item
        flag 2 (0x4L): item.time
        flag 3 (0x8L): item.violationTypeImageRes
        flag 4 (0x10L): item.fenceName
        flag 5 (0x20L): null
    flag mapping end*/
}
