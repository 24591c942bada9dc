/*
 * Builds the activity_profile_dynamic_edit binding from an inflated root. mapBindings walks the
 * tree once and puts each view with a listed id into its array slot. The private constructor then
 * casts the slots into the base fields, clears the root's tag, stores this binding on the root and
 * calls invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ActivityProfileDynamicEditBindingImpl extends ActivityProfileDynamicEditBinding {
    /**
     * Slot 0 holds the root, so the ids take slots 1 to 5 and the array passed to mapBindings has
     * size 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_confirm_code, 1);
        sViewsWithIds.put(R.id.btn_send_code, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.et_identifier, 4);
        sViewsWithIds.put(R.id.tv_identifier_title, 5);
    }

    public ActivityProfileDynamicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityProfileDynamicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
