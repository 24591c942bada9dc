/*
 * setItem and each change of the item's isSelected ObservableBoolean set bits in mDirtyFlags and
 * ask for a rebind. executeBindings takes and clears the bits under the lock, re-registers
 * isSelected as observed field 0 and then updates only the views whose inputs changed, so a
 * selection flip leaves icon and title resources alone. The click listener is built once in the
 * constructor and attached on a full refresh.
 */
package com.ixtatia.mbuikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.BR;

/**
 * Binds item_mb_menu to an MBMenuItem: icon, title, the selected state of both and the click on the
 * row. 0x1 item.isSelected, 0x2 item, 0x4 full refresh.
 */
public class ItemMbMenuBindingImpl extends ItemMbMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; all three come from tags, filling slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemMbMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMbMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: the item's isSelected ObservableBoolean at local id 0.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.imageviews.CheckableImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
            );
        this.ivMenuIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMenuTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View callbackArg_0) {
                // Reads mItem at click time, not at creation, so a recycled row calls the item
                // bound to it last; with no item a click does nothing.
                com.ixtatia.mbuikit.menu.MBMenuItem item = mItem;
                if ((item) != (null)) {
                    item.onClick();
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned: 0x4 passes every mask in executeBindings, including the one that
                // attaches the listener.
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
            setItem((com.ixtatia.mbuikit.menu.MBMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbuikit.menu.MBMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed so a pending selection change (0x1) is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // Only BR._all, the id for a change of the whole ObservableBoolean, marks the selection
        // dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.ixtatia.mbuikit.menu.MBMenuItem item = mItem;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        boolean itemIsSelectedGet = false;
        // Stay 0 while no item is set, and those zeros are what the views receive.
        int itemIconRes = 0;
        int itemTitleRes = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
                // Called even with null, dropping the watch on a previous item's isSelected; a new
                // one reports to onFieldChange as field 0.
                updateRegistration(0, itemIsSelected);

                if (itemIsSelected != null) {
                    // read item.isSelected.get()
                    itemIsSelectedGet = itemIsSelected.get();
                }
            // Icon and title need the item itself, not its selection: a dirty value of 0x1 gives
            // 0x1 & 0x6 = 0, so they are skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.iconRes
                        itemIconRes = item.getIconRes();
                        // read item.titleRes
                        itemTitleRes = item.getTitleRes();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every mask bit; with no item the views are set to false.
            this.ivMenuIcon.setChecked(itemIsSelectedGet);
            this.tvMenuTitle.setSelected(itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivMenuIcon.setImageResource(itemIconRes);
            this.tvMenuTitle.setText(itemTitleRes);
        }
        // Only a full refresh attaches the listener; as it reads mItem itself, a new item needs no
        // new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isSelected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
