/*
 * Binds fragment_force_ldsso_agreements. The id table gives slots 1 to 4 to accept, decline, the
 * texture view and the disclaimer. The constructor casts them in that order into the base fields
 * before tagging the root and requesting a full bind.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class FragmentForceLdssoAgreementsBindingImpl extends FragmentForceLdssoAgreementsBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_accept, 1);
        sViewsWithIds.put(R.id.btn_decline, 2);
        sViewsWithIds.put(R.id.texture_video_view, 3);
        sViewsWithIds.put(R.id.tv_disclaimer, 4);
    }

    public FragmentForceLdssoAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the table's 1 to 4, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentForceLdssoAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot's view does not match its cast type, this line throws ClassCastException.
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.view.TextureView) bindings[3], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
