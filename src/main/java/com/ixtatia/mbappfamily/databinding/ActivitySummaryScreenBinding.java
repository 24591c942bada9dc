/*
 * Gives typed access to the summary screen's view tree. The inflate overloads create a fresh tree
 * from R.layout.activity_summary_screen and return its binding, and bind wraps a tree already
 * inflated from that layout. No child view fields are declared.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_summary_screen: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivitySummaryScreenBinding extends PlainViewDataBinding {
    protected ActivitySummaryScreenBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivitySummaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default DataBindingComponent from DataBindingUtil. With attachToParent true,
        // the new tree is also added under root.
        return androidx.databinding.ViewDataBinding.<ActivitySummaryScreenBinding>inflateInternal(inflater, R.layout.activity_summary_screen, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySummaryScreenBinding bind(@NonNull View view) {
        // For a view that already carries a binding, the library hands back that binding rather
        // than building another.
        return (ActivitySummaryScreenBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_summary_screen);
    }
}
