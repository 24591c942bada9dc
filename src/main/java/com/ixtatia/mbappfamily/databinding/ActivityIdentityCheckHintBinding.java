package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_identity_check_hint: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityIdentityCheckHintBinding extends PlainViewDataBinding {
    protected ActivityIdentityCheckHintBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityIdentityCheckHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityIdentityCheckHintBinding>inflateInternal(inflater, R.layout.activity_identity_check_hint, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentityCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentityCheckHintBinding bind(@NonNull View view) {
        return (ActivityIdentityCheckHintBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_identity_check_hint);
    }
}
