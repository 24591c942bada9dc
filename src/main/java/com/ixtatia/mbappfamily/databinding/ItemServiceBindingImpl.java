/*
 * Concrete binding for item_service that maps three ids to array slots 1 to 3 and hands the cast
 * views to the parent in that order.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ItemServiceBindingImpl extends ItemServiceBinding {
    /**
     * Slots follow the constructor's argument order: switch_service 1, tv_service_hint 2,
     * tv_service_name 3, and with the root at 0 the array needs 4 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.switch_service, 1);
        sViewsWithIds.put(R.id.tv_service_hint, 2);
        sViewsWithIds.put(R.id.tv_service_name, 3);
    }

    public ItemServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.SwitchCompat) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
