/*
 * Holds the views of the fragment_enter_code_manually layout and the ManualInputViewModel that a
 * subclass binds to them. The static inflate and bind methods all pass through to ViewDataBinding
 * with this layout's id, using the default binding component when none is given.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel;

public abstract class FragmentEnterCodeManuallyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView buttonAction;

    @NonNull
    public final MBBody1TextView hintTxt;

    @NonNull
    public final FrameLayout inputFrame;

    @NonNull
    public final MBEditText inputId;

    @NonNull
    public final ConstraintLayout mapSettingsLayout;

    @NonNull
    public final MBPrimaryButton searchButton;

    @NonNull
    public final MBSubtitle1TextView title;

    @Bindable
    protected ManualInputViewModel mViewModel;

    /**
     * Each view comes from the layout, and _localFieldCount is the number of observable slots the
     * subclass tracks.
     */
    protected FragmentEnterCodeManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView buttonAction, MBBody1TextView hintTxt, FrameLayout inputFrame, MBEditText inputId,
                                               ConstraintLayout mapSettingsLayout, MBPrimaryButton searchButton, MBSubtitle1TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.hintTxt = hintTxt;
        this.inputFrame = inputFrame;
        this.inputId = inputId;
        this.mapSettingsLayout = mapSettingsLayout;
        this.searchButton = searchButton;
        this.title = title;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ManualInputViewModel viewModel);

    @Nullable
    public ManualInputViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parent root is used for layout parameters, and attachToRoot decides whether the inflated
     * view is added to it.
     */
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is an Object because the base class accepts any binding component.
     */
    @NonNull
    @Deprecated
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the shared internal path, so the concrete binding class for
        // this layout is the one created.
        return ViewDataBinding.<FragmentEnterCodeManuallyBinding>inflateInternal(inflater, R.layout.fragment_enter_code_manually, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnterCodeManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentEnterCodeManuallyBinding>inflateInternal(inflater, R.layout.fragment_enter_code_manually, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from this layout.
     */
    public static FragmentEnterCodeManuallyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnterCodeManuallyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result because the base bind method returns the general binding type for the
        // given layout id.
        return (FragmentEnterCodeManuallyBinding)bind(component, view, R.layout.fragment_enter_code_manually);
    }
}
