/*
 * Concrete binding for the choose-app item. It maps two ids into slots 1 and 2 and hands those
 * views to the base constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ItemChooseAppBindingImpl extends ItemChooseAppBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_app_description, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
    }

    public ItemChooseAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three entries: the root plus the two id views. Its size must exceed the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemChooseAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tv_app_description and slot 2 is tv_app_name, matching the order of the base
        // constructor's parameters.
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
