/*
 * Gives the delete-identifier screen typed entry points to its layout. Both inflate forms and bind
 * hand this layout's resource id and the default component to the data-binding library, then cast
 * the result to this type. No view fields are declared, so views are reached by id from the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_delete_identifier: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentDeleteIdentifierBinding extends PlainViewDataBinding {
    protected FragmentDeleteIdentifierBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentDeleteIdentifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentDeleteIdentifierBinding>inflateInternal(inflater, R.layout.fragment_delete_identifier, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeleteIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached, and its XML layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteIdentifierBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_delete_identifier.
        return (FragmentDeleteIdentifierBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_delete_identifier);
    }
}
