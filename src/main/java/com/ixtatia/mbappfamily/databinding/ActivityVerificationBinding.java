/*
 * Provides typed inflate and bind for R.layout.activity_verification. The binding carries no view
 * fields, and both inflate overloads end in one inflateInternal call with the default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_verification: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityVerificationBinding extends PlainViewDataBinding {
    protected ActivityVerificationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With a parent and attachToParent false, the parent only shapes the root's LayoutParams;
        // the tree is not added to it.
        return androidx.databinding.ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationBinding bind(@NonNull View view) {
        // Casts the library's result to this type, so the view passed in is expected to come from
        // this layout.
        return (ActivityVerificationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_verification);
    }
}
