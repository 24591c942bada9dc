/*
 * Concrete binding that the data binding library builds for this layout. It maps the layout's
 * single bound view and clears that view's tag. It then registers itself on the root and schedules
 * a first bind.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ViewPartSegmentGroupPetrolBindingImpl extends ViewPartSegmentGroupPetrolBinding {

    public ViewPartSegmentGroupPetrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 gives a one-slot array, which the private constructor reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewPartSegmentGroupPetrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
