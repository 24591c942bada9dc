/*
 * Binds the activity_service_activation layout without exposing any view by field, so only the
 * root is available. inflate builds the tree and bind wraps a tree already inflated from this
 * layout, each through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_service_activation: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityServiceActivationBinding extends PlainViewDataBinding {
    protected ActivityServiceActivationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityServiceActivationBinding>inflateInternal(inflater, R.layout.activity_service_activation, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceActivationBinding bind(@NonNull View view) {
        return (ActivityServiceActivationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_activation);
    }
}
