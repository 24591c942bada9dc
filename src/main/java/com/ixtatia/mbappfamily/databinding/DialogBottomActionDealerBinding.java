/*
 * Gives typed access to the dealer bottom action dialog layout: its select Button and its dealer
 * name TextView. The inflate overloads build a new tree and bind wraps an existing one. In both
 * cases a subclass constructor takes the two views from the mapped slots and stores them once.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/dialog_bottom_action_dealer: its views with ids; the screen sets its model as the layout variable. */
public abstract class DialogBottomActionDealerBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnDealerSelect;

    @NonNull
    public final android.widget.TextView tvDealerName;

    /**
     * DialogBottomActionDealerBindingImpl passes slot 1 as the button and slot 2 as the name view,
     * so the parameter order has to stay in step with that call.
     */
    protected DialogBottomActionDealerBinding(Object bindingComponent, View root, android.widget.Button btnDealerSelect, android.widget.TextView tvDealerName) {
        super(bindingComponent, root);
        this.btnDealerSelect = btnDealerSelect;
        this.tvDealerName = tvDealerName;
    }

    @NonNull
    public static DialogBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<DialogBottomActionDealerBinding>inflateInternal(inflater, R.layout.dialog_bottom_action_dealer, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the dialog content comes back unattached and the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomActionDealerBinding bind(@NonNull View view) {
        return (DialogBottomActionDealerBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_action_dealer);
    }
}
