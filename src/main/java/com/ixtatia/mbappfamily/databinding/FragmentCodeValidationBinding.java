/*
 * Gives typed access to the fragment_code_validation layout and its eighteen views with ids, plus
 * one layout variable holding an AssignmentCodeVacViewModel. Among those views are a text input,
 * validate and retry loading buttons, a legal button, three step texts, dividers, images and a
 * constraint group. It extends ViewDataBinding directly, so the runtime subclass passes a count of
 * observed local fields and implements setModel. Callers inflate or bind through the static
 * factories and then set the model for the layout's expressions.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbappfamily.R;

/**
 * Base of the binding made for layout/fragment_code_validation: the views that have ids and the layout's variables.
 */
public abstract class FragmentCodeValidationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Like every view field here, it is final and set once by the constructor from the subclass's
     * lookup.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton btnRetry;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton btnValidate;

    /**
     * A bare View, used in the layout as a divider. Its field only exposes it to code, and the
     * same holds for divider2 and dividerLegal.
     */
    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View dividerLegal;

    /**
     * The material text input container rather than the inner EditText, so the text field itself
     * is reached through this layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editVin;

    /**
     * A ConstraintLayout Group only references other views. Setting its visibility or elevation
     * applies to the views it lists, while the Group draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupLegalContainer;

    @NonNull
    public final android.widget.ImageView ivCarFront;

    @NonNull
    public final android.widget.ImageView ivCarHotspot;

    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootHelp;

    @NonNull
    public final android.widget.ScrollView scrollRoot;

    /**
     * The three step texts share one type, and only their ids tell them apart, which fixes which
     * field each one lands in.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvStepFirst;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvStepSecond;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvStepThird;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvText;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvTitle;

    /**
     * Backing field of the model variable. The annotation lets the binding library generate a
     * property id for change notifications. It stays null until a model is stored.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel mModel;

    /**
     * localFieldCount sizes the base class's table of observed local fields. The eighteen views
     * follow in the same order as the fields, and a mismatch in that order would put views into
     * the wrong fields.
     */
    protected FragmentCodeValidationBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton btnRetry
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton btnValidate
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View dividerLegal
        , com.google.android.material.textfield.TextInputLayout editVin
        , androidx.constraintlayout.widget.Group groupLegalContainer
        , android.widget.ImageView ivCarFront
        , android.widget.ImageView ivCarHotspot
        , android.widget.ImageView ivCheck
        , androidx.constraintlayout.widget.ConstraintLayout rootHelp
        , android.widget.ScrollView scrollRoot
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvStepFirst
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvStepSecond
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvStepThird
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvText
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvTitle
        ) {
        // Must come first, so the base class has set up the root before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.btnLegal = btnLegal;
        this.btnRetry = btnRetry;
        this.btnValidate = btnValidate;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.dividerLegal = dividerLegal;
        this.editVin = editVin;
        this.groupLegalContainer = groupLegalContainer;
        this.ivCarFront = ivCarFront;
        this.ivCarHotspot = ivCarHotspot;
        this.ivCheck = ivCheck;
        this.rootHelp = rootHelp;
        this.scrollRoot = scrollRoot;
        this.tvStepFirst = tvStepFirst;
        this.tvStepSecond = tvStepSecond;
        this.tvStepThird = tvStepThird;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the runtime subclass decides how the model is kept and when bindings refresh.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel Model);

    /**
     * Returns mModel as last stored, or null before any model has been set.
     */
    @Nullable
    public com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Default component. When attachToParent is false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentCodeValidationBinding>inflateInternal(inflater, R.layout.fragment_code_validation, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and no model is set yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeValidationBinding bind(@NonNull View view) {
        // Valid only for a view inflated from this layout, because of the cast.
        return (FragmentCodeValidationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_code_validation);
    }
}
