/*
 * Concrete binding for fragment_code_identification. A static table gives each of the five ids a
 * slot, mapBindings fills the array by that table, and the constructor casts each slot to the
 * field's view type.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentCodeIdentificationBindingImpl extends FragmentCodeIdentificationBinding {
    /**
     * Shared by all instances and built once. It maps a view id to its index in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbering starts at 1 because slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.btn_generate_code, 1);
        sViewsWithIds.put(R.id.btn_later, 2);
        sViewsWithIds.put(R.id.et_vin, 3);
        sViewsWithIds.put(R.id.progress_vin, 4);
        sViewsWithIds.put(R.id.tv_vin_error, 5);
    }

    public FragmentCodeIdentificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the five mapped ids plus the root. A new id needs a table entry and a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCodeIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.progress_vin maps to slot 4, so bindings[4] is cast to ProgressBar and
        // becomes progressVin. A different view type at that id would fail the cast.
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.EditText) bindings[3], (android.widget.ProgressBar) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
