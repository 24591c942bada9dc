/*
 * Binds activity_license_detail, which has no id-bearing views. It offers only inflate and bind
 * factories backed by the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_license_detail: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityLicenseDetailBinding extends PlainViewDataBinding {
    /**
     * No view fields are set here; the constructor only forwards the component and root.
     */
    protected ActivityLicenseDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_license_detail and returns its binding, attaching to root only if
        // asked.
        return androidx.databinding.ViewDataBinding.<ActivityLicenseDetailBinding>inflateInternal(inflater, R.layout.activity_license_detail, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLicenseDetailBinding bind(@NonNull View view) {
        // Expects view to be the root of activity_license_detail; the cast depends on it.
        return (ActivityLicenseDetailBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_license_detail);
    }
}
