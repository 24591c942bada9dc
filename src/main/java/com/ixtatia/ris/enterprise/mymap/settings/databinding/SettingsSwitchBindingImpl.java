/*
 * Keeps a SettingsSwitch item and the row's title text and switch in step in both directions.
 * setItem or an item notification sets bits in mDirtyFlags: 0x1 for a new item or any change, 0x2
 * for the enabled property and 0x4 for a full refresh. executeBindings later writes the title and
 * the checked state from the item. A listener on the switch writes the user's toggle back into the
 * item's enabled property, so the model follows the view as well as the reverse.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.BR;

@SuppressWarnings(value = "unchecked")
public class SettingsSwitchBindingImpl extends SettingsSwitchBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchActivationandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes; it reads the switch and stores the result
        // in Item.enabled.
        @Override
        public void onChange() {
            // Inverse of Item.enabled
            boolean isSwitchActivationChecked = switchActivation.isChecked();
            // Item != null
            boolean ItemJavaLangObjectNull = false;
            // Item
            com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch Item = mItem;



            // With no item bound, the toggle is not stored anywhere and only the switch shows it.
            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {




                Item.setEnabled(((isSwitchActivationChecked) ? (true) : (false)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the title at 1 and the switch at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsItemTitle.setTag(null);
        this.switchActivation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x7 and 0x5 and is the only bit that installs the
                // switch listener, so this refresh binds everything and attaches that listener.
                mDirtyFlags = 0x4L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch Item) {
        // Slot 0 now observes the new item, so its notifications reach onChangeItem.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch Item = mItem;
        int ItemText = 0;
        boolean ItemEnabled = false;
        boolean dirtyFlagsAndL = (dirtyFlags & 0x7L) != 0;

        if (dirtyFlagsAndL) {
                if (Item != null) {
                    // read Item.enabled
                    ItemEnabled = Item.getEnabled();

                    // The title is read only for a new item or a full refresh, because a change to
                    // enabled alone does not affect it.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read Item.text
                        ItemText = Item.getText();
                    }
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.settingsItemTitle.setText(ItemText);
        }
        if (dirtyFlagsAndL) {

            // The adapter changes the switch only when its state differs, so writing back the
            // value the user just set does not start another round.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchActivation, ItemEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing null as the plain OnCheckedChangeListener leaves the inverse listener as the
            // only reaction to toggles; because it is tied to bit 0x4, it is not re-attached on
            // each item change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchActivation, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchActivationandroidCheckedAttrChanged);
        }
    }

}
