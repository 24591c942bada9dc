package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_code_identification: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentCodeIdentificationBinding extends PlainViewDataBinding {
    protected FragmentCodeIdentificationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentCodeIdentificationBinding>inflateInternal(inflater, R.layout.fragment_code_identification, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeIdentificationBinding bind(@NonNull View view) {
        return (FragmentCodeIdentificationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_code_identification);
    }
}
