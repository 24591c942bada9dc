/*
 * Abstract binding for layout item_ldsso_imprint that exposes its ProgressBar and TextView with
 * ids; ItemLdssoImprintBindingImpl locates both and hands them to the constructor, and the static
 * inflate and bind methods produce that subclass through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_ldsso_imprint: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemLdssoImprintBinding extends PlainViewDataBinding {
    /**
     * Final; taken from the view that the subclass maps to slot 1.
     */
    @NonNull
    public final android.widget.ProgressBar progressImprint;

    /**
     * Final; taken from slot 2 of the same array.
     */
    @NonNull
    public final android.widget.TextView tvImprint;

    protected ItemLdssoImprintBinding(Object bindingComponent, View root, android.widget.ProgressBar progressImprint, android.widget.TextView tvImprint) {
        super(bindingComponent, root);
        this.progressImprint = progressImprint;
        this.tvImprint = tvImprint;
    }

    @NonNull
    public static ItemLdssoImprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemLdssoImprintBinding>inflateInternal(inflater, R.layout.item_ldsso_imprint, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLdssoImprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLdssoImprintBinding bind(@NonNull View view) {
        // The cast assumes the view came from item_ldsso_imprint.
        return (ItemLdssoImprintBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_ldsso_imprint);
    }
}
