/*
 * Finds the holder layout's root and its three id-bearing views, hands the views to the base
 * constructor, then registers this binding on the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentSupportHolderBindingImpl extends FragmentSupportHolderBinding {
    /**
     * The id-to-slot table fills once, at class load: message container goes to slot 1, phone
     * container to slot 2 and title to slot 3, matching the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.support_message_container, 1);
        sViewsWithIds.put(R.id.support_phone_container, 2);
        sViewsWithIds.put(R.id.tv_support_title, 3);
    }

    public FragmentSupportHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is root slot 0 plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The public constructor computes the array first because Java needs super called first.
     */
    private FragmentSupportHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
