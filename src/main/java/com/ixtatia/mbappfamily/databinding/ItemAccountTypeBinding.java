/*
 * Typed handle for the account type item layout, which exposes no views with ids. It only adds
 * inflate and bind factories tied to R.layout.item_account_type.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_account_type: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemAccountTypeBinding extends PlainViewDataBinding {
    protected ItemAccountTypeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Inflates through the library so the result carries a binding and not just a bare view. The
     * generic call casts that binding to this type.
     */
    @NonNull
    public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemAccountTypeBinding>inflateInternal(inflater, R.layout.item_account_type, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects a view that is the root of item_account_type, and casts the binding for it.
     */
    @NonNull
    public static ItemAccountTypeBinding bind(@NonNull View view) {
        return (ItemAccountTypeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_account_type);
    }
}
