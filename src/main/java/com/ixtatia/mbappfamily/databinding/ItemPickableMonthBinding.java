/*
 * Abstract binding for layout item_pickable_month with no view fields of its own; it only offers
 * the static ways to obtain ItemPickableMonthBindingImpl, by inflating the layout or by binding an
 * existing view, each through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_pickable_month: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemPickableMonthBinding extends PlainViewDataBinding {
    /**
     * Hands the component and root straight to PlainViewDataBinding.
     */
    protected ItemPickableMonthBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemPickableMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemPickableMonthBinding>inflateInternal(inflater, R.layout.item_pickable_month, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPickableMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickableMonthBinding bind(@NonNull View view) {
        // Meant for a view whose layout is item_pickable_month.
        return (ItemPickableMonthBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_pickable_month);
    }
}
