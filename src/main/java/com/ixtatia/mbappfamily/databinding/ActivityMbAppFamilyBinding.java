package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_mb_app_family: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityMbAppFamilyBinding extends PlainViewDataBinding {
    protected ActivityMbAppFamilyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityMbAppFamilyBinding>inflateInternal(inflater, R.layout.activity_mb_app_family, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMbAppFamilyBinding bind(@NonNull View view) {
        return (ActivityMbAppFamilyBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mb_app_family);
    }
}
