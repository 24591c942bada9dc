/*
 * Provides typed inflate and bind entry points for R.layout.activity_user_details. The binding
 * declares no child views, and every entry point passes the default DataBindingComponent.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_user_details: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityUserDetailsBinding extends PlainViewDataBinding {
    protected ActivityUserDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent true adds the inflated tree under root. False returns it unattached,
        // though still given root's LayoutParams when root is supplied.
        return androidx.databinding.ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailsBinding bind(@NonNull View view) {
        // The view is expected to be the root of an activity_user_details tree; a view already
        // bound returns its existing binding.
        return (ActivityUserDetailsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_details);
    }
}
