/*
 * Offers typed creation of the transactions screen binding, either by inflating
 * R.layout.activity_transactions anew or by wrapping a tree already built from it. No view fields
 * are declared, since the layout maps no child view to a slot.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_transactions: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityTransactionsBinding extends PlainViewDataBinding {
    protected ActivityTransactionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With root given but attachToParent false, root only supplies LayoutParams for the new
        // tree's root and does not receive it.
        return androidx.databinding.ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionsBinding bind(@NonNull View view) {
        return (ActivityTransactionsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_transactions);
    }
}
