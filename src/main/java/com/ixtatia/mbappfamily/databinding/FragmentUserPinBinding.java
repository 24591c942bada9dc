/*
 * Declares the view fields and the model slot for the user PIN screen's binding and leaves
 * setModel abstract for a concrete subclass. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding, then stores the views it is given. The static
 * inflate and bind methods are the entry points. The non-deprecated overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate or bind
 * R.layout.fragment_user_pin and cast the result to this type.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbappfamily.R;

public abstract class FragmentUserPinBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and assigned once by the constructor from the views the subclass
     * passes in.
     */
    @NonNull
     public final androidx.constraintlayout.widget.Barrier barrierNewPin;

    @NonNull
     public final androidx.constraintlayout.widget.Barrier barrierOldPin;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnReset;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnSave;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput editPinConfirm;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput editPinNew;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput editPinOld;

    /**
     * Group and Barrier are ConstraintLayout helpers: a Group sets the visibility of its
     * referenced views together, and a Barrier positions views against the furthest edge of
     * several others.
     */
    @NonNull
     public final androidx.constraintlayout.widget.Group groupAssignmentPin;

    @NonNull
     public final androidx.constraintlayout.widget.Group groupOldPin;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView pinSetupHeadline;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvConfirmPin;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvDescription;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvNewPin;

    @NonNull
     public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvOldPin;

    /**
     * Marked Bindable so observers can be notified of the model property. getModel returns this
     * field, which is null until a model is set.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.pin.UserPinViewModel mModel;

    /**
     * localFieldCount is the number of observable slots the concrete binding will register; the
     * views follow in a fixed order that the subclass must match.
     */
    protected FragmentUserPinBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierNewPin
        , androidx.constraintlayout.widget.Barrier barrierOldPin
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnReset
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnSave
        , com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput editPinConfirm
        , com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput editPinNew
        , com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput editPinOld
        , androidx.constraintlayout.widget.Group groupAssignmentPin
        , androidx.constraintlayout.widget.Group groupOldPin
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView pinSetupHeadline
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvConfirmPin
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvDescription
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvNewPin
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvOldPin
        ) {
            super(bindingComponent, root, localFieldCount);
        this.barrierNewPin = barrierNewPin;
        this.barrierOldPin = barrierOldPin;
        this.btnLater = btnLater;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.editPinConfirm = editPinConfirm;
        this.editPinNew = editPinNew;
        this.editPinOld = editPinOld;
        this.groupAssignmentPin = groupAssignmentPin;
        this.groupOldPin = groupOldPin;
        this.pinSetupHeadline = pinSetupHeadline;
        this.progress = progress;
        this.tvConfirmPin = tvConfirmPin;
        this.tvDescription = tvDescription;
        this.tvNewPin = tvNewPin;
        this.tvOldPin = tvOldPin;
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.pin.UserPinViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.pin.UserPinViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes root and attachToParent through unchanged and adds DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // This overload does the actual inflation of R.layout.fragment_user_pin; the cast relies
        // on that layout producing this binding type.
        return (FragmentUserPinBinding)androidx.databinding.ViewDataBinding.<FragmentUserPinBinding>inflateInternal(inflater, R.layout.fragment_user_pin, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentUserPinBinding)androidx.databinding.ViewDataBinding.<FragmentUserPinBinding>inflateInternal(inflater, R.layout.fragment_user_pin, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentUserPinBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserPinBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one, casting
        // the result to this type.
        return (FragmentUserPinBinding)bind(bindingComponent, view, R.layout.fragment_user_pin);
    }
}
