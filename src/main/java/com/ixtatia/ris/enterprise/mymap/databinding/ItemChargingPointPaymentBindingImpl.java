/*
 * Shows or hides five rows of a payment item from four Boolean LiveData values on a PaymentItem:
 * contract, RFID authentication, remote authentication and plug and charge. setItem and change
 * reports from the observed values set bits 0x1 to 0x10 in mDirtyFlags, and 0x20 marks everything
 * stale. executeBindings takes those bits, reads only the values they need, and adds branch bits
 * 0x40 to 0x800 to its local copy to record which side of each condition was taken. The branch
 * bits then decide whether the remote and RFID values are read at all before each visibility is
 * set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem;

public class ItemChargingPointPaymentBindingImpl extends ItemChargingPointPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so all six entries of the bindings array are bound views,
        // each kept in an mboundView field.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemChargingPointPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 item, 1 remote authentication, 2 plug and charge, 3 contract, 4
        // RFID authentication, matching onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, so the first pass computes every
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings (0x27, 0x3b, 0x39, 0x2b,
                // 0x29), so all rows are recomputed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PaymentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PaymentItem Item) {
        // Moves only the slot-0 observer; the LiveData slots follow the new item when
        // executeBindings next calls its getters.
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
        // Slot n maps to bit 1 << n (slot 4 to 0x10). Each handler marks its bit only for a
        // whole-object change (BR._all), and an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PaymentItem) object, fieldId);
            case 1 :
                return onChangeItemHasRemoteAuthentication((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemHasPlugAndCharge((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemHasContract((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemHasRFIDAuthentication((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PaymentItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasRemoteAuthentication(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasRemoteAuthentication, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasPlugAndCharge(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasPlugAndCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasContract(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasContract, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasRFIDAuthentication(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasRFIDAuthentication, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The local copy is then extended with branch bits that are never written back to
            // mDirtyFlags.
            mDirtyFlags = 0;
        }
        PaymentItem Item = mItem;
        NonNullableLiveData<Boolean> itemHasRemoteAuthentication = null;
        NonNullableLiveData<Boolean> itemHasPlugAndCharge = null;
        NonNullableLiveData<Boolean> itemHasContract = null;
        NonNullableLiveData<Boolean> itemHasRFIDAuthentication = null;
        Boolean itemHasRemoteAuthenticationGetValue = null;
        Boolean itemHasPlugAndChargeGetValue = null;
        Boolean itemHasContractGetValue = null;
        Boolean itemHasRFIDAuthenticationGetValue = null;
        // These defaults of false also cover a null item, a null LiveData or a null value, since
        // safeUnbox turns a null Boolean into false.
        boolean hasPlugAndCharge = false;
        boolean hasContract = false;
        boolean hasNoContract = false;
        boolean hasContractAndRFIDAuthentication = false;
        boolean hasContractAndRemoteAuthentication = false;
        boolean hasPlugAndChargeAndRemoteAuthentication = false;

        // Example: a new item with plug and charge true and no contract gives dirtyFlags 0x1. Then
        // 0x27 adds 0x800, 0x39 adds 0x40, 0x2b adds 0x100 and hasNoContract becomes true, so only
        // the remote value is read. mboundView4 follows remote authentication, mboundView5 gets
        // true, and the other rows get false.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x27 covers item, remote authentication, plug and charge and full invalidation,
            // which are the inputs of mboundView4.
            if ((dirtyFlags & 0x27L) != 0) {
                if (Item != null) {
                    // read Item.hasPlugAndCharge
                    itemHasPlugAndCharge = Item.getHasPlugAndCharge();
                }
                // Runs whenever this block runs, so a replaced item moves the slot-2 observer to
                // its own LiveData.
                updateLiveDataRegistration(2, itemHasPlugAndCharge);

                if (itemHasPlugAndCharge != null) {
                    // read Item.hasPlugAndCharge.getValue()
                    itemHasPlugAndChargeGetValue = itemHasPlugAndCharge.getValue();
                }
                hasPlugAndCharge = ViewDataBinding.safeUnbox(itemHasPlugAndChargeGetValue);
                // Only the true branch (0x800) later causes the remote authentication value to be
                // read.
                if ((dirtyFlags & 0x27L) != 0) {
                    if (hasPlugAndCharge) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x3b is the union of the three contract masks below (0x39, 0x2b, 0x29), so contract
            // is read whenever mboundView1, 2, 3 or 5 needs recomputing.
            if ((dirtyFlags & 0x3bL) != 0) {
                if (Item != null) {
                    // read Item.hasContract
                    itemHasContract = Item.getHasContract();
                }
                updateLiveDataRegistration(3, itemHasContract);

                if (itemHasContract != null) {
                    // read Item.hasContract.getValue()
                    itemHasContractGetValue = itemHasContract.getValue();
                }
                hasContract = ViewDataBinding.safeUnbox(itemHasContractGetValue);
                // 0x39 (item, contract, RFID, invalidation) feeds mboundView1; 0x80 means the RFID
                // value must be read, and 0x40 skips it.
                if ((dirtyFlags & 0x39L) != 0) {
                    if (hasContract) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // 0x2b (item, remote, contract, invalidation) feeds mboundView2 and mboundView3;
                // 0x200 causes the remote value to be read.
                if ((dirtyFlags & 0x2bL) != 0) {
                    if (hasContract) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x29 (item, contract, invalidation) feeds mboundView5, which reflects the
                // inverse of contract.
                if ((dirtyFlags & 0x29L) != 0) {
                    hasNoContract = ViewDataBinding.safeUnbox(!hasContract);
                }
            }
        }
        // the remote authentication value is only needed when a contract or plug and charge is present
        if ((dirtyFlags & 0xa00L) != 0) {
                if (Item != null) {
                    // read Item.hasRemoteAuthentication
                    itemHasRemoteAuthentication = Item.getHasRemoteAuthentication();
                }
                updateLiveDataRegistration(1, itemHasRemoteAuthentication);

                if (itemHasRemoteAuthentication != null) {
                    // read Item.hasRemoteAuthentication.getValue()
                    itemHasRemoteAuthenticationGetValue = itemHasRemoteAuthentication.getValue();
                }
        }
        // the RFID value is only needed when a contract is present
        if ((dirtyFlags & 0x80L) != 0) {
                if (Item != null) {
                    // read Item.hasRFIDAuthentication
                    itemHasRFIDAuthentication = Item.getHasRFIDAuthentication();
                }
                updateLiveDataRegistration(4, itemHasRFIDAuthentication);

                if (itemHasRFIDAuthentication != null) {
                    // read Item.hasRFIDAuthentication.getValue()
                    itemHasRFIDAuthenticationGetValue = itemHasRFIDAuthentication.getValue();
                }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Without a contract, RFID is never read and the result is false; with a contract, a
            // null RFID value also unboxes to false.
            hasContractAndRFIDAuthentication = ViewDataBinding.safeUnbox(hasContract ? itemHasRFIDAuthenticationGetValue : false);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // When neither 0x200 nor 0x800 was set, the remote value stays null, but the ternary
            // then takes the false side and never uses it.
            hasContractAndRemoteAuthentication = ViewDataBinding.safeUnbox(hasContract ? itemHasRemoteAuthenticationGetValue : false);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            hasPlugAndChargeAndRemoteAuthentication = ViewDataBinding.safeUnbox(hasPlugAndCharge ? itemHasRemoteAuthenticationGetValue : false);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Each row's visibility comes from BindingConversionsKt.convertBooleanToVisibility
            // applied to the combined value computed above.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(hasContractAndRFIDAuthentication));
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.mboundView2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(hasContractAndRemoteAuthentication));
            this.mboundView3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(hasContractAndRemoteAuthentication));
        }
        if ((dirtyFlags & 0x27L) != 0) {

            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(hasPlugAndChargeAndRemoteAuthentication));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(hasNoContract));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.hasRemoteAuthentication
        flag 2 (0x4L): item.hasPlugAndCharge
        flag 3 (0x8L): item.hasContract
        flag 4 (0x10L): item.hasRFIDAuthentication
        flag 5 (0x20L): null
        flag 6 (0x40L): item.hasContract false, RFID check
        flag 7 (0x80L): item.hasContract true, RFID check
        flag 8 (0x100L): item.hasContract false, remote authentication check
        flag 9 (0x200L): item.hasContract true, remote authentication check
        flag 10 (0x400L): item.hasPlugAndCharge false
        flag 11 (0x800L): item.hasPlugAndCharge true
    flag mapping end*/
}
