/*
 * Gives fragment_natcon typed entry points. Both inflate forms and bind hand this layout's
 * resource id and the default component to the data-binding library and cast the result to this
 * type. No view fields are declared, so callers reach views through the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_natcon: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentNatconBinding extends PlainViewDataBinding {
    protected FragmentNatconBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentNatconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentNatconBinding>inflateInternal(inflater, R.layout.fragment_natcon, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNatconBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNatconBinding bind(@NonNull View view) {
        return (FragmentNatconBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_natcon);
    }
}
