/*
 * Typed handle for the elevated sections separator layout. It has no view fields and only adds
 * inflate and bind factories for R.layout.item_elevated_sections_separator.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_elevated_sections_separator: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemElevatedSectionsSeparatorBinding extends PlainViewDataBinding {
    protected ItemElevatedSectionsSeparatorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Inflation goes through the library with this layout id, so the result is a binding and not a
     * bare view. The generic type then casts it.
     */
    @NonNull
    public static ItemElevatedSectionsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemElevatedSectionsSeparatorBinding>inflateInternal(inflater, R.layout.item_elevated_sections_separator, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached form, with a null parent and no attach.
     */
    @NonNull
    public static ItemElevatedSectionsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default component, the same as both inflate methods.
     */
    @NonNull
    public static ItemElevatedSectionsSeparatorBinding bind(@NonNull View view) {
        return (ItemElevatedSectionsSeparatorBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_elevated_sections_separator);
    }
}
