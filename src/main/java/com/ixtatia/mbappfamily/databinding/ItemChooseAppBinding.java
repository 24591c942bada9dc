/*
 * Typed handle for the choose-app item. It holds text views for the app description and name, plus
 * static factories for R.layout.item_choose_app.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_choose_app: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemChooseAppBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAppDescription;

    @NonNull
    public final android.widget.TextView tvAppName;

    /**
     * Both parameters are TextViews, with the description first and the name second. Swapping them
     * still compiles but puts each field on the other view.
     */
    protected ItemChooseAppBinding(Object bindingComponent, View root, android.widget.TextView tvAppDescription, android.widget.TextView tvAppName) {
        super(bindingComponent, root);
        this.tvAppDescription = tvAppDescription;
        this.tvAppName = tvAppName;
    }

    /**
     * root may be null, and attachToParent only has an effect when root is not null.
     */
    @NonNull
    public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemChooseAppBinding>inflateInternal(inflater, R.layout.item_choose_app, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for an existing root view of item_choose_app, cast to this type.
     */
    @NonNull
    public static ItemChooseAppBinding bind(@NonNull View view) {
        return (ItemChooseAppBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_choose_app);
    }
}
