/*
 * Abstract binding for layout item_natcon that declares no views by id; its inflate overloads and
 * bind all use the default binding component and return ItemNatconBindingImpl typed as this class.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_natcon: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemNatconBinding extends PlainViewDataBinding {
    protected ItemNatconBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemNatconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent works as in LayoutInflater: true adds the new view to root, false only
        // uses root for layout params.
        return androidx.databinding.ViewDataBinding.<ItemNatconBinding>inflateInternal(inflater, R.layout.item_natcon, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNatconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNatconBinding bind(@NonNull View view) {
        // Expects a view inflated from item_natcon.
        return (ItemNatconBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_natcon);
    }
}
