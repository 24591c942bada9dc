/*
 * Holds the check button, the progress bar, and the hint and status texts of the activity_rif
 * layout, each as a final field assigned once in the constructor. A screen gets the binding from
 * inflate or bind and works on these views itself, since no layout variable is declared here.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_rif: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityRifBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnRifCheck;

    @NonNull
    public final android.widget.ProgressBar progressRif;

    @NonNull
    public final android.widget.TextView tvRifHint;

    @NonNull
    public final android.widget.TextView tvRifStatus;

    /**
     * The two TextView parameters, hint then status, share a type, so passing them in the wrong
     * order compiles but binds each field to the other view.
     */
    protected ActivityRifBinding(Object bindingComponent, View root, android.widget.Button btnRifCheck, android.widget.ProgressBar progressRif, android.widget.TextView tvRifHint, android.widget.TextView tvRifStatus) {
        super(bindingComponent, root);
        this.btnRifCheck = btnRifCheck;
        this.progressRif = progressRif;
        this.tvRifHint = tvRifHint;
        this.tvRifStatus = tvRifStatus;
    }

    @NonNull
    public static ActivityRifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityRifBinding>inflateInternal(inflater, R.layout.activity_rif, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRifBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRifBinding bind(@NonNull View view) {
        return (ActivityRifBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_rif);
    }
}
