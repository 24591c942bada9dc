/*
 * Offers the typed binding for the item_search_and_pick layout without any view fields, so all
 * access goes through the root. inflate with a parent can attach the result to it, the
 * one-argument form inflates a detached view, and bind wraps an existing view. All of them pass
 * this layout id and the library's default component to the data binding library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_search_and_pick: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSearchAndPickBinding extends PlainViewDataBinding {
    protected ItemSearchAndPickBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemSearchAndPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSearchAndPickBinding>inflateInternal(inflater, R.layout.item_search_and_pick, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchAndPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAndPickBinding bind(@NonNull View view) {
        return (ItemSearchAndPickBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_and_pick);
    }
}
