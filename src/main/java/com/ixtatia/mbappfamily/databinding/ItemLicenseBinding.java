/*
 * Abstract binding for layout item_license with no view fields; the static inflate and bind
 * methods go through the default binding component and return ItemLicenseBindingImpl typed as this
 * class.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_license: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemLicenseBinding extends PlainViewDataBinding {
    /**
     * Passes the component on untyped to PlainViewDataBinding; nothing else is stored.
     */
    protected ItemLicenseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemLicenseBinding>inflateInternal(inflater, R.layout.item_license, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLicenseBinding bind(@NonNull View view) {
        // Works only on a view inflated from item_license.
        return (ItemLicenseBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_license);
    }
}
