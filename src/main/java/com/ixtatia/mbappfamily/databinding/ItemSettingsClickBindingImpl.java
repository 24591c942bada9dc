/*
 * Concrete binding for item_settings_click that maps tv_settings_title to slot 1 and passes it to
 * the parent as a TextView.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ItemSettingsClickBindingImpl extends ItemSettingsClickBinding {
    /**
     * Shared by all instances and filled once when the class loads; its single entry is why the
     * array size below is 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_settings_title, 1);
    }

    public ItemSettingsClickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSettingsClickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Links the binding to its root view.
        setRootTag(root);
        invalidateAll();
    }
}
