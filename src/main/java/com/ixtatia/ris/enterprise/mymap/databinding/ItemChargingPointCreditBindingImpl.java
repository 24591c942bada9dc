/*
 * Shows a CreditRemainingItem either as its remaining-credit text or as a loading spinner,
 * switching between them from the item's loading LiveData. setItem and the change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads the item's two LiveData
 * fields, re-registers observers on them and updates only the views whose bits are set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem;

public class ItemChargingPointCreditBindingImpl extends ItemChargingPointCreditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and passed to the parent without binding. Slots 1 and
        // 2 hold the text and the spinner that this class updates.
        sViewsWithIds.put(R.id.navigateTo, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.whileChargingTxt, 5);
    }
    /**
     * Each bit marks one source: 0x1 the item, 0x2 loading, 0x4 the credit text and 0x8 a full
     * refresh. Starting at -1 marks everything as pending until the constructor's invalidateAll
     * sets 0x8.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView1;
    private final MBLoadingSpinner mboundView2;

    public ItemChargingPointCreditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed slots: 0 for the item, 1 for loading and 2 for the credit text,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            );
        this.creditRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MBLoadingSpinner) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CreditRemainingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CreditRemainingItem Item) {
        // Slot 0 watches the item itself. The LiveData slots are filled in executeBindings once
        // the item is known.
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
                return onChangeItem((CreditRemainingItem) object, fieldId);
            case 1 :
                return onChangeItemLoading((NonNullableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemCreditRemaining((NonNullableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CreditRemainingItem Item, int fieldId) {
        // Only BR._all marks the item dirty; other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(NonNullableLiveData<Boolean> ItemLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCreditRemaining(NonNullableLiveData<String> ItemCreditRemaining, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags under the lock means changes that arrive during the
            // pass set new bits for another pass.
            mDirtyFlags = 0;
        }
        String itemCreditRemainingValue = null;
        boolean itemLoadingValue = false;
        boolean notItemLoading = false;
        CreditRemainingItem item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb combines loading with the item bit and the full-refresh bit. 0xd below does the
            // same for the credit text.
            if ((dirtyFlags & 0xbL) != 0) {
                NonNullableLiveData<Boolean> itemLoading = null;
                if (item != null) {
                    itemLoading = item.getLoading();
                }
                updateLiveDataRegistration(1, itemLoading);
                // safeUnbox turns a null item, null LiveData or null value into false. So with
                // nothing loaded the spinner is hidden and the text is shown.
                itemLoadingValue = ViewDataBinding.safeUnbox(itemLoading != null ? itemLoading.getValue() : null);
                // The inverse is computed in the same group, so both visibilities change together
                // from one loading value.
                notItemLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!itemLoadingValue));
            }
            if ((dirtyFlags & 0xdL) != 0) {
                NonNullableLiveData<String> itemCreditRemaining = null;
                if (item != null) {
                    itemCreditRemaining = item.getCreditRemaining();
                }
                updateLiveDataRegistration(2, itemCreditRemaining);
                if (itemCreditRemaining != null) {
                    itemCreditRemainingValue = itemCreditRemaining.getValue();
                }
            }
        }
        // The text is set whenever the credit bit or the item changes, even while loading hides
        // it, so it is current when the spinner goes away.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemCreditRemainingValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the credit text is shown while not loading, the spinner while loading
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(notItemLoading));
            this.mboundView2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemLoadingValue));
        }
    }
}
