/*
 * Keeps the EVSE row's views in step with an EvseItem and its LiveData properties. setItem and the
 * change callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then snapshots
 * and clears those bits, reads only the properties whose bits are set, and writes the results to
 * the views. Slot 0 observes the item and slots 1 to 10 observe its LiveData and live lists. Each
 * slot owns the flag bit of the same number, and bit 11 forces every block to run. The views must
 * be located in the constructor before any pass runs.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingPointEvseBindingImpl extends ItemChargingPointEvseBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Their indices 12 and 13 follow the
        // tagged views 0 to 11, which gives the 14 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evse_detail_container, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }
    /**
     * The card root (index 0) and the power icon (index 5) have no public field, so only this
     * class holds them.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemChargingPointEvseBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-element array by tag number or by
        // id. The private constructor then casts that array into fields.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // 11 is the number of observable slots (0 to 10) used by updateRegistration and
        // updateLiveDataRegistration. Each array index must match a binding tag number or an entry
        // in sViewsWithIds; for example, index 13 is the divider found by id.
        super(component, root, 11
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so each view's plain tag is
        // free for other code.
        this.availability.setTag(null);
        this.chargingStationIdentifier.setTag(null);
        this.costContainer.setTag(null);
        this.divider2.setTag(null);
        this.estimated.setTag(null);
        this.estimatedCosts.setTag(null);
        this.indicator.setTag(null);
        this.maxPower.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.plugContainer.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 11, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is bit 11. Every block mask in executeBindings contains it, so the next
                // pass rereads each property and rewrites each view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means bits are still waiting for executeBindings. There are no
            // included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so generic callers can tell that
        // the variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem Item) {
        // Moves observation slot 0 to the new item and drops the listener on the previous one. A
        // null item just clears the slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is in every block mask, so a new item makes the next pass reread all ten
            // properties and register every LiveData slot again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed. requestRebind then schedules the pass
        // instead of running it at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration. Returning true makes the library
        // schedule a rebind, and returning false ignores the event. An unknown slot falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem) object, fieldId);
            case 1 :
                return onChangeItemEstimateCostsForMaxSoc((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEstimatedCosts((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemEvseId((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemLoadingTariff((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeItemMaxPower((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeItemIsEstimatedCostsAvailable((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemPlugTypes((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<kotlin.Pair<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType, com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode>>) object, fieldId);
            case 9 :
                return onChangeItemAvailabilityState((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability>) object, fieldId);
            case 10 :
                return onChangeItemCosts((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PricingElementWeight>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem Item, int fieldId) {
        // Only a whole-object notification on the item sets bit 0. A change reported for a single
        // property id of the item returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimateCostsForMaxSoc(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemEstimateCostsForMaxSoc, int fieldId) {
        // LiveData observers report BR._all, so each value update sets bit 1 and reruns only the
        // blocks masked with 0x803.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimatedCosts(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemEstimatedCosts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEvseId(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemEvseId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoadingTariff(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemLoadingTariff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMaxPower(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ItemMaxPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEstimatedCostsAvailable(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsEstimatedCostsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The plug list also reports BR._all, so any change to its contents sets bit 8 and rebuilds
     * the plug container in the 0x901 block.
     */
    private boolean onChangeItemPlugTypes(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<kotlin.Pair<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType, com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode>> ItemPlugTypes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailabilityState(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability> ItemAvailabilityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCosts(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PricingElementWeight> ItemCosts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block uses the same item, even if setItem runs
        // during the pass.
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem item = mItem;
        // Each local starts as null, false or 0, and a view receives exactly that value when the
        // item, its LiveData or the LiveData's value is null.
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> itemEstimateCostsForMaxSoc = null;
        java.lang.String itemEstimateCostsForMaxSocValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> itemEstimatedCosts = null;
        java.lang.String itemEstimatedCostsValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> itemEvseId = null;
        java.lang.String itemEvseIdValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemLoadingTariff = null;
        java.lang.Boolean itemLoadingTariffValue = null;
        boolean safeUnboxItemLoadingTariffValue = false;
        int itemLoadingTariffViewINVISIBLEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> itemTitle = null;
        java.lang.Integer itemTitleValue = null;
        int safeUnboxItemTitleValue = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> itemMaxPower = null;
        java.lang.Integer itemMaxPowerValue = null;
        java.lang.String itemMaxPowerText = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsEstimatedCostsAvailable = null;
        java.lang.Boolean itemIsEstimatedCostsAvailableValue = null;
        boolean safeUnboxItemIsEstimatedCostsAvailableValue = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<kotlin.Pair<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType, com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode>> itemPlugTypes = null;
        java.util.ArrayList<kotlin.Pair<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType, com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode>> itemPlugTypesValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability> itemAvailabilityState = null;
        com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability itemAvailabilityStateValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PricingElementWeight> itemCosts = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PricingElementWeight> itemCostsValue = null;

        // 0xfff covers bits 0 to 11. When none of them is set, no property is read and the writes
        // below see only defaults.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The mask 0x803 is bit 11 (all) plus bit 1 (this LiveData) plus bit 0 (item). Every
            // later block follows the same pattern with its own bit; for example, 0x841 uses
            // maxPower's bit 6.
            if ((dirtyFlags & 0x803L) != 0) {
                    if (item != null) {
                        // read item.estimateCostsForMaxSoc
                        itemEstimateCostsForMaxSoc = item.getEstimateCostsForMaxSoc();
                    }
                    // Registration is repeated on each pass, so a LiveData that the item swaps out
                    // is dropped and the new one is observed. A null LiveData clears slot 1.
                    // LiveData updates are delivered only while a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(1, itemEstimateCostsForMaxSoc);


                    if (itemEstimateCostsForMaxSoc != null) {
                        // read item.estimateCostsForMaxSoc.getValue()
                        itemEstimateCostsForMaxSocValue = itemEstimateCostsForMaxSoc.getValue();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                    if (item != null) {
                        // read item.estimatedCosts
                        itemEstimatedCosts = item.getEstimatedCosts();
                    }
                    updateLiveDataRegistration(2, itemEstimatedCosts);


                    if (itemEstimatedCosts != null) {
                        // read item.estimatedCosts.getValue()
                        itemEstimatedCostsValue = itemEstimatedCosts.getValue();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (item != null) {
                        // read item.evseId
                        itemEvseId = item.getEvseId();
                    }
                    updateLiveDataRegistration(3, itemEvseId);


                    if (itemEvseId != null) {
                        // read item.evseId.getValue()
                        itemEvseIdValue = itemEvseId.getValue();
                    }
            }
            // loadingTariff drives two views. The cost rows use INVISIBLE (space kept) while the
            // value is true, and VISIBLE when it is false or null.
            if ((dirtyFlags & 0x811L) != 0) {
                    if (item != null) {
                        // read item.loadingTariff
                        itemLoadingTariff = item.getLoadingTariff();
                    }
                    updateLiveDataRegistration(4, itemLoadingTariff);


                    if (itemLoadingTariff != null) {
                        // read item.loadingTariff.getValue()
                        itemLoadingTariffValue = itemLoadingTariff.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.loadingTariff.getValue())
                    safeUnboxItemLoadingTariffValue = androidx.databinding.ViewDataBinding.safeUnbox(itemLoadingTariffValue);
                // Bits 12 and 13 go only into the local copy and record which visibility branch
                // was chosen.
                if((dirtyFlags & 0x811L) != 0) {
                    if(safeUnboxItemLoadingTariffValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read ViewDataBinding.safeUnbox(item.loadingTariff.getValue()) ? View.INVISIBLE : View.VISIBLE
                itemLoadingTariffViewINVISIBLEViewVISIBLE = ((safeUnboxItemLoadingTariffValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The title is an Integer that safeUnbox turns into an int; a null value becomes 0.
            if ((dirtyFlags & 0x821L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateLiveDataRegistration(5, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.getValue()
                        itemTitleValue = itemTitle.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.title.getValue())
                    safeUnboxItemTitleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemTitleValue);
            }
            // The text is built by string concatenation. A value of 22 gives "max. 22 kW", and a
            // null value prints as "max. null kW".
            if ((dirtyFlags & 0x841L) != 0) {
                    if (item != null) {
                        // read item.maxPower
                        itemMaxPower = item.getMaxPower();
                    }
                    updateLiveDataRegistration(6, itemMaxPower);


                    if (itemMaxPower != null) {
                        // read item.maxPower.getValue()
                        itemMaxPowerValue = itemMaxPower.getValue();
                    }

                // read ("max. " + item.maxPower.getValue())
                itemMaxPowerText = ("max. " + itemMaxPowerValue);
                // read ("max. " + item.maxPower.getValue()) + " kW"
                itemMaxPowerText = (itemMaxPowerText) + (" kW");
            }
            // A null flag or a null LiveData unboxes to false, and the estimate views receive that
            // false.
            if ((dirtyFlags & 0x881L) != 0) {
                    if (item != null) {
                        // read item.isEstimatedCostsAvailable
                        itemIsEstimatedCostsAvailable = item.isEstimatedCostsAvailable();
                    }
                    updateLiveDataRegistration(7, itemIsEstimatedCostsAvailable);


                    if (itemIsEstimatedCostsAvailable != null) {
                        // read item.isEstimatedCostsAvailable.getValue()
                        itemIsEstimatedCostsAvailableValue = itemIsEstimatedCostsAvailable.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.isEstimatedCostsAvailable.getValue())
                    safeUnboxItemIsEstimatedCostsAvailableValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsEstimatedCostsAvailableValue);
            }
            // The plug list is read as a whole ArrayList, and the helper below receives null when
            // the item or the list is null.
            if ((dirtyFlags & 0x901L) != 0) {
                    if (item != null) {
                        // read item.plugTypes
                        itemPlugTypes = item.getPlugTypes();
                    }
                    updateLiveDataRegistration(8, itemPlugTypes);


                    if (itemPlugTypes != null) {
                        // read item.plugTypes.getValue()
                        itemPlugTypesValue = itemPlugTypes.getValue();
                    }
            }
            // The same availability value feeds both the text colour and the indicator further
            // down.
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (item != null) {
                        // read item.availabilityState
                        itemAvailabilityState = item.getAvailabilityState();
                    }
                    updateLiveDataRegistration(9, itemAvailabilityState);


                    if (itemAvailabilityState != null) {
                        // read item.availabilityState.getValue()
                        itemAvailabilityStateValue = itemAvailabilityState.getValue();
                    }
            }
            // Costs are read as an ArrayList of PricingElementWeight and are independent of
            // loadingTariff, which controls only the container's visibility.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (item != null) {
                        // read item.costs
                        itemCosts = item.getCosts();
                    }
                    updateLiveDataRegistration(10, itemCosts);


                    if (itemCosts != null) {
                        // read item.costs.getValue()
                        itemCostsValue = itemCosts.getValue();
                    }
            }
        }
        // In the write phase, each view is updated only when its source bit, bit 0 or bit 11 is
        // set. For example, a change to loadingTariff alone (0x10) runs only the 0x811 block.
        if ((dirtyFlags & 0x821L) != 0) {

            // The int overload of setText treats the value as a string resource id, so the title
            // LiveData carries a resource id rather than text.
            this.availability.setText(safeUnboxItemTitleValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // One state value colours both the availability label and the indicator view through
            // the same helper.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.getAvailabilityColor(this.availability, itemAvailabilityStateValue);
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.getAvailabilityColor(this.indicator, itemAvailabilityStateValue);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // This adapter leaves the view untouched when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationIdentifier, itemEvseIdValue);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // The container's visibility and the spinner's visibility both come from the same
            // unboxed loadingTariff value, so they always change together.
            this.costContainer.setVisibility(itemLoadingTariffViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemLoadingTariffValue));
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The container's children come from costs (bit 10) and its visibility comes from
            // loadingTariff (bit 4), so either one can update without the other.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.costContainer, itemCostsValue);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            // All three estimate views share one visibility derived from
            // isEstimatedCostsAvailable.
            this.divider2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemIsEstimatedCostsAvailableValue));
            this.estimated.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemIsEstimatedCostsAvailableValue));
            this.estimatedCosts.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemIsEstimatedCostsAvailableValue));
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // The estimated label shows the text from estimateCostsForMaxSoc, while the
            // estimatedCosts view below shows the estimatedCosts text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimated, itemEstimateCostsForMaxSocValue);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedCosts, itemEstimatedCostsValue);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPower, itemMaxPowerText);
            // The icon is chosen from the same maxPower value as the text, and the value passed
            // may be null.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setChargingPowerIcon(this.mboundView5, itemMaxPowerValue);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // Rebuilds the plug row from the whole list each time bit 8, bit 0 or bit 11 is set.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.bindPlugs(this.plugContainer, itemPlugTypesValue);
        }
    }
    /**
     * The constructor's invalidateAll overwrites the all-ones start with 0x800. Adding an observed
     * property needs a new slot, a new bit, a new onChange case and a mask that includes bits 0
     * and 11.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.estimateCostsForMaxSoc
        flag 2 (0x4L): item.estimatedCosts
        flag 3 (0x8L): item.evseId
        flag 4 (0x10L): item.loadingTariff
        flag 5 (0x20L): item.title
        flag 6 (0x40L): item.maxPower
        flag 7 (0x80L): item.isEstimatedCostsAvailable
        flag 8 (0x100L): item.plugTypes
        flag 9 (0x200L): item.availabilityState
        flag 10 (0x400L): item.costs
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): ViewDataBinding.safeUnbox(item.loadingTariff.getValue()) is false
        flag 13 (0x2000L): ViewDataBinding.safeUnbox(item.loadingTariff.getValue()) is true
    flag mapping end*/
}
