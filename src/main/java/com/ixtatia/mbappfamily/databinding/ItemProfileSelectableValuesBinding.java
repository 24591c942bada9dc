/*
 * Produces the typed binding for the item_profile_selectable_values layout, either from an
 * inflater or from an existing view. All three factories go through the data binding library with
 * its default component and this layout id, so the library decides which concrete subclass is
 * created. The binding carries no view fields of its own.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_profile_selectable_values: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemProfileSelectableValuesBinding extends PlainViewDataBinding {
    protected ItemProfileSelectableValuesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemProfileSelectableValuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemProfileSelectableValuesBinding>inflateInternal(inflater, R.layout.item_profile_selectable_values, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileSelectableValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Meant for a view inflated from this layout; the cast narrows the library's general result to
     * this type.
     */
    @NonNull
    public static ItemProfileSelectableValuesBinding bind(@NonNull View view) {
        return (ItemProfileSelectableValuesBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_selectable_values);
    }
}
