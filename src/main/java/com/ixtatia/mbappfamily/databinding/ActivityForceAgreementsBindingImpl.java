/*
 * Pulls the force_agreements_container view out of the inflated tree, passes it to the parent
 * binding, and registers the binding on the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ActivityForceAgreementsBindingImpl extends ActivityForceAgreementsBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 must match the bindings[1] cast in the private constructor. Index 0 always holds
        // the root.
        sViewsWithIds.put(R.id.force_agreements_container, 1);
    }

    public ActivityForceAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills a two-entry array: the root first, then
        // the view whose id is listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityForceAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pending-bindings pass runs in full.
        invalidateAll();
    }
}
