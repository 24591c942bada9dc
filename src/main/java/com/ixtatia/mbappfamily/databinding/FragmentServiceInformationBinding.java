/*
 * Typed entry point for fragment_service_information with no view fields. Its inflate and bind
 * factories give this layout id and the default binding component to the data binding library,
 * which creates the concrete class.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_service_information: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentServiceInformationBinding extends PlainViewDataBinding {
    protected FragmentServiceInformationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentServiceInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent decides whether the root view is added to root, and root may be null.
        return androidx.databinding.ViewDataBinding.<FragmentServiceInformationBinding>inflateInternal(inflater, R.layout.fragment_service_information, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceInformationBinding bind(@NonNull View view) {
        // The view must have been inflated from fragment_service_information.
        return (FragmentServiceInformationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_service_information);
    }
}
