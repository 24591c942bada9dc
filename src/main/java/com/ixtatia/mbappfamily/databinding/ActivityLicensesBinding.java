/*
 * Binds activity_licenses with no child views exposed. Callers get a binding from inflate, to
 * create the view tree, or from bind, to wrap an existing one.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_licenses: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityLicensesBinding extends PlainViewDataBinding {
    /**
     * Nothing to store beyond what the parent keeps, since the layout maps no ids.
     */
    protected ActivityLicensesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_licenses under the optional root and returns the binding.
        return androidx.databinding.ViewDataBinding.<ActivityLicensesBinding>inflateInternal(inflater, R.layout.activity_licenses, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, detached inflate.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLicensesBinding bind(@NonNull View view) {
        // The cast is valid only for a view inflated from activity_licenses.
        return (ActivityLicensesBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_licenses);
    }
}
