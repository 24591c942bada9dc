/*
 * Concrete binding for fragment_assign_legacy_successful. A static table assigns each view id a
 * slot, mapBindings fills an array by that table, and the constructor casts the slots into the
 * base-class fields.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentAssignLegacySuccessfulBindingImpl extends FragmentAssignLegacySuccessfulBinding {
    /**
     * Shared by every instance and filled once in the static block. It maps a view id to its index
     * in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 always holds the root view.
        sViewsWithIds.put(R.id.btn_legacy_close, 1);
        sViewsWithIds.put(R.id.btn_legacy_legal, 2);
        sViewsWithIds.put(R.id.tv_legacy_title, 3);
    }

    public FragmentAssignLegacySuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 equals the three mapped ids plus the root. Adding a view with an id needs a
        // new table entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAssignLegacySuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.btn_legacy_close is mapped to slot 1, so bindings[1] is cast to Button
        // and becomes btnLegacyClose. A view of another type at that id would fail this cast.
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
