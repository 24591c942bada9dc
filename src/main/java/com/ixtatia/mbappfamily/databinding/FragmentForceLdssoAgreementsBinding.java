/*
 * Holds the fragment_force_ldsso_agreements layout's accept and decline buttons, a TextureView and
 * a disclaimer text view. Its typed inflate and bind entry points pass this layout's resource id
 * and the default component to the data-binding library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_force_ldsso_agreements: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentForceLdssoAgreementsBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnAccept;

    @NonNull
    public final android.widget.Button btnDecline;

    /**
     * A TextureView shows content through its SurfaceTexture once that is available, not through
     * text.
     */
    @NonNull
    public final android.view.TextureView textureVideoView;

    @NonNull
    public final android.widget.TextView tvDisclaimer;

    /**
     * Argument order must match the slots the subclass passes: accept, decline, texture view,
     * disclaimer.
     */
    protected FragmentForceLdssoAgreementsBinding(Object bindingComponent, View root, android.widget.Button btnAccept, android.widget.Button btnDecline, android.view.TextureView textureVideoView, android.widget.TextView tvDisclaimer) {
        super(bindingComponent, root);
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.textureVideoView = textureVideoView;
        this.tvDisclaimer = tvDisclaimer;
    }

    @NonNull
    public static FragmentForceLdssoAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentForceLdssoAgreementsBinding>inflateInternal(inflater, R.layout.fragment_force_ldsso_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForceLdssoAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForceLdssoAgreementsBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_force_ldsso_agreements.
        return (FragmentForceLdssoAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_force_ldsso_agreements);
    }
}
