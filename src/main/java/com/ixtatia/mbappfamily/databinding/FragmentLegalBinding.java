/*
 * Holds the legal layout's only view field, a RecyclerView. Its typed inflate and bind entry
 * points pass this layout's resource id and the default component to the data-binding library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_legal: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentLegalBinding extends PlainViewDataBinding {
    /**
     * A RecyclerView shows nothing until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLegal;

    protected FragmentLegalBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerLegal) {
        super(bindingComponent, root);
        this.recyclerLegal = recyclerLegal;
    }

    @NonNull
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentLegalBinding>inflateInternal(inflater, R.layout.fragment_legal, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLegalBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_legal.
        return (FragmentLegalBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_legal);
    }
}
