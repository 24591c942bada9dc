/*
 * Builds the activity_rif binding. mapBindings fills a five-slot array with the root and the four
 * views whose ids are listed. The private constructor casts slots 1 to 4 into the base fields,
 * then clears the root's tag, stores this binding on the root and calls invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ActivityRifBindingImpl extends ActivityRifBinding {
    /**
     * For example, progress_rif maps to slot 2, which is cast to ProgressBar below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_rif_check, 1);
        sViewsWithIds.put(R.id.progress_rif, 2);
        sViewsWithIds.put(R.id.tv_rif_hint, 3);
        sViewsWithIds.put(R.id.tv_rif_status, 4);
    }

    public ActivityRifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityRifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.ProgressBar) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
