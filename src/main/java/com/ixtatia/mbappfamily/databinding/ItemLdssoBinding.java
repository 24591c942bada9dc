/*
 * Abstract binding for layout item_ldsso that holds its single TextView with an id; the
 * constructor stores the view that ItemLdssoBindingImpl found, and the static inflate and bind
 * methods return that subclass through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_ldsso: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemLdssoBinding extends PlainViewDataBinding {
    /**
     * Final, set once in the constructor from the view the subclass found by id.
     */
    @NonNull
    public final android.widget.TextView tvLegalName;

    protected ItemLdssoBinding(Object bindingComponent, View root, android.widget.TextView tvLegalName) {
        super(bindingComponent, root);
        this.tvLegalName = tvLegalName;
    }

    @NonNull
    public static ItemLdssoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemLdssoBinding>inflateInternal(inflater, R.layout.item_ldsso, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLdssoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLdssoBinding bind(@NonNull View view) {
        return (ItemLdssoBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_ldsso);
    }
}
