/*
 * Generic binding that keeps a RecyclerView in step with a model: setModel stores the model and
 * requests a rebind, executeBindings fetches the list through itemsOf, observes it and passes it
 * to the RecyclerView, and onFieldChange turns each list change into another pass, all sharing one
 * dirty-flag word guarded by the binding's lock.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem;
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;

/**
 * Base of this module's bindings whose layout lists the items of its model (the layout variable
 * "model") in its RecyclerView, the view tagged binding_1: again each time the list is dispatched.
 * 0x1 the model's items, 0x2 the model, 0x4 full refresh.
 */
public abstract class ItemListBinding<M> extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerItems;

    @Nullable
    protected M mModel;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass; invalidateAll
     * in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected ItemListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, local field 0, which holds the items list.
        super(bindingComponent, root, 1);
        this.recyclerItems = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.recyclerItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The items of [model] that the list shows. */
    protected abstract MutableLiveArrayList<? extends MBBaseRecyclerItem> itemsOf(@NonNull M model);

    @Nullable
    public M getModel() {
        return mModel;
    }

    public void setModel(@Nullable M model) {
        this.mModel = model;
        // The flag is set after mModel is stored, so the pass it triggers reads the new model.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model != variableId) return false;
        setModel((M) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with field id BR._all; returning true makes ViewDataBinding
        // request a rebind.
        if (localFieldId != 0 || fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the views are touched, so a change arriving mid-pass sets
            // them again; which bit was set is not checked.
            if (mDirtyFlags == 0) return;
            mDirtyFlags = 0;
        }
        M model = mModel;
        MutableLiveArrayList<? extends MBBaseRecyclerItem> items = model != null ? itemsOf(model) : null;
        // A null or different list unregisters the earlier one, so only the list the model now
        // returns is observed.
        updateLiveDataRegistration(0, items);
        com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerItems, items);
    }
}
