/*
 * Binding for fragment_transaction_options with no id-bearing view fields; callers reach only the
 * root through getRoot(). The static methods inflate or bind that layout through the data binding
 * library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_transaction_options: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentTransactionOptionsBinding extends PlainViewDataBinding {
    /**
     * There are no view parameters, since this binding stores no views of its own.
     */
    protected FragmentTransactionOptionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * With attachToParent false, root only supplies layout parameters and the caller attaches
     * getRoot().
     */
    @NonNull
    public static FragmentTransactionOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentTransactionOptionsBinding>inflateInternal(inflater, R.layout.fragment_transaction_options, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransactionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from fragment_transaction_options, since the result is cast to this type.
     */
    @NonNull
    public static FragmentTransactionOptionsBinding bind(@NonNull View view) {
        return (FragmentTransactionOptionsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_transaction_options);
    }
}
