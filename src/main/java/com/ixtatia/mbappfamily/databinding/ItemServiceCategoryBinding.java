/*
 * Provides the typed binding for the item_service_category layout, whose one exposed view is the
 * tv_service_category text view. All factories delegate to the data binding library with the
 * default component. The concrete subclass locates the text view and passes it to the protected
 * constructor, which keeps it in a final field for the life of the binding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_service_category: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemServiceCategoryBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvServiceCategory;

    protected ItemServiceCategoryBinding(Object bindingComponent, View root, android.widget.TextView tvServiceCategory) {
        super(bindingComponent, root);
        this.tvServiceCategory = tvServiceCategory;
    }

    @NonNull
    public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemServiceCategoryBinding>inflateInternal(inflater, R.layout.item_service_category, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast narrows the library's general result to this type.
     */
    @NonNull
    public static ItemServiceCategoryBinding bind(@NonNull View view) {
        return (ItemServiceCategoryBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_service_category);
    }
}
