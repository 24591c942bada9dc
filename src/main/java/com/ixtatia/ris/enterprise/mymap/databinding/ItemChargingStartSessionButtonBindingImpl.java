/*
 * Keeps a start-charging button row in step with a StartChargingSessionButton item. The item and
 * five of its LiveData values are observed, each change sets a bit in mDirtyFlags, and
 * executeBindings later reads and clears those bits so it updates only the affected views. setItem
 * or setVariable installs the item and the onChange handlers mark bits as values change.
 * executeBindings re-registers the current item's LiveData before pushing state, text and
 * visibility to the error text, the loading spinner and the charge button. Clicks on the charge
 * button return through _internalCallbackOnClick, which forwards them to the item.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Implements the callback Listener so the click listener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class ItemChargingStartSessionButtonBindingImpl extends ItemChargingStartSessionButtonBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings runs with no included layouts and no extra id-to-index
     * mappings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Loading spinner at index 2; it is visible only while the charge state is PENDING.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView2;
    /**
     * The single click listener, created once in the constructor and attached to the charge button
     * on full rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // bits 0x1-0x20 mark the observed fields as changed, 0x40 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the layout's four views into an array: 0 root frame, 1 charge button, 2
     * spinner, 3 error text. The private constructor then unpacks that array.
     */
    public ItemChargingStartSessionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargingStartSessionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            );
        // Each mapped view has its tag cleared once it is held in a field, and setRootTag then
        // ties the root view to this binding.
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mercedesMeChargeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the views get no values from the item until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone satisfies every guard in executeBindings
                // (0x7f, 0x77, 0x47, 0x43, 0x49, 0x40), because each mask contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false, so the caller learns the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item) {
        // Registering at local id 0 makes the binding observe the item itself and drop its
        // observer on any previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in every data mask (0x77, 0x47, 0x43, 0x49), so a new item causes all
            // its values to be reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id: 0 item, 1 chargeButtonState, 2
        // isBlockedByAuthentication, 3 errorMessage, 4 selectedEvseActive, 5 isVehicleCharging.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton) object, fieldId);
            case 1 :
                return onChangeItemChargeButtonState((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState>) object, fieldId);
            case 2 :
                return onChangeItemIsBlockedByAuthentication((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemErrorMessage((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemSelectedEvseActive((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsVehicleCharging((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown id reports no change and so causes no rebind.
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all, the id a whole-value change reports. Returning
     * true asks the base class for a rebind; false lets the notification pass without one.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in masks 0x77, 0x47 and 0x43, so a state change recomputes the button state, the
     * button and spinner visibility, and the error visibility.
     */
    private boolean onChangeItemChargeButtonState(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in 0x77 and 0x47, so it affects the button state and the error text's visibility.
     */
    private boolean onChangeItemIsBlockedByAuthentication(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in 0x49, so a new message rereads the error text but not whether it is
     * shown.
     */
    private boolean onChangeItemErrorMessage(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears only in 0x77, so it feeds only setChargingButtonState.
     */
    private boolean onChangeItemSelectedEvseActive(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also appears only in 0x77, feeding only setChargingButtonState.
     */
    private boolean onChangeItemIsVehicleCharging(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> Item, int fieldId) {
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
        // Bits are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item or a LiveData is null: null
        // text, false flags and a null charge state.
        java.lang.String itemErrorMessageValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsVehicleChargingValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsBlockedByAuthenticationValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> itemChargeButtonState = null;
        com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState chargeButtonStateInstance = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsVehicleCharging = null;
        java.lang.Boolean itemIsVehicleChargingValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSelectedEvseActiveValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsBlockedByAuthentication = null;
        java.lang.Boolean itemIsBlockedByAuthenticationValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemSelectedEvseActive = null;
        java.lang.Boolean itemSelectedEvseActiveValue = null;
        boolean itemIsNotBlockedByAuthentication = false;
        int mercedesMeChargeButtonVisibility = 0;
        int errorMsgVisibility = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> itemErrorMessage = null;
        boolean chargeButtonStateIsPending = false;
        boolean chargeButtonStateIsNotAvailable = false;
        boolean errorMsgShown = false;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item = mItem;

        // 0x7f covers every observed-field bit plus the full-rebind bit.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x77 leaves out only the error-message bit 0x8.
                if ((dirtyFlags & 0x77L) != 0) {
                    // With a null item all four LiveData stay null, so the registrations below are
                    // cleared and every value falls back to its default.
                    if (Item != null) {
                        // read Item.chargeButtonState
                        itemChargeButtonState = Item.getChargeButtonState();
                        // read Item.isBlockedByAuthentication
                        itemIsBlockedByAuthentication = Item.isBlockedByAuthentication();
                        // read Item.selectedEvseActive
                        itemSelectedEvseActive = Item.getSelectedEvseActive();
                        // read Item.isVehicleCharging
                        itemIsVehicleCharging = Item.isVehicleCharging();
                    }
                    // Registering again on each pass makes the binding follow whichever LiveData
                    // the current item exposes, so a replaced item's old LiveData no longer drives
                    // these views.
                    updateLiveDataRegistration(1, itemChargeButtonState);
                    updateLiveDataRegistration(2, itemIsBlockedByAuthentication);
                    updateLiveDataRegistration(4, itemSelectedEvseActive);
                    updateLiveDataRegistration(5, itemIsVehicleCharging);


                    // safeUnbox below turns a null Boolean into false, so a missing value reads as
                    // not blocked, inactive or not charging.
                    if (itemChargeButtonState != null) {
                        // read Item.chargeButtonState.getValue()
                        chargeButtonStateInstance = itemChargeButtonState.getValue();
                    }
                    if (itemIsBlockedByAuthentication != null) {
                        // read Item.isBlockedByAuthentication.getValue()
                        itemIsBlockedByAuthenticationValue = itemIsBlockedByAuthentication.getValue();
                    }
                    if (itemSelectedEvseActive != null) {
                        // read Item.selectedEvseActive.getValue()
                        itemSelectedEvseActiveValue = itemSelectedEvseActive.getValue();
                    }
                    if (itemIsVehicleCharging != null) {
                        // read Item.isVehicleCharging.getValue()
                        itemIsVehicleChargingValue = itemIsVehicleCharging.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(Item.isBlockedByAuthentication.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsBlockedByAuthenticationValue = ViewDataBinding.safeUnbox(itemIsBlockedByAuthenticationValue);
                    // read ViewDataBinding.safeUnbox(Item.selectedEvseActive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemSelectedEvseActiveValue = ViewDataBinding.safeUnbox(itemSelectedEvseActiveValue);
                    // read ViewDataBinding.safeUnbox(Item.isVehicleCharging.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsVehicleChargingValue = ViewDataBinding.safeUnbox(itemIsVehicleChargingValue);


                    // 0x47 means the item, the charge state, the blocked flag or a full rebind
                    // changed; these are the inputs of the button and error visibility.
                    if ((dirtyFlags & 0x47L) != 0) {
                        // read Item.chargeButtonState.getValue() == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE
                        chargeButtonStateIsNotAvailable = (chargeButtonStateInstance == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE);
                        if((dirtyFlags & 0x47L) != 0) {
                            if(chargeButtonStateIsNotAvailable) {
                                        // 0x100 records the NOT_AVAILABLE branch in the local copy
                                        // only; it later decides whether the blocked flag is
                                        // inverted for the error text.
                                        dirtyFlags |= 0x100L;
                            }
                            else {
                                        dirtyFlags |= 0x80L;
                            }
                        }
                        if((dirtyFlags & 0x43L) != 0) {
                            if(chargeButtonStateIsNotAvailable) {
                                        dirtyFlags |= 0x1000L;
                            }
                            else {
                                        dirtyFlags |= 0x800L;
                            }
                        }
                            // read Item.chargeButtonState.getValue() == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE ? View.INVISIBLE : View.VISIBLE
                            mercedesMeChargeButtonVisibility = ((chargeButtonStateIsNotAvailable) ? (View.INVISIBLE) : (View.VISIBLE));
                    }


                    // 0x43 means the item, the charge state or a full rebind changed.
                    if ((dirtyFlags & 0x43L) != 0) {
                        // read Item.chargeButtonState.getValue() == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.PENDING
                        chargeButtonStateIsPending = (chargeButtonStateInstance == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.PENDING);
                    }
                }


                // 0x49 means the item, the error message or a full rebind changed.
                if ((dirtyFlags & 0x49L) != 0) {


                    if (Item != null) {
                        // read Item.errorMessage
                        itemErrorMessage = Item.getErrorMessage();
                    }
                    // Registration id 3, the case routed to onChangeItemErrorMessage.
                    updateLiveDataRegistration(3, itemErrorMessage);


                    if (itemErrorMessage != null) {
                        // read Item.errorMessage.getValue()
                        itemErrorMessageValue = itemErrorMessage.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            // Both visibilities depend only on the charge state, so they share the 0x43 guard,
            // although the button's value was computed under 0x47.
            this.mboundView2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(chargeButtonStateIsPending));
            this.mercedesMeChargeButton.setVisibility(mercedesMeChargeButtonVisibility);
        }
        // Reached only for NOT_AVAILABLE; otherwise itemIsNotBlockedByAuthentication keeps its
        // false default.
        if ((dirtyFlags & 0x100L) != 0) {

                // read !ViewDataBinding.safeUnbox(Item.isBlockedByAuthentication.getValue())
                itemIsNotBlockedByAuthentication = (!androidxDatabindingViewDataBindingSafeUnboxItemIsBlockedByAuthenticationValue);
        }

        if ((dirtyFlags & 0x47L) != 0) {

            // Example: NOT_AVAILABLE and not blocked gives errorMsgShown true and VISIBLE.
            // NOT_AVAILABLE while blocked, or any other state, leaves it false and INVISIBLE.
            if (chargeButtonStateIsNotAvailable) {
                // read !ViewDataBinding.safeUnbox(Item.isBlockedByAuthentication.getValue())
                errorMsgShown = itemIsNotBlockedByAuthentication;
            }
            if((dirtyFlags & 0x47L) != 0) {
                if(errorMsgShown) {
                            dirtyFlags |= 0x400L;
                }
                else {
                            dirtyFlags |= 0x200L;
                }
            }
                // read (NOT_AVAILABLE && !blocked) ? View.VISIBLE : View.INVISIBLE
                errorMsgVisibility = ((errorMsgShown) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The visibility is written under the same 0x47 mask that computed it.
        if ((dirtyFlags & 0x47L) != 0) {

            this.errorMsg.setVisibility(errorMsgVisibility);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mercedesMeChargeButton.setOnClickListener(mCallback32);
        }
        // Text is written whenever the message changes, even while the error view is invisible.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, itemErrorMessageValue);
        }
        if ((dirtyFlags & 0x77L) != 0) {

            // Runs for every observed value except the error message. The third argument is the
            // constant true, and the three flags are safeUnbox results, so null values arrive as
            // false.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setChargingButtonState(this.mercedesMeChargeButton, chargeButtonStateInstance, true, androidxDatabindingViewDataBindingSafeUnboxItemSelectedEvseActiveValue, androidxDatabindingViewDataBindingSafeUnboxItemIsBlockedByAuthenticationValue, androidxDatabindingViewDataBindingSafeUnboxItemIsVehicleChargingValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item = mItem;
        // item.onUnlockClicked()
        if((Item) != (null)) {
            // A click while no item is bound does nothing; mItem is copied once, so the null check
            // and the call see the same item.
            Item.onUnlockClicked();
        }
    }
}
