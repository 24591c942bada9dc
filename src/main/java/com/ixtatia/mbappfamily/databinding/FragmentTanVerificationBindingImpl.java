/*
 * Locates the verification layout's root and five views, hands the views to the base constructor
 * in slot order, then records this binding on the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentTanVerificationBindingImpl extends FragmentTanVerificationBinding {
    /**
     * Static table filled once: btn_confirm 1, btn_resend 2, et_tan 3, tv_tan_error 4, tv_tan_user
     * 5; each index must match the cast applied to that slot below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.btn_resend, 2);
        sViewsWithIds.put(R.id.et_tan, 3);
        sViewsWithIds.put(R.id.tv_tan_error, 4);
        sViewsWithIds.put(R.id.tv_tan_user, 5);
    }

    public FragmentTanVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is root slot 0 plus slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Built through delegation so the array exists before super, which must run first.
     */
    private FragmentTanVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
