/*
 * Supplies the typed binding for the item_settings_category layout and exposes a LinearLayout for
 * the category's items and a text view for its title. The factories reach the data binding library
 * with the default component. The concrete subclass finds both views by id and passes them to the
 * protected constructor in the order container, then title, and the constructor stores them in
 * final fields.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_settings_category: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSettingsCategoryBinding extends PlainViewDataBinding {
    /**
     * It is a plain LinearLayout, so callers can add child views to it through this field.
     */
    @NonNull
    public final android.widget.LinearLayout llCategoryItems;

    @NonNull
    public final android.widget.TextView tvCategoryTitle;

    protected ItemSettingsCategoryBinding(Object bindingComponent, View root, android.widget.LinearLayout llCategoryItems, android.widget.TextView tvCategoryTitle) {
        super(bindingComponent, root);
        this.llCategoryItems = llCategoryItems;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @NonNull
    public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSettingsCategoryBinding>inflateInternal(inflater, R.layout.item_settings_category, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsCategoryBinding bind(@NonNull View view) {
        return (ItemSettingsCategoryBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_settings_category);
    }
}
