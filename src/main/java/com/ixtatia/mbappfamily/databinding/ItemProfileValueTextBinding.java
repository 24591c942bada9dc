/*
 * Gives typed access to the item_profile_value_text layout and exposes only its root. The
 * single-argument inflate forwards to the three-argument one with no parent and no attaching,
 * while bind wraps a view already inflated from this layout. Each route hands the layout id and
 * the default component to the data binding library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_profile_value_text: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemProfileValueTextBinding extends PlainViewDataBinding {
    protected ItemProfileValueTextBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * With attachToParent true and a non-null root, the inflated view is added to that parent.
     */
    @NonNull
    public static ItemProfileValueTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemProfileValueTextBinding>inflateInternal(inflater, R.layout.item_profile_value_text, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileValueTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileValueTextBinding bind(@NonNull View view) {
        return (ItemProfileValueTextBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_value_text);
    }
}
