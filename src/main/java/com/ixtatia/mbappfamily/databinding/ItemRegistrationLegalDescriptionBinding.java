/*
 * Supplies the typed binding for the item_registration_legal_description layout and exposes
 * tv_legal_description as a text view. Callers inflate the layout, optionally into a parent, or
 * bind a view inflated earlier. Each path goes to the data binding library with the default
 * component, and the resulting concrete subclass fills the final field once, in the constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_registration_legal_description: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemRegistrationLegalDescriptionBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLegalDescription;

    protected ItemRegistrationLegalDescriptionBinding(Object bindingComponent, View root, android.widget.TextView tvLegalDescription) {
        super(bindingComponent, root);
        this.tvLegalDescription = tvLegalDescription;
    }

    /**
     * Passing a parent with attachToParent false lets the root's layout attributes be resolved
     * without adding the view to that parent.
     */
    @NonNull
    public static ItemRegistrationLegalDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemRegistrationLegalDescriptionBinding>inflateInternal(inflater, R.layout.item_registration_legal_description, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegistrationLegalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegistrationLegalDescriptionBinding bind(@NonNull View view) {
        return (ItemRegistrationLegalDescriptionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_registration_legal_description);
    }
}
