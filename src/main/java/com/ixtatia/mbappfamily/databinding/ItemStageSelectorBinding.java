/*
 * Gives a screen typed access to the stage text view of the item_stage_selector row and obtains
 * the binding by inflating that layout or from an already inflated view. The view reaches the
 * field through the protected constructor, which ItemStageSelectorBindingImpl calls. The layout
 * variable and rebinding are handled by PlainViewDataBinding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_stage_selector: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemStageSelectorBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvStage;

    protected ItemStageSelectorBinding(Object bindingComponent, View root, android.widget.TextView tvStage) {
        super(bindingComponent, root);
        this.tvStage = tvStage;
    }

    @NonNull
    public static ItemStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Both factory paths pass the default component, the same one that bind passes.
        return androidx.databinding.ViewDataBinding.<ItemStageSelectorBinding>inflateInternal(inflater, R.layout.item_stage_selector, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStageSelectorBinding bind(@NonNull View view) {
        return (ItemStageSelectorBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_stage_selector);
    }
}
