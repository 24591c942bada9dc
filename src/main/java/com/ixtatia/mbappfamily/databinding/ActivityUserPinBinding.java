/*
 * Offers three static ways to obtain a binding for R.layout.activity_user_pin: two inflate a new
 * tree and one wraps an existing root. The type adds nothing beyond passing the component and root
 * to its base.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_user_pin: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityUserPinBinding extends PlainViewDataBinding {
    protected ActivityUserPinBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityUserPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Unlike bind, this always inflates a new tree; the default DataBindingComponent comes
        // from DataBindingUtil.
        return androidx.databinding.ViewDataBinding.<ActivityUserPinBinding>inflateInternal(inflater, R.layout.activity_user_pin, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserPinBinding bind(@NonNull View view) {
        return (ActivityUserPinBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_pin);
    }
}
