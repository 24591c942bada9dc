/*
 * Typed entry point for the fragment_profile layout. It declares no view fields, and its three
 * static factories all hand off to the data binding library with the default component, which
 * leaves the choice of concrete class to the library's mapper.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_profile: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentProfileBinding extends PlainViewDataBinding {
    protected FragmentProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller adds the returned root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_profile, since the library looks the binding up
        // under that layout id.
        return (FragmentProfileBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile);
    }
}
