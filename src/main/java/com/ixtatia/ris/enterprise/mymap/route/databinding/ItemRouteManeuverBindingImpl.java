/*
 * Keeps a maneuver row's views in step with a ManeuverItem. setItem stores the item and marks it
 * dirty, and executeBindings registers each LiveData the item exposes under its own local field
 * id, so a later change in any of them sets one bit in mDirtyFlags. A rebind request then runs
 * executeBindings, which takes and clears the bits under the object lock and refreshes only the
 * views whose mask overlaps them. Bit 0x40 means everything is stale; invalidateAll sets it and
 * the constructor calls invalidateAll, so the first pass fills every view.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemRouteManeuverBindingImpl extends ItemRouteManeuverBinding {

    /**
     * Both are null, so mapBindings collects only the tagged views and finds no included layouts.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the five tagged views of the root into bindings[0] to bindings[4] and hands them to
     * the private constructor.
     */
    public ItemRouteManeuverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observed local fields, matching ids 0 to 5 in
     * onFieldChange. bindings[1] to bindings[4] become the icon, the address description, the name
     * and the bottom dot view, and bindings[0] is the root layout.
     */
    private ItemRouteManeuverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Tags are cleared once the views are captured. The root is then tagged and a full first
        // bind is queued.
        this.imgNavigationIcon.setTag(null);
        this.maneuverAddressDescription.setTag(null);
        this.maneuverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDotBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x40 on its own already matches every mask in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value the field starts with.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAddTitleBottomPadding((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem) object, fieldId);
            case 2 :
                return onChangeItemNavigationIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemIsLastItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemManeuver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers below, this reacts only to BR._all, which is what a LiveData
     * registration reports. Any other field id sets nothing and returns false.
     */
    private boolean onChangeItemAddTitleBottomPadding(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemAddTitleBottomPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNavigationIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemNavigationIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsLastItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsLastItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemManeuver(androidx.lifecycle.MutableLiveData<java.lang.String> ItemManeuver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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

        // Every value below starts as null, 0 or false. With a null item the views therefore get
        // null text, icon value 0, the zero padding dimension and false visibility inputs.
        com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemNavigationIcon = null;
        float maneuverNameAndroidDimenMbUnitX4ManeuverNameAndroidDimenCommonDimension0dp = 0;
        boolean itemValueIsNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemAddTitleBottomPadding = null;
        int itemNavigationIconValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemLocationName = null;
        java.lang.String itemLocationNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsLastItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemManeuver = null;
        java.lang.String itemManeuverValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemAddTitleBottomPadding = false;
        boolean itemValueIsLocationNameIsNot = false;

        // 0x7f covers bits 0x1 through 0x40, which is every source plus invalidate-all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is invalidate-all (0x40), item (0x2) and addTitleBottomPadding (0x1). For
            // example, after setItem only 0x2 is set, and 0x2 & 0x43 is non-zero, so the padding
            // LiveData is fetched again.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (item != null) {
                        // read item.addTitleBottomPadding
                        itemAddTitleBottomPadding = item.getAddTitleBottomPadding();
                    }
                    // Re-registering moves the observer to the current item's LiveData, or drops
                    // it when there is no item. A null LiveData or null value unboxes to false.
                    updateLiveDataRegistration(0, itemAddTitleBottomPadding);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.addTitleBottomPadding.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemAddTitleBottomPadding = androidx.databinding.ViewDataBinding.safeUnbox(itemAddTitleBottomPadding != null ? itemAddTitleBottomPadding.getValue() : null);
                // Records the chosen branch in the local flag copy: 0x100 for true and 0x80 for
                // false.
                if((dirtyFlags & 0x43L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemAddTitleBottomPadding) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.addTitleBottomPadding.getValue()) ? R.dimen.mb_unit_x4 : R.dimen.common_dimension_0dp
                    maneuverNameAndroidDimenMbUnitX4ManeuverNameAndroidDimenCommonDimension0dp = androidxDatabindingViewDataBindingSafeUnboxItemAddTitleBottomPadding ? maneuverName.getResources().getDimension(R.dimen.mb_unit_x4) : maneuverName.getResources().getDimension(R.dimen.common_dimension_0dp);
            }
            // 0x46 is invalidate-all, item and navigationIcon (0x4).
            if ((dirtyFlags & 0x46L) != 0) {

                    if (item != null) {
                        // read item.navigationIcon
                        itemNavigationIcon = item.getNavigationIcon();
                    }
                    // A null LiveData or null value unboxes to 0, and that 0 is what
                    // setImageFromRes receives.
                    updateLiveDataRegistration(2, itemNavigationIcon);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.navigationIcon.getValue())
                    itemNavigationIconValue = androidx.databinding.ViewDataBinding.safeUnbox(itemNavigationIcon != null ? itemNavigationIcon.getValue() : null);
            }
            // 0x4a is invalidate-all, item and isLastItem (0x8). The value is negated, so the
            // bottom dot's visibility input is false only when isLastItem holds true; null counts
            // as false and gives true.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (item != null) {
                        // read item.isLastItem
                        itemIsLastItem = item.isLastItem();
                    }
                    updateLiveDataRegistration(3, itemIsLastItem);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isLastItem.getValue())
                    itemValueIsNot = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLastItem != null ? itemIsLastItem.getValue() : null);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(item.isLastItem.getValue())
                    itemValueIsNot = !itemValueIsNot;
            }
            // 0x52 is invalidate-all, item and maneuver (0x10). The text is passed on as is, null
            // included.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.maneuver
                        itemManeuver = item.getManeuver();
                    }
                    updateLiveDataRegistration(4, itemManeuver);


                    // read item.maneuver.getValue()
                    itemManeuverValue = itemManeuver != null ? itemManeuver.getValue() : null;
            }
            // 0x62 is invalidate-all, item and locationName (0x20). The visibility input is true
            // only for a non-empty name; for example, null or "" gives false.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (item != null) {
                        // read item.locationName
                        itemLocationName = item.getLocationName();
                    }
                    updateLiveDataRegistration(5, itemLocationName);


                    // read item.locationName.getValue()
                    itemLocationNameValue = itemLocationName != null ? itemLocationName.getValue() : null;


                    // read android.text.TextUtils.isEmpty(item.locationName.getValue())
                    itemValueIsLocationNameIsNot = android.text.TextUtils.isEmpty(itemLocationNameValue);


                    // read !android.text.TextUtils.isEmpty(item.locationName.getValue())
                    itemValueIsLocationNameIsNot = !itemValueIsLocationNameIsNot;
            }
        }
        // View updates reuse the masks of the reads above, so a view is touched only when one of
        // its sources was marked.
        if ((dirtyFlags & 0x46L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.imgNavigationIcon, itemNavigationIconValue);
        }
        // The description's text and its visibility both follow locationName.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverAddressDescription, itemLocationNameValue);
            this.maneuverAddressDescription.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemValueIsLocationNameIsNot));
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The padding is the mb_unit_x4 dimension when addTitleBottomPadding is true, and
            // common_dimension_0dp otherwise, both read from the name view's resources.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.maneuverName, maneuverNameAndroidDimenMbUnitX4ManeuverNameAndroidDimenCommonDimension0dp);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverName, itemManeuverValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Visibility comes from convertBooleanToVisibility applied to the negated isLastItem
            // value.
            this.viewDotBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemValueIsNot));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.addTitleBottomPadding
        flag 1 (0x2L): item
        flag 2 (0x4L): item.navigationIcon
        flag 3 (0x8L): item.isLastItem
        flag 4 (0x10L): item.maneuver
        flag 5 (0x20L): item.locationName
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(item.addTitleBottomPadding.getValue()) ? R.dimen.mb_unit_x4 : R.dimen.common_dimension_0dp
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(item.addTitleBottomPadding.getValue()) ? R.dimen.mb_unit_x4 : R.dimen.common_dimension_0dp
    flag mapping end*/
}
