package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_vehicle_detected: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentVehicleDetectedBinding extends PlainViewDataBinding {
    protected FragmentVehicleDetectedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentVehicleDetectedBinding>inflateInternal(inflater, R.layout.fragment_vehicle_detected, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVehicleDetectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleDetectedBinding bind(@NonNull View view) {
        return (FragmentVehicleDetectedBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vehicle_detected);
    }
}
