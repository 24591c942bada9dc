/*
 * Binds a ChargingStationItem to the charging-station row. Setting the item, or a change in one of
 * its five LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed. The item is
 * observed under local id 1 and its chargingSpeed, availablePoiText, distance, isUnknown and
 * addressText under ids 0, 2, 3, 4 and 5. The availability text colour is derived from isUnknown
 * plus item.isStationAvailable(), and a click on the root layout is forwarded to item.onClicked().
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemChargingStationBindingImpl extends ItemChargingStationBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 5 to 7 of the
        // bindings array. Slots 0 to 4 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distance_marker_icon, 5);
        sViewsWithIds.put(R.id.dot_divider, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single listener for the root layout. The id 1 given at creation comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemChargingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 slots. The private
        // constructor then casts those slots into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChargingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable sources: the item plus its five LiveData fields,
        // matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        // The tags on bound views were only needed to locate them, so they are cleared here.
        this.chargingStationAddress.setTag(null);
        this.chargingStationAvailability.setTag(null);
        this.chargingStationDistance.setTag(null);
        this.chargingStationIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass bit 0x40, so the first executeBindings fills every view and installs
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every update mask in
                // executeBindings contains 0x40, so a full pass re-reads every value and
                // re-registers every LiveData.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations can be
        // served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so callers can tell the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem Item) {
        // Local id 1 routes the item's own change callbacks to onChangeItem. Registering a new
        // item drops the listener on the previous one.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings: 0x43, 0x46, 0x4a, 0x52 and 0x62 all
            // contain 0x2. A new item therefore refreshes all four text and icon views and the
            // colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id. An unknown id returns false and
        // leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargingSpeed((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem) object, fieldId);
            case 2 :
                return onChangeItemAvailablePoiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemIsUnknown((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChargingSpeed(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed> ItemChargingSpeed, int fieldId) {
        // Only a BR._all notification marks the bit. Any other field id returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem Item, int fieldId) {
        // Property-specific changes on the item are ignored. Only a whole-object change redraws,
        // through bit 0x2, which covers every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailablePoiText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailablePoiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsUnknown(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsUnknown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddressText, int fieldId) {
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
        // Copies and clears the flags under the lock. Changes arriving while views update set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvailablePoiTextGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed> itemChargingSpeed = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAvailablePoiText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDistance = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsUnknown = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddressText = null;
        java.lang.String itemAddressTextGetValue = null;
        java.lang.Boolean itemIsUnknownGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValue = false;
        java.lang.String itemDistanceGetValue = null;
        // Read once into a local, so every branch below sees the same item even if setItem runs
        // meanwhile.
        com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem item = mItem;
        com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed itemChargingSpeedGetValue = null;

        // 0x7f covers bits 0 to 6. With none of them set, no value is read and the later checks
        // also fail, because bits 0x80 and up are only set inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Charging-speed block, triggered by its own LiveData (0x1), a new item (0x2) or a
            // full pass (0x40). With a null item, itemChargingSpeed stays null, the registration
            // under id 0 is removed and the icon helper receives null.
            if ((dirtyFlags & 0x43L) != 0) {

                        if (item != null) {
                            // read item.chargingSpeed
                            itemChargingSpeed = item.getChargingSpeed();
                        }
                        // Re-registering on each pass moves the observer to the current item's
                        // LiveData, so an old item's LiveData no longer marks this row dirty.
                        updateLiveDataRegistration(0, itemChargingSpeed);


                        if (itemChargingSpeed != null) {
                            // read item.chargingSpeed.getValue()
                            itemChargingSpeedGetValue = itemChargingSpeed.getValue();
                        }
            }
            // Availability text follows the same pattern, with mask 0x46 = 0x40 | 0x4 | 0x2.
            if ((dirtyFlags & 0x46L) != 0) {

                        if (item != null) {
                            // read item.availablePoiText
                            itemAvailablePoiText = item.getAvailablePoiText();
                        }
                        updateLiveDataRegistration(2, itemAvailablePoiText);


                        if (itemAvailablePoiText != null) {
                            // read item.availablePoiText.getValue()
                            itemAvailablePoiTextGetValue = itemAvailablePoiText.getValue();
                        }
            }
            // Distance text uses mask 0x4a = 0x40 | 0x8 | 0x2.
            if ((dirtyFlags & 0x4aL) != 0) {

                        if (item != null) {
                            // read item.distance
                            itemDistance = item.getDistance();
                        }
                        updateLiveDataRegistration(3, itemDistance);


                        if (itemDistance != null) {
                            // read item.distance.getValue()
                            itemDistanceGetValue = itemDistance.getValue();
                        }
            }
            // Mask 0x52 = 0x40 | 0x10 | 0x2. safeUnbox turns a null Boolean into false, so a
            // missing item or value counts as known and falls through to the availability check.
            if ((dirtyFlags & 0x52L) != 0) {

                        if (item != null) {
                            // read item.isUnknown
                            itemIsUnknown = item.isUnknown();
                        }
                        updateLiveDataRegistration(4, itemIsUnknown);


                        if (itemIsUnknown != null) {
                            // read item.isUnknown.getValue()
                            itemIsUnknownGetValue = itemIsUnknown.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.isUnknown.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsUnknownGetValue);
                // The inner check repeats the outer one. Bit 0x100 (unknown) or 0x80 (known) is
                // set on the local copy only and steers the colour choice below.
                if((dirtyFlags & 0x52L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Address text uses mask 0x62 = 0x40 | 0x20 | 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (item != null) {
                            // read item.addressText
                            itemAddressText = item.getAddressText();
                        }
                        updateLiveDataRegistration(5, itemAddressText);


                        if (itemAddressText != null) {
                            // read item.addressText.getValue()
                            itemAddressTextGetValue = itemAddressText.getValue();
                        }
            }
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableJavaLangObjectNull = false;

        // Runs only when isUnknown was re-read and came out false. isStationAvailable() is a plain
        // call that is not observed, so a change in it alone does not recolour the row until the
        // item, isUnknown or a full pass sets flags again.
        if ((dirtyFlags & 0x80L) != 0) {

                    if (item != null) {
                        // read item.isStationAvailable()
                        androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableJavaLangObjectNull = item.isStationAvailable();
                    }
            if((dirtyFlags & 0x80L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableAndroidColorGreenItemIsStationAvailableAndroidColorRedAndroidColorGray = 0;

        if ((dirtyFlags & 0x80L) != 0) {

            // Picks the available or unavailable colour from the boolean just read. With a null
            // item the boolean stays false, so the unavailable colour is used.
            androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableAndroidColorGreenItemIsStationAvailableAndroidColorRedAndroidColorGray = androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableJavaLangObjectNull ? getColorFromResource(chargingStationAvailability, R.color.charging_station_available) : getColorFromResource(chargingStationAvailability, R.color.charging_station_unavailable);
        }

        if ((dirtyFlags & 0x52L) != 0) {

                // The unknown state takes precedence. When isUnknown is true, 0x100 is set instead
                // of 0x80, the block above is skipped, and the value goes straight from 0 to the
                // charging_station_unknown colour.
                if (androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValue) {

                        androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableAndroidColorGreenItemIsStationAvailableAndroidColorRedAndroidColorGray = getColorFromResource(chargingStationAvailability, R.color.charging_station_unknown);
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationAddress, itemAddressTextGetValue);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationAvailability, itemAvailablePoiTextGetValue);
        }
        // Written under the same 0x52 mask that set either 0x80 or 0x100, so the colour written is
        // always one of the three colour resources.
        if ((dirtyFlags & 0x52L) != 0) {

            this.chargingStationAvailability.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownGetValueItemIsStationAvailableAndroidColorGreenItemIsStationAvailableAndroidColorRedAndroidColorGray);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationDistance, itemDistanceGetValue);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The speed value may be null here. How null is drawn is decided by
            // LayoutBindings.setChargingPowerIcon.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setChargingPowerIcon(this.chargingStationIcon, itemChargingSpeedGetValue);
        }
        // Only a full pass installs the listener, since mCallback8 is fixed at construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem item = mItem;


        // sourceId is not checked because this layout has a single callback. With no item set, a
        // click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.chargingSpeed
        flag 1 (0x2L): item
        flag 2 (0x4L): item.availablePoiText
        flag 3 (0x8L): item.distance
        flag 4 (0x10L): item.isUnknown
        flag 5 (0x20L): item.addressText
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(item.isUnknown.getValue()) == false
        flag 8 (0x100L): safeUnbox(item.isUnknown.getValue()) == true
        flag 9 (0x200L): item.isStationAvailable() == false
        flag 10 (0x400L): item.isStationAvailable() == true
    flag mapping end*/
}
