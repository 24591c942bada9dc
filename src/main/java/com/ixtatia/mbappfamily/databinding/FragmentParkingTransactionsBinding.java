/*
 * Holds the parking-transactions layout's list and total text view. Its typed inflate and bind
 * entry points hand this layout's resource id and the default component to the data-binding
 * library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_parking_transactions: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentParkingTransactionsBinding extends PlainViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTransactions;

    @NonNull
    public final android.widget.TextView tvTotal;

    /**
     * Stores the list and total view in the order the subclass passes them.
     */
    protected FragmentParkingTransactionsBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerTransactions, android.widget.TextView tvTotal) {
        super(bindingComponent, root);
        this.recyclerTransactions = recyclerTransactions;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static FragmentParkingTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentParkingTransactionsBinding>inflateInternal(inflater, R.layout.fragment_parking_transactions, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentParkingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingTransactionsBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_parking_transactions.
        return (FragmentParkingTransactionsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_transactions);
    }
}
