/*
 * Gives typed access to the fragment_assign_legacy_successful layout and its three views with ids:
 * two buttons and a title text. The runtime-built subclass resolves those views once at
 * construction and passes them to the constructor, so callers read them as fields without
 * searching the tree. The static factories inflate the layout or bind an existing view of it.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_assign_legacy_successful: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentAssignLegacySuccessfulBinding extends PlainViewDataBinding {
    /**
     * Final and set once in the constructor, so this field and the two below point at the same
     * views for the binding's lifetime.
     */
    @NonNull
    public final android.widget.Button btnLegacyClose;

    @NonNull
    public final android.widget.Button btnLegacyLegal;

    @NonNull
    public final android.widget.TextView tvLegacyTitle;

    /**
     * Called only by the subclass, which passes the views it found by id in the same order as
     * these parameters.
     */
    protected FragmentAssignLegacySuccessfulBinding(Object bindingComponent, View root, android.widget.Button btnLegacyClose, android.widget.Button btnLegacyLegal, android.widget.TextView tvLegacyTitle) {
        super(bindingComponent, root);
        this.btnLegacyClose = btnLegacyClose;
        this.btnLegacyLegal = btnLegacyLegal;
        this.tvLegacyTitle = tvLegacyTitle;
    }

    @NonNull
    public static FragmentAssignLegacySuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default binding component. When attachToParent is false, root only provides
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentAssignLegacySuccessfulBinding>inflateInternal(inflater, R.layout.fragment_assign_legacy_successful, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAssignLegacySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignLegacySuccessfulBinding bind(@NonNull View view) {
        // Valid only for a view inflated from this layout; otherwise the cast to this binding type
        // does not hold.
        return (FragmentAssignLegacySuccessfulBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_assign_legacy_successful);
    }
}
