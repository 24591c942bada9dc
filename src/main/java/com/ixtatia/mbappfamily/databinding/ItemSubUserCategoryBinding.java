/*
 * Gives a screen typed access to the category title text view and obtains the binding by inflating
 * item_sub_user_category or from a view inflated from it. ItemSubUserCategoryBindingImpl fills the
 * field through the protected constructor. PlainViewDataBinding takes the view model or item the
 * screen sets and lets a ViewBinder variable fill the views.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_sub_user_category: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSubUserCategoryBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCategoryTitle;

    protected ItemSubUserCategoryBinding(Object bindingComponent, View root, android.widget.TextView tvCategoryTitle) {
        super(bindingComponent, root);
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @NonNull
    public static ItemSubUserCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSubUserCategoryBinding>inflateInternal(inflater, R.layout.item_sub_user_category, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the binding of a detached root, which the caller must add to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubUserCategoryBinding bind(@NonNull View view) {
        return (ItemSubUserCategoryBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_sub_user_category);
    }
}
