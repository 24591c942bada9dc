/*
 * Gives a screen final, typed references to the thirty-one id-bearing views of the summary layout
 * and to one model variable, so code can reach each container, divider, list item and title
 * directly. Instances come from the static inflate or bind methods, which hand the layout to the
 * data binding library. The library builds the concrete subclass, which finds the views and passes
 * them to the protected constructor in declaration order. The model stays null until setModel
 * runs, and nothing here changes the views beyond storing them.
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
 * Base of the binding made for layout/fragment_summary_screen: the views that have ids and the layout's variables.
 */
public abstract class FragmentSummaryScreenBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This btnLater is typed MBPrimaryButton, while the agreements binding's btnLater is an
     * MBSecondaryButton, so each field exposes its own widget's API.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnLater;

    /**
     * A text-style button field; like every view field here it is final and is assigned exactly
     * once, in the constructor.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    /**
     * This is one of four fields typed MBElevatedConstraintLayout, so only the field name tells a
     * caller which container it holds.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerAdditional;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerServiceActivation;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerSummary;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerVehiclePairing;

    /**
     * Five dividers are exposed only as plain View, divider31 among them in declaration order, so
     * any change to them goes through the generic View API.
     */
    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View divider3;

    @NonNull
    public final android.view.View divider31;

    @NonNull
    public final android.view.View divider4;

    /**
     * This is the first of ten MBDetailedLinkoutListItemView fields. Like every field here they
     * are declared in alphabetical order of name, and the constructor takes them in that same
     * order.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemAdditional;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemContactChannel;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemCreation;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemIdentityCheck;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemInternetInTheCar;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemMercedesMePin;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemOnlineMusic;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemPairing;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemServiceActivation;

    @NonNull
    public final com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemTermsAndConditions;

    /**
     * rootHelp is exposed as a plain ConstraintLayout, not as one of the elevated container types
     * above.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootHelp;

    /**
     * This is the only field of the MBStageIndicatorLayout type in this binding.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.MBStageIndicatorLayout rootStages;

    /**
     * This is the binding's only ScrollView; scroll position is kept in this view, not in the
     * binding.
     */
    @NonNull
    public final android.widget.ScrollView scrollRoot;

    /**
     * This LinearLayout has its own field, so its children can be reached directly instead of by
     * searching the view tree from containerServiceActivation.
     */
    @NonNull
    public final android.widget.LinearLayout serviceActivationSubitems;

    /**
     * The summary container's description and title use two different text view types, so each
     * field offers its own widget's API.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvContainerSummaryDescription;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvContainerSummaryTitle;

    /**
     * Four group titles are typed as plain TextView, unlike the kit text views above, and they
     * accept any TextView call such as setText.
     */
    @NonNull
    public final android.widget.TextView tvGroupTitleAdditional;

    @NonNull
    public final android.widget.TextView tvGroupTitleFirst;

    @NonNull
    public final android.widget.TextView tvGroupTitlePairing;

    @NonNull
    public final android.widget.TextView tvGroupTitleServiceActivation;

    @Bindable
    protected com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel mModel;

    /**
     * Views arrive by position. Ten list items, five dividers, four containers and four group
     * titles share types, so an argument swapped within one of those groups still compiles and
     * binds the wrong view. A subclass must pass them in exactly this declared order.
     */
    protected FragmentSummaryScreenBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnLater
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerAdditional
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerServiceActivation
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerSummary
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout containerVehiclePairing
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider31
        , android.view.View divider4
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemAdditional
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemContactChannel
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemCreation
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemIdentityCheck
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemInternetInTheCar
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemMercedesMePin
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemOnlineMusic
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemPairing
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemServiceActivation
        , com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView listItemTermsAndConditions
        , androidx.constraintlayout.widget.ConstraintLayout rootHelp
        , com.ixtatia.mbappfamily.views.MBStageIndicatorLayout rootStages
        , android.widget.ScrollView scrollRoot
        , android.widget.LinearLayout serviceActivationSubitems
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvContainerSummaryDescription
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvContainerSummaryTitle
        , android.widget.TextView tvGroupTitleAdditional
        , android.widget.TextView tvGroupTitleFirst
        , android.widget.TextView tvGroupTitlePairing
        , android.widget.TextView tvGroupTitleServiceActivation
        ) {
        // Java requires super to run first, so the base binding has recorded the root before the
        // view fields are filled; localFieldCount sizes ViewDataBinding's table of watched
        // observables.
        super(bindingComponent, root, localFieldCount);
        this.btnLater = btnLater;
        this.btnLegal = btnLegal;
        this.containerAdditional = containerAdditional;
        this.containerServiceActivation = containerServiceActivation;
        this.containerSummary = containerSummary;
        this.containerVehiclePairing = containerVehiclePairing;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider31 = divider31;
        this.divider4 = divider4;
        this.listItemAdditional = listItemAdditional;
        this.listItemContactChannel = listItemContactChannel;
        this.listItemCreation = listItemCreation;
        this.listItemIdentityCheck = listItemIdentityCheck;
        this.listItemInternetInTheCar = listItemInternetInTheCar;
        this.listItemMercedesMePin = listItemMercedesMePin;
        this.listItemOnlineMusic = listItemOnlineMusic;
        this.listItemPairing = listItemPairing;
        this.listItemServiceActivation = listItemServiceActivation;
        this.listItemTermsAndConditions = listItemTermsAndConditions;
        this.rootHelp = rootHelp;
        this.rootStages = rootStages;
        this.scrollRoot = scrollRoot;
        this.serviceActivationSubitems = serviceActivationSubitems;
        this.tvContainerSummaryDescription = tvContainerSummaryDescription;
        this.tvContainerSummaryTitle = tvContainerSummaryTitle;
        this.tvGroupTitleAdditional = tvGroupTitleAdditional;
        this.tvGroupTitleFirst = tvGroupTitleFirst;
        this.tvGroupTitlePairing = tvGroupTitlePairing;
        this.tvGroupTitleServiceActivation = tvGroupTitleServiceActivation;
    }

    /**
     * The concrete subclass implements this, and the nullable parameter lets a caller clear the
     * model by passing null.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel Model);

    /**
     * Reads mModel as it was last stored, or null if no model has been set.
     */
    @Nullable
    public com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel getModel() {
        return mModel;
    }

    /**
     * Inflates R.layout.fragment_summary_screen through ViewDataBinding.inflateInternal with the
     * default binding component. With attachToParent false, the parent only supplies layout
     * parameters and the caller adds getRoot() later.
     */
    @NonNull
    public static FragmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSummaryScreenBinding>inflateInternal(inflater, R.layout.fragment_summary_screen, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the root's layout_ attributes are not applied and the
     * caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from this layout using the default component; the result is
     * cast to this type, so the view must come from fragment_support_screen's sibling layout
     * fragment_summary_screen.
     */
    @NonNull
    public static FragmentSummaryScreenBinding bind(@NonNull View view) {
        return (FragmentSummaryScreenBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_summary_screen);
    }
}
