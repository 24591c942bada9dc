/*
 * Keeps the three switches and their labels and dividers in step with six Boolean LiveData values
 * of an AccessItem, in both directions. setItem and the change callbacks for observed values set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock, re-reads only the affected values, re-registers observers on the LiveData
 * objects the item currently returns, and updates visibility and checked state. The bits are 0x1
 * for a new item, 0x2 to 0x40 for the six LiveData in slot order 1 to 6, and 0x80 for a full
 * refresh. Each switch has an InverseBindingListener that writes the user's toggle back into the
 * matching LiveData.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemFilterAccessBindingImpl extends ItemFilterAccessBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title view's id to slot 10, so mapBindings puts it there for the private
        // constructor to read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mmeCardSwitch;
    @NonNull
    private final android.view.View mmeMbuxDivider;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mmeAppAndMbuxSwitch;
    @NonNull
    private final android.view.View plugAndChargeDivider;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch plugAndChargeSwitch;
    // listeners
    private InverseBindingListener mmeCardSwitchCheckedAttrChanged = new InverseBindingListener() {
        // Copies the card switch's checked state into item.getMmeCard(); if the item or that
        // LiveData is null, the toggle is not written anywhere.
        @Override
        public void onChange() {
            // Inverse of item.mmeCard.getValue()
            //         is item.mmeCard.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mmeCardSwitch.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem item = mItem;
            // item.mmeCard
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemMmeCard = null;
            // item.mmeCard != null
            boolean itemMmeCardJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemMmeCard = item.getMmeCard();

                itemMmeCardJavaLangObjectNull = (itemMmeCard) != (null);
                if (itemMmeCardJavaLangObjectNull) {

                    // If slot 6 is being observed, this write comes back through
                    // onChangeItemMmeCard as bit 0x40, and the rebind sets the switch to the value
                    // it already shows.
                    itemMmeCard.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the card listener, for the app-and-MBUX switch into
     * item.getMmeAppAndMbux(), with the same null handling.
     */
    private InverseBindingListener mmeAppAndMbuxSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mmeAppAndMbux.getValue()
            //         is item.mmeAppAndMbux.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mmeAppAndMbuxSwitch.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.mmeAppAndMbux
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemMmeAppAndMbux = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem item = mItem;
            // item.mmeAppAndMbux != null
            boolean itemMmeAppAndMbuxJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemMmeAppAndMbux = item.getMmeAppAndMbux();

                itemMmeAppAndMbuxJavaLangObjectNull = (itemMmeAppAndMbux) != (null);
                if (itemMmeAppAndMbuxJavaLangObjectNull) {

                    itemMmeAppAndMbux.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the plug-and-charge switch into item.getPlugAndCharge(); nothing is
     * written while mItem or that LiveData is null.
     */
    private InverseBindingListener plugAndChargeSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.plugAndCharge.getValue()
            //         is item.plugAndCharge.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = plugAndChargeSwitch.isChecked();
            // localize variables for thread safety
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem item = mItem;
            // item.plugAndCharge
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemPlugAndCharge = null;
            // item.plugAndCharge != null
            boolean itemPlugAndChargeJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemPlugAndCharge = item.getPlugAndCharge();

                itemPlugAndChargeJavaLangObjectNull = (itemPlugAndCharge) != (null);
                if (itemPlugAndChargeJavaLangObjectNull) {

                    itemPlugAndCharge.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 11-element array, slots 0 to 10, which the private
     * constructor unpacks by index.
     */
    public ItemFilterAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFilterAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots: slot 0 for the item and 1 to 6 for its
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound view's tag is reset to null once it has been found; setRootTag then ties this
        // binding to root so a later bind on the same view can retrieve it.
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mmeCardSwitch = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[3];
        this.mmeCardSwitch.setTag(null);
        this.mmeMbuxDivider = (android.view.View) bindings[4];
        this.mmeMbuxDivider.setTag(null);
        this.mmeAppAndMbuxSwitch = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[6];
        this.mmeAppAndMbuxSwitch.setTag(null);
        this.plugAndChargeDivider = (android.view.View) bindings[7];
        this.plugAndChargeDivider.setTag(null);
        this.plugAndChargeSwitch = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[9];
        this.plugAndChargeSwitch.setTag(null);
        this.mmeCard.setTag(null);
        this.mmeMbux.setTag(null);
        this.mmePlugNCharge.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing it loses nothing, because every mask tested in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and changes nothing, while a value
        // of another type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem Item) {
        // Re-registering slot 0 stops observing the previous item and starts observing this one,
        // so its later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Every item-dependent mask in executeBindings includes 0x1, so all six LiveData are
            // fetched again from the new item; only the listener installation guarded by 0x80 is
            // skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; a true result asks for a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem) object, fieldId);
            case 1 :
                return onChangeItemIsChargeCardVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsPlugAndChargeVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemMmeAppAndMbux((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemPlugAndCharge((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsMBUXVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemMmeCard((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem Item, int fieldId) {
        // Only a BR._all notification marks the item dirty; a change to one named property returns
        // false and triggers no rebind. The six LiveData handlers below follow the same rule, each
        // setting its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsChargeCardVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsChargeCardVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsPlugAndChargeVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsPlugAndChargeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMmeAppAndMbux(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemMmeAppAndMbux, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlugAndCharge(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemPlugAndCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsMBUXVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsMBUXVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMmeCard(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemMmeCard, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem item = mItem;
        // item.isChargeCardVisible()
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsChargeCardVisible = null;
        // item.isPlugAndChargeVisible()
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsPlugAndChargeVisible = null;
        // item.getMmeAppAndMbux()
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemMmeAppAndMbux = null;
        // item.getPlugAndCharge()
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemPlugAndCharge = null;
        // item.isMBUXVisible()
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemIsMBUXVisible = null;
        // item.getMmeCard()
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> itemMmeCard = null;
        // item.isChargeCardVisible().getValue()
        boolean itemIsChargeCardVisibleGetValue = false;
        // item.isPlugAndChargeVisible().getValue()
        boolean itemIsPlugAndChargeVisibleGetValue = false;
        // item.mmeAppAndMbux.getValue()
        boolean itemMmeAppAndMbuxGetValue = false;
        // item.plugAndCharge.getValue()
        boolean itemPlugAndChargeGetValue = false;
        // item.isMBUXVisible().getValue()
        boolean itemIsMBUXVisibleGetValue = false;
        // item.mmeCard.getValue()
        boolean itemMmeCardGetValue = false;

        // 0xff covers all eight bits, and each inner mask pairs one LiveData bit with 0x1 and
        // 0x80. Example: if only mmeAppAndMbux changed, dirtyFlags is 0x8, so of the reads below
        // only the 0x89 branch runs, and of the view updates further down only setChecked on the
        // app-and-MBUX switch.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x83L) != 0) {
                if (item != null) {
                    // read item.isChargeCardVisible()
                    itemIsChargeCardVisible = item.isChargeCardVisible();
                }
                // Runs even when item is null, so the observer on the old LiveData in slot 1 is
                // replaced by none; a null LiveData or null value unboxes to false.
                updateLiveDataRegistration(1, itemIsChargeCardVisible);
                // read item.isChargeCardVisible().getValue()
                itemIsChargeCardVisibleGetValue = ViewDataBinding.safeUnbox(itemIsChargeCardVisible != null ? itemIsChargeCardVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (item != null) {
                    // read item.isPlugAndChargeVisible()
                    itemIsPlugAndChargeVisible = item.isPlugAndChargeVisible();
                }
                updateLiveDataRegistration(2, itemIsPlugAndChargeVisible);
                // read item.isPlugAndChargeVisible().getValue()
                itemIsPlugAndChargeVisibleGetValue = ViewDataBinding.safeUnbox(itemIsPlugAndChargeVisible != null ? itemIsPlugAndChargeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (item != null) {
                    // read item.getMmeAppAndMbux()
                    itemMmeAppAndMbux = item.getMmeAppAndMbux();
                }
                updateLiveDataRegistration(3, itemMmeAppAndMbux);
                // read item.mmeAppAndMbux.getValue()
                itemMmeAppAndMbuxGetValue = ViewDataBinding.safeUnbox(itemMmeAppAndMbux != null ? itemMmeAppAndMbux.getValue() : null);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (item != null) {
                    // read item.getPlugAndCharge()
                    itemPlugAndCharge = item.getPlugAndCharge();
                }
                updateLiveDataRegistration(4, itemPlugAndCharge);
                // read item.plugAndCharge.getValue()
                itemPlugAndChargeGetValue = ViewDataBinding.safeUnbox(itemPlugAndCharge != null ? itemPlugAndCharge.getValue() : null);
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (item != null) {
                    // read item.isMBUXVisible()
                    itemIsMBUXVisible = item.isMBUXVisible();
                }
                updateLiveDataRegistration(5, itemIsMBUXVisible);
                // read item.isMBUXVisible().getValue()
                itemIsMBUXVisibleGetValue = ViewDataBinding.safeUnbox(itemIsMBUXVisible != null ? itemIsMBUXVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (item != null) {
                    // read item.getMmeCard()
                    itemMmeCard = item.getMmeCard();
                }
                updateLiveDataRegistration(6, itemMmeCard);
                // read item.mmeCard.getValue()
                itemMmeCardGetValue = ViewDataBinding.safeUnbox(itemMmeCard != null ? itemMmeCard.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The divider, switch and label of the card row share one visibility, derived from
            // isChargeCardVisible.
            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsChargeCardVisibleGetValue));
            this.mmeCardSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsChargeCardVisibleGetValue));
            this.mmeCard.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsChargeCardVisibleGetValue));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mmeCardSwitch, itemMmeCardGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on a full refresh; the listeners read mItem each time they fire, so a
            // new item does not need them reinstalled. No separate OnCheckedChangeListener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mmeCardSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mmeCardSwitchCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mmeAppAndMbuxSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mmeAppAndMbuxSwitchCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.plugAndChargeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, plugAndChargeSwitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The MBUX row's divider, switch and label follow isMBUXVisible together, updated for
            // bits 0x20, 0x1 or 0x80.
            this.mmeMbuxDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMBUXVisibleGetValue));
            this.mmeAppAndMbuxSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMBUXVisibleGetValue));
            this.mmeMbux.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMBUXVisibleGetValue));
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mmeAppAndMbuxSwitch, itemMmeAppAndMbuxGetValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The plug-and-charge row's three views follow isPlugAndChargeVisible, updated for
            // bits 0x4, 0x1 or 0x80.
            this.plugAndChargeDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsPlugAndChargeVisibleGetValue));
            this.plugAndChargeSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsPlugAndChargeVisibleGetValue));
            this.mmePlugNCharge.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsPlugAndChargeVisibleGetValue));
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs, so rebinding a value that came from the user's own toggle does not fire the
            // listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.plugAndChargeSwitch, itemPlugAndChargeGetValue);
        }
    }
}
