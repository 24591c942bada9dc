/*
 * Binds activity_local_profiles without exposing any of its views. It provides only the inflate
 * and bind entry points, all using the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_local_profiles: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityLocalProfilesBinding extends PlainViewDataBinding {
    /**
     * Forwards the component and root only; the layout maps no view ids.
     */
    protected ActivityLocalProfilesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityLocalProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_local_profiles and returns the binding, attached to root only on
        // request.
        return androidx.databinding.ViewDataBinding.<ActivityLocalProfilesBinding>inflateInternal(inflater, R.layout.activity_local_profiles, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocalProfilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalProfilesBinding bind(@NonNull View view) {
        // The cast holds only for a root view of activity_local_profiles.
        return (ActivityLocalProfilesBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_local_profiles);
    }
}
