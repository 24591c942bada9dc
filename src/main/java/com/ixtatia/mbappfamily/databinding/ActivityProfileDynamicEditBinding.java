package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_profile_dynamic_edit: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityProfileDynamicEditBinding extends PlainViewDataBinding {
    protected ActivityProfileDynamicEditBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityProfileDynamicEditBinding>inflateInternal(inflater, R.layout.activity_profile_dynamic_edit, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileDynamicEditBinding bind(@NonNull View view) {
        return (ActivityProfileDynamicEditBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile_dynamic_edit);
    }
}
