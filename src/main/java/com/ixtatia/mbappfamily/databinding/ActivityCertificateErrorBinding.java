/*
 * Binds layout/activity_certificate_error. With no views that have ids, the binding provides only
 * static inflate and bind methods, both going through the data binding library's default
 * component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_certificate_error: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityCertificateErrorBinding extends PlainViewDataBinding {
    protected ActivityCertificateErrorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout into root and adds it to root only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityCertificateErrorBinding>inflateInternal(inflater, R.layout.activity_certificate_error, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller places the returned root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificateErrorBinding bind(@NonNull View view) {
        // Valid only when view is the root of an activity_certificate_error layout, since the
        // result is cast to this type.
        return (ActivityCertificateErrorBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_certificate_error);
    }
}
