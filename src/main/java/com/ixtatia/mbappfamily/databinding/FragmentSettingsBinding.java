/*
 * Typed entry point for fragment_settings that exposes its RecyclerView. The concrete subclass
 * finds that view and hands it to the protected constructor, and the static factories defer to the
 * data binding library with this layout id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_settings: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentSettingsBinding extends PlainViewDataBinding {
    /**
     * Final and set once, and this class attaches no adapter to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSettings;

    protected FragmentSettingsBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerSettings) {
        super(bindingComponent, root);
        this.recyclerSettings = recyclerSettings;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent decides whether the root is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_settings, matched by layout id.
        return (FragmentSettingsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
    }
}
