/*
 * Typed handle for the charging transactions item layout. With no views that have ids, it carries
 * only inflate and bind factories for R.layout.item_charging_transactions.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_charging_transactions: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemChargingTransactionsBinding extends PlainViewDataBinding {
    protected ItemChargingTransactionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Inflates through the library with this layout id and the default component, then applies a
     * generic cast to this type.
     */
    @NonNull
    public static ItemChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemChargingTransactionsBinding>inflateInternal(inflater, R.layout.item_charging_transactions, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChargingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view inflated elsewhere, which is expected to be the root of this layout.
     */
    @NonNull
    public static ItemChargingTransactionsBinding bind(@NonNull View view) {
        return (ItemChargingTransactionsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_charging_transactions);
    }
}
