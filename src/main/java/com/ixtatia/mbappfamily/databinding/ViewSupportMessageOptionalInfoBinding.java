/*
 * Typed entry points for this layout. inflate creates its views and bind wraps views already
 * inflated from it. Both go through the data binding library with its default component, which
 * returns the generated concrete subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/view_support_message_optional_info: its views with ids; the screen sets its model as the layout variable. */
public abstract class ViewSupportMessageOptionalInfoBinding extends PlainViewDataBinding {
    protected ViewSupportMessageOptionalInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ViewSupportMessageOptionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent false, a non-null root only supplies layout params, and the caller
        // adds the view itself.
        return androidx.databinding.ViewDataBinding.<ViewSupportMessageOptionalInfoBinding>inflateInternal(inflater, R.layout.view_support_message_optional_info, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSupportMessageOptionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSupportMessageOptionalInfoBinding bind(@NonNull View view) {
        // The layout id tells the library which binding to build for the given view.
        return (ViewSupportMessageOptionalInfoBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.view_support_message_optional_info);
    }
}
