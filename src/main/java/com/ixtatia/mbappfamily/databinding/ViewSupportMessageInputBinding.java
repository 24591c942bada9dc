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

/** Binding of layout/view_support_message_input: its views with ids; the screen sets its model as the layout variable. */
public abstract class ViewSupportMessageInputBinding extends PlainViewDataBinding {
    protected ViewSupportMessageInputBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ViewSupportMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent false, a non-null root only supplies layout params, and the caller
        // adds the view itself.
        return androidx.databinding.ViewDataBinding.<ViewSupportMessageInputBinding>inflateInternal(inflater, R.layout.view_support_message_input, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSupportMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSupportMessageInputBinding bind(@NonNull View view) {
        return (ViewSupportMessageInputBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.view_support_message_input);
    }
}
