/*
 * Abstract binding for layout item_profile_field_check_box with no view fields; its static inflate
 * and bind methods give ItemProfileFieldCheckBoxBindingImpl, built with the default binding
 * component, typed as this class.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_profile_field_check_box: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemProfileFieldCheckBoxBinding extends PlainViewDataBinding {
    /**
     * Only forwards to PlainViewDataBinding; the component is passed on untyped.
     */
    protected ItemProfileFieldCheckBoxBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemProfileFieldCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // inflateInternal inflates the layout and creates its binding together, so the returned
        // object is never detached from the view.
        return androidx.databinding.ViewDataBinding.<ItemProfileFieldCheckBoxBinding>inflateInternal(inflater, R.layout.item_profile_field_check_box, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileFieldCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileFieldCheckBoxBinding bind(@NonNull View view) {
        // The view must come from item_profile_field_check_box.
        return (ItemProfileFieldCheckBoxBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_field_check_box);
    }
}
