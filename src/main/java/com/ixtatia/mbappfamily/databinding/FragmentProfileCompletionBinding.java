/*
 * Typed entry point for fragment_profile_completion. It adds no view fields, and its inflate and
 * bind factories pass the default binding component and this layout id to the data binding
 * library, which builds the concrete class.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_profile_completion: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentProfileCompletionBinding extends PlainViewDataBinding {
    protected FragmentProfileCompletionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentProfileCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent chooses whether the root view is added to root right away, and root may
        // be null.
        return androidx.databinding.ViewDataBinding.<FragmentProfileCompletionBinding>inflateInternal(inflater, R.layout.fragment_profile_completion, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileCompletionBinding bind(@NonNull View view) {
        // Only valid for a view from fragment_profile_completion, as the library matches the view
        // against that layout id.
        return (FragmentProfileCompletionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_completion);
    }
}
