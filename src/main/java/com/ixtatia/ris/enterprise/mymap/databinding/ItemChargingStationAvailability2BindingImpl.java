/*
 * Shows a charging station's availability row. The binding observes a ChargingAvailabilityItem and
 * four of its LiveData values, sets a bit in mDirtyFlags when one changes, and executeBindings
 * rereads only what those bits cover. The availability text and its colour come from the text,
 * unknown and available values, while isRestricted toggles the restriction text and a separate
 * plain view together. setItem installs the item, the onChange handlers set bits, and
 * executeBindings re-registers the current item's LiveData before updating views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingStationAvailability2BindingImpl extends ItemChargingStationAvailability2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // station_icon has an id but no bound value, so it is mapped by id to index 4 and never
        // updated here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view at index 2 whose visibility follows isRestricted together with the restriction
     * text.
     */
    @NonNull
    private final android.view.View mboundView2;
    // bits 0x1-0x10 mark the observed fields as changed, 0x20 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChargingStationAvailability2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields five views: 0 root, 1 availability text, 2 plain view, 3 restriction
        // text, 4 station icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChargingStationAvailability2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.chargingStationAvailability.setTag(null);
        this.chargingStationRestricted.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every guard (0x3f, 0x23, 0x25, 0x39), so a full rebind refreshes
                // every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; other ids return false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem Item) {
        // Local id 0 observes the item itself and drops the observer on any previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in 0x23, 0x25 and 0x39, so a new item rereads every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids: 0 item, 1 availableChargingText (a MutableLiveData, not NonNullableLiveData), 2
        // isRestricted, 3 isAvailable, 4 isUnknown.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem) object, fieldId);
            case 1 :
                return onChangeItemAvailableChargingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsRestricted((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsAvailable((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsUnknown((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for BR._all; returning true asks the base class for a rebind.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is only in 0x23, so a text change touches neither the colour nor the visibility.
     */
    private boolean onChangeItemAvailableChargingText(androidx.lifecycle.MutableLiveData<java.lang.String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is only in 0x25, the restriction visibility guard.
     */
    private boolean onChangeItemIsRestricted(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is in 0x39, so an availability change recomputes the text colour.
     */
    private boolean onChangeItemIsAvailable(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is in 0x39 as well, also recomputing the colour.
     */
    private boolean onChangeItemIsUnknown(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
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
        // Copy and clear under the lock, so changes arriving during the pass set fresh bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsRestrictedValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem Item = mItem;
        java.lang.String itemAvailableChargingTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAvailableChargingText = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsUnknown = null;
        java.lang.Boolean itemIsUnknownValue = null;
        int itemIsUnknownTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsAvailable = null;
        java.lang.Boolean itemIsAvailableValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsAvailableValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsRestricted = null;
        java.lang.Boolean itemIsRestrictedValue = null;
        int itemIsAvailableTextColor = 0;

        // 0x3f covers every observed-field bit plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x23 means the item, the text or a full rebind changed.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (Item != null) {
                        // read Item.availableChargingText
                        itemAvailableChargingText = Item.getAvailableChargingText();
                    }
                    // A null item or LiveData leaves the text null and clears registration id 1.
                    updateLiveDataRegistration(1, itemAvailableChargingText);


                    if (itemAvailableChargingText != null) {
                        // read Item.availableChargingText.getValue()
                        itemAvailableChargingTextValue = itemAvailableChargingText.getValue();
                    }
                }


                // 0x25 means the item, isRestricted or a full rebind changed.
                if ((dirtyFlags & 0x25L) != 0) {


                    if (Item != null) {
                        // read Item.isRestricted
                        itemIsRestricted = Item.isRestricted();
                    }
                    updateLiveDataRegistration(2, itemIsRestricted);


                    // A null value unboxes to false, hiding both restriction views.
                    if (itemIsRestricted != null) {
                        // read Item.isRestricted.getValue()
                        itemIsRestrictedValue = itemIsRestricted.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(Item.isRestricted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsRestrictedValue = ViewDataBinding.safeUnbox(itemIsRestrictedValue);
                }


                // 0x39 means the item, isAvailable, isUnknown or a full rebind changed; all of
                // these decide the text colour.
                if ((dirtyFlags & 0x39L) != 0) {
                    if (Item != null) {
                        // read Item.isUnknown
                        itemIsUnknown = Item.isUnknown();
                    }
                    updateLiveDataRegistration(4, itemIsUnknown);


                    if (itemIsUnknown != null) {
                        // read Item.isUnknown.getValue()
                        itemIsUnknownValue = itemIsUnknown.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(Item.isUnknown.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownValue = ViewDataBinding.safeUnbox(itemIsUnknownValue);
                    // 0x80 marks the unknown case and 0x40 the known case. Both bits exist only in
                    // the local copy, and 0x40 here is the branch marker, not an observed-field
                    // bit.
                    if((dirtyFlags & 0x39L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownValue) {
                                    dirtyFlags |= 0x80L;
                        }
                        else {
                                    dirtyFlags |= 0x40L;
                        }
                    }
                }
        }

        // isAvailable is read and registered only when isUnknown is false, so while unknown this
        // pass neither reads it nor updates registration id 3.
        if ((dirtyFlags & 0x40L) != 0) {


                if (Item != null) {
                    // read Item.isAvailable
                    itemIsAvailable = Item.isAvailable();
                }
                updateLiveDataRegistration(3, itemIsAvailable);


                // A null availability unboxes to false and selects the unavailable colour.
                if (itemIsAvailable != null) {
                    // read Item.isAvailable.getValue()
                    itemIsAvailableValue = itemIsAvailable.getValue();
                }

                // read ViewDataBinding.safeUnbox(Item.isAvailable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemIsAvailableValue = ViewDataBinding.safeUnbox(itemIsAvailableValue);
                if((dirtyFlags & 0x40L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsAvailableValue) {
                                dirtyFlags |= 0x200L;
                    }
                    else {
                                dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(Item.isAvailable.getValue()) ? @color/charging_station_available : @color/charging_station_unavailable
                    itemIsAvailableTextColor = ((androidxDatabindingViewDataBindingSafeUnboxItemIsAvailableValue) ? (getColorFromResource(this.chargingStationAvailability, R.color.charging_station_available)) : (getColorFromResource(this.chargingStationAvailability, R.color.charging_station_unavailable)));
        }

        // Example: unknown true gives the unknown colour whatever isAvailable holds. Unknown false
        // with available true gives the available colour; with available null it gives the
        // unavailable colour. Colours are resolved through the availability text view.
        if ((dirtyFlags & 0x39L) != 0) {

                // read Item.isUnknown.getValue() ? @color/charging_station_unknown : (Item.isAvailable.getValue() ? @color/charging_station_available : @color/charging_station_unavailable)
                itemIsUnknownTextColor = ((androidxDatabindingViewDataBindingSafeUnboxItemIsUnknownValue) ? (getColorFromResource(this.chargingStationAvailability, R.color.charging_station_unknown)) : (itemIsAvailableTextColor));
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Both views take the same visibility from isRestricted, which reads as false when
            // null.
            this.chargingStationRestricted.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsRestrictedValue));
            this.mboundView2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsRestrictedValue));
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Colour is applied under 0x39 and text under 0x23, so a text-only change keeps the
            // current colour.
            this.chargingStationAvailability.setTextColor(itemIsUnknownTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Sets null text when the item or its text LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationAvailability, itemAvailableChargingTextValue);
        }
    }
}
