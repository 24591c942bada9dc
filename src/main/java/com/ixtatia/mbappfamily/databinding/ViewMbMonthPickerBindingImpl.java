/*
 * Binds the month picker root with no child lookups. The array constructor lets the library pass
 * several roots, and only the first of them is used.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ViewMbMonthPickerBindingImpl extends ViewMbMonthPickerBinding {

    public ViewMbMonthPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    /** The layout has a merge root: the binding takes its first view. */
    public ViewMbMonthPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Throws ArrayIndexOutOfBoundsException on an empty array; roots after the first get no
        // tag and no binding.
        this(bindingComponent, roots[0]);
    }

    private ViewMbMonthPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
