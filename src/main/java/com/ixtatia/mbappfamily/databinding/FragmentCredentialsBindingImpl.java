/*
 * Binds the credentials layout: a static table gives each view that has an id a slot, and the
 * private constructor passes those slots, cast to three buttons and a text field, to the base
 * class.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentCredentialsBindingImpl extends FragmentCredentialsBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_legal, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_register, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
    }

    public FragmentCredentialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the table fills 1 to 4, leaving slot 0 for the tagged root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCredentialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.Button) bindings[3], (android.widget.EditText) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a lookup from the view finds it.
        setRootTag(root);
        // Marks all bindings dirty so the first pass runs.
        invalidateAll();
    }
}
