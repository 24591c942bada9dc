/*
 * Locates the message layout's root, send button, input and answer view, passes the three views to
 * the base, then registers this binding on the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentSupportMessageBindingImpl extends FragmentSupportMessageBinding {
    /**
     * Static id-to-slot table, filled once: send button to slot 1, input to slot 2 and answer to
     * slot 3, the order the casts below expect.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_support_send, 1);
        sViewsWithIds.put(R.id.et_support_message, 2);
        sViewsWithIds.put(R.id.tv_support_answer, 3);
    }

    public FragmentSupportMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 plus the three mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Delegation lets the array be built before super, which Java requires to run first.
     */
    private FragmentSupportMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
