/*
 * Keeps the menu drawer's list in step with the model's menuItems LiveData. setModel and each
 * change of menuItems set bits in mDirtyFlags and ask for a rebind; executeBindings takes and
 * clears those bits under the lock, re-reads menuItems, re-registers it as observed slot 0 and
 * hands the list to setItems on menuList. The constructor maps the views into a four-slot array
 * and ends with a full refresh.
 */
package com.ixtatia.mbuikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.BR;
import com.ixtatia.mbuikit.R;

/**
 * Binds activity_mb_base_menu to an MBBaseMenuViewModel: the menu list shows model.menuItems.
 * 0x1 model.menuItems, 0x2 model, 0x4 full refresh.
 */
public class ActivityMbBaseMenuBindingImpl extends ActivityMbBaseMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Toolbar and content container are found by id into slots 1 and 2; the drawer and list,
        // whose tags the constructor clears, fill slots 0 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content_container, 2);
    }

    public ActivityMbBaseMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMbBaseMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: the menuItems LiveData, local id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.drawerLayout.setTag(null);
        this.menuList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone suffices because executeBindings tests the mask
                // 0x7 and so redoes every step.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMenuItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.menu.MBMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMenuItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.menu.MBMenuItem> ModelMenuItems, int fieldId) {
        // Only BR._all, the id for a change of the whole object, marks the list dirty; any other
        // id returns false and asks for no rebind.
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
            // Flags are copied and zeroed together under the lock, so a change arriving while the
            // views update starts a new batch rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel model = mModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.menu.MBMenuItem> modelMenuItems = null;

        // Any bit leads here; setModel alone (0x2) still re-reads menuItems, since the list comes
        // from the model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.menuItems
                    modelMenuItems = model.getMenuItems();
                }
                // Runs even with null, so the watch on a previous model's list is dropped; a new
                // list's changes then arrive at onFieldChange as field 0.
                updateLiveDataRegistration(0, modelMenuItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // setItems gets null while no model is set.
            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.menuList, modelMenuItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.menuItems
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
