/*
 * Keeps an MBSwitch in two-way sync with an AdditionalSettingsItem. The item's showOnMap LiveData
 * drives the checked state, its isBlocking LiveData drives the enabled state, and user toggles
 * flow back into showOnMap. setItem and the change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then reapplies only the view
 * properties whose inputs changed. Registration slots 0, 1 and 2 hold the item, showOnMap and
 * isBlocking, and bit 3 marks a full rebind that also installs the toggle listener.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;

public class ItemMyChargingStationsAdditionalSettingsBindingImpl extends ItemMyChargingStationsAdditionalSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found through this table, which puts
        // show_on_map in bindings slot 2; the bound switch is found by its tag at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_on_map, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchActivationandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user flips the switch and copies isChecked into item.showOnMap. If the
        // item or its showOnMap is null the value is dropped, and the switch keeps the user's
        // state.
        @Override
        public void onChange() {
            // Inverse of item.showOnMap.value
            //         is item.showOnMap.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = switchActivation.isChecked();
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            AdditionalSettingsItem item = mItem;
            // item.showOnMap != null
            boolean itemShowOnMapJavaLangObjectNull = false;
            // item.showOnMap
            NonNullableLiveData<Boolean> itemShowOnMap = null;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemShowOnMap = item.getShowOnMap();

                itemShowOnMapJavaLangObjectNull = (itemShowOnMap) != (null);
                if (itemShowOnMapJavaLangObjectNull) {




                    // While showOnMap is observed, this write sets bit 0x2 in turn, so the next
                    // rebind applies the same checked value the switch already shows.
                    itemShowOnMap.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ItemMyChargingStationsAdditionalSettingsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsAdditionalSettingsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchActivation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but masks 0xb and 0xd both include it, so a full rebind
                // refreshes the checked state, the enabled state and the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((AdditionalSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AdditionalSettingsItem Item) {
        // Moves the slot 0 observation from the previous item to this one; a null item just drops
        // it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new item re-reads both LiveData and
            // re-registers them in slots 1 and 2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AdditionalSettingsItem) object, fieldId);
            case 1 :
                // LiveData changes arrive here only while a lifecycle owner is set on the binding.
                return onChangeItemShowOnMap((NonNullableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsBlocking((NonNullableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(AdditionalSettingsItem Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemShowOnMap(NonNullableLiveData<Boolean> ItemShowOnMap, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 alone matches 0xb but not 0xd, so a showOnMap change reapplies
                        // the checked state and leaves setEnabled untouched.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(NonNullableLiveData<Boolean> ItemIsBlocking, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 matches 0xd but not 0xb, so only the enabled state is reapplied.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock lets callbacks that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemIsBlockingGetValue = null;
        boolean itemIsBlockingValueBoolean = false;
        boolean itemIsBlockingValueInvertEnableBooleanBooleanFalseItemIsBlockingValueBooleanUnboxedItemIsBlockingValueJavaLangObjectNullItemIsBlockingGetValueItemIsBlockingValueBooleanUnboxed = false;
        boolean itemShowOnMapValueJavaLangObjectNotNullItemShowOnMapValueBooleanUnboxed = false;
        boolean itemShowOnMapValueBooleanUnboxed = false;
        AdditionalSettingsItem item = mItem;
        java.lang.Boolean itemShowOnMapGetValue = null;
        NonNullableLiveData<Boolean> itemShowOnMap = null;
        NonNullableLiveData<Boolean> itemIsBlocking = null;

        // 0xf covers every flag; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.showOnMap
                        itemShowOnMap = item.getShowOnMap();
                    }
                    // Points slot 1 at the current showOnMap, or unregisters it when the item or
                    // LiveData is null, so a replaced item's updates stop setting bit 0x2.
                    updateLiveDataRegistration(1, itemShowOnMap);

                    // A null LiveData or a null value both leave the switch unchecked, since
                    // safeUnbox turns null into false.
                    if (itemShowOnMap != null) {
                        // read item.showOnMap.value
                        itemShowOnMapGetValue = itemShowOnMap.getValue();
                    }


                    // read safeUnbox(item.showOnMap.value)
                    itemShowOnMapValueBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemShowOnMapGetValue);
                    // read (item.showOnMap.value != null) ? safeUnbox(item.showOnMap.value) : false
                    itemShowOnMapValueJavaLangObjectNotNullItemShowOnMapValueBooleanUnboxed = ((itemShowOnMapGetValue) != (null)) ? (itemShowOnMapValueBooleanUnboxed) : (false);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.isBlocking
                        itemIsBlocking = item.isBlocking();
                    }
                    // Same registration rule as slot 1, applied to isBlocking in slot 2.
                    updateLiveDataRegistration(2, itemIsBlocking);

                    // Enabled is the negated value. For example, isBlocking true gives
                    // setEnabled(false), while a null item, LiveData or value unboxes to false and
                    // leaves the switch enabled.
                    if (itemIsBlocking != null) {
                        // read item.isBlocking.value
                        itemIsBlockingGetValue = itemIsBlocking.getValue();
                    }


                    // read safeUnbox(item.isBlocking.value)
                    itemIsBlockingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemIsBlockingGetValue);


                    // read !safeUnbox(item.isBlocking.value)
                    itemIsBlockingValueInvertEnableBooleanBooleanFalseItemIsBlockingValueBooleanUnboxedItemIsBlockingValueJavaLangObjectNullItemIsBlockingGetValueItemIsBlockingValueBooleanUnboxed = !itemIsBlockingValueBoolean;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchActivation, (itemShowOnMapValueJavaLangObjectNotNullItemShowOnMapValueBooleanUnboxed));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.switchActivation.setEnabled(itemIsBlockingValueInvertEnableBooleanBooleanFalseItemIsBlockingValueBooleanUnboxedItemIsBlockingValueJavaLangObjectNullItemIsBlockingGetValueItemIsBlockingValueBooleanUnboxed);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind because the listener object never changes. No plain
            // OnCheckedChangeListener is passed, so user toggles reach only the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.switchActivation, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchActivationandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.showOnMap
        flag 2 (0x4L): item.isBlocking
        flag 3 (0x8L): null
    flag mapping end*/
}
