/*
 * Binds the activity_search_and_pick layout with no view fields, leaving the root as the only way
 * into its views. inflate creates the tree and bind wraps one already inflated from this layout,
 * both through the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_search_and_pick: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivitySearchAndPickBinding extends PlainViewDataBinding {
    protected ActivitySearchAndPickBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivitySearchAndPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivitySearchAndPickBinding>inflateInternal(inflater, R.layout.activity_search_and_pick, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchAndPickBinding inflate(@NonNull LayoutInflater inflater) {
        // Null root and false: the caller must attach the returned root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchAndPickBinding bind(@NonNull View view) {
        return (ActivitySearchAndPickBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_and_pick);
    }
}
