/*
 * A binding for activity_ixrerex_identity_check that exposes no views. It only offers factories
 * that inflate the layout or wrap an existing view of it. Every factory uses the library's default
 * binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_ixrerex_identity_check: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityIxrerexIdentityCheckBinding extends PlainViewDataBinding {
    /**
     * Takes only the component and root, since there are no id-bearing views to store.
     */
    protected ActivityIxrerexIdentityCheckBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityIxrerexIdentityCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout, attaching it under root only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityIxrerexIdentityCheckBinding>inflateInternal(inflater, R.layout.activity_ixrerex_identity_check, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIxrerexIdentityCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIxrerexIdentityCheckBinding bind(@NonNull View view) {
        // The cast assumes view was inflated from activity_ixrerex_identity_check.
        return (ActivityIxrerexIdentityCheckBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ixrerex_identity_check);
    }
}
