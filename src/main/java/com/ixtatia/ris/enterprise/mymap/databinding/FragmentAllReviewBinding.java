/*
 * Base binding for the fragment_all_review layout, holding final references to eleven of its views
 * and a bindable AllReviewViewModel. A subclass supplies the views through the constructor and
 * implements setViewModel. The static inflate and bind methods build an instance from the layout,
 * either by inflating it or from an already-inflated root, using the default binding component
 * unless one is given.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel;
import com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView;

/**
 * Binding for the fragment_all_review layout.
 */
public abstract class FragmentAllReviewBinding extends ViewDataBinding {

    @NonNull
    public final MBLoadingSpinner btnDeleteReviewSpinner;

    @NonNull
    public final MBSecondaryButton btnWriteReview;

    @NonNull
    public final View divider2;

    @NonNull
    public final View dividerTitle;

    @NonNull
    public final StarRatingView ratingView;

    @NonNull
    public final RecyclerView rvAllReviews;

    @NonNull
    public final CoordinatorLayout snackbarContainer;

    @NonNull
    public final MBSubtitle1TextView tvChargingStarTitle;

    @NonNull
    public final TextView tvInfoReview;

    @NonNull
    public final TextView tvOverallRating;

    @NonNull
    public final TextView tvRatingTotalCount;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
     * view model is set.
     */
    @Bindable
    protected AllReviewViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. The view arguments arrive already
     * cast by the subclass, which looks them up from the layout.
     */
    protected FragmentAllReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MBLoadingSpinner btnDeleteReviewSpinner, MBSecondaryButton btnWriteReview, View divider2,
        View dividerTitle, StarRatingView ratingView, RecyclerView rvAllReviews,
        CoordinatorLayout snackbarContainer, MBSubtitle1TextView tvChargingStarTitle,
        TextView tvInfoReview, TextView tvOverallRating, TextView tvRatingTotalCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteReviewSpinner = btnDeleteReviewSpinner;
        this.btnWriteReview = btnWriteReview;
        this.divider2 = divider2;
        this.dividerTitle = dividerTitle;
        this.ratingView = ratingView;
        this.rvAllReviews = rvAllReviews;
        this.snackbarContainer = snackbarContainer;
        this.tvChargingStarTitle = tvChargingStarTitle;
        this.tvInfoReview = tvInfoReview;
        this.tvOverallRating = tvOverallRating;
        this.tvRatingTotalCount = tvRatingTotalCount;
    }

    /**
     * Implementations store the view model in mViewModel and schedule a rebind of the layout.
     */
    public abstract void setViewModel(@Nullable AllReviewViewModel viewModel);

    @Nullable
    public AllReviewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with the default component. As with LayoutInflater, root
     * supplies layout parameters, and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_all_review and returns the binding created
        // for that layout.
        return ViewDataBinding.<FragmentAllReviewBinding>inflateInternal(inflater, R.layout.fragment_all_review, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds binding.getRoot() to
        // the hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAllReviewBinding>inflateInternal(inflater, R.layout.fragment_all_review, null, false, component);
    }

    @NonNull
    public static FragmentAllReviewBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_all_review, typically the root passed to a
        // fragment's onViewCreated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for the view belongs to fragment_all_review.
        return (FragmentAllReviewBinding)bind(component, view, R.layout.fragment_all_review);
    }
}
