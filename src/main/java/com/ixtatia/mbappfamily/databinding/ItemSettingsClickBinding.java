/*
 * Supplies the typed binding for the item_settings_click layout and exposes its tv_settings_title
 * text view. The factories inflate or bind through the data binding library with the default
 * component. The concrete subclass locates the title by id and passes it to the protected
 * constructor, which keeps it in a final field.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_settings_click: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSettingsClickBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSettingsTitle;

    protected ItemSettingsClickBinding(Object bindingComponent, View root, android.widget.TextView tvSettingsTitle) {
        super(bindingComponent, root);
        this.tvSettingsTitle = tvSettingsTitle;
    }

    /**
     * Each call inflates a new view and so returns a new binding; the view is attached to root
     * only when attachToParent is true.
     */
    @NonNull
    public static ItemSettingsClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSettingsClickBinding>inflateInternal(inflater, R.layout.item_settings_click, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsClickBinding bind(@NonNull View view) {
        return (ItemSettingsClickBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_settings_click);
    }
}
