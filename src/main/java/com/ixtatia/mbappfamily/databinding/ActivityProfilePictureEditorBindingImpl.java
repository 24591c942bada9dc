/*
 * Creates the picture editor binding. mapBindings fills a three-slot array with the root at 0, the
 * save button at 1 and the image at 2. The private constructor casts those slots into the base
 * fields, then tags the root with this binding and calls invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ActivityProfilePictureEditorBindingImpl extends ActivityProfilePictureEditorBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_save_picture, 1);
        sViewsWithIds.put(R.id.iv_profile_picture, 2);
    }

    public ActivityProfilePictureEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityProfilePictureEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If either view's type changes in the layout, its cast here throws ClassCastException.
        super(bindingComponent, root, (android.widget.Button) bindings[1], (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
