/*
 * Wraps the item_transaction_day layout without exposing any child views, so a screen reaches them
 * only through getRoot(). It obtains the binding by inflating the layout or from an inflated view.
 * PlainViewDataBinding holds the layout variable set on it, and a ViewBinder variable fills the
 * views from the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_transaction_day: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemTransactionDayBinding extends PlainViewDataBinding {
    /**
     * Takes only the root, because the binding exposes no child views.
     */
    protected ItemTransactionDayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemTransactionDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemTransactionDayBinding>inflateInternal(inflater, R.layout.item_transaction_day, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTransactionDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionDayBinding bind(@NonNull View view) {
        return (ItemTransactionDayBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_transaction_day);
    }
}
