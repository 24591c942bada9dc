/*
 * Gives typed access to the views of the fragment_create_review layout and holds the
 * CreateReviewViewModel those views show. Callers get an instance from a static inflate method,
 * which builds a new view tree from the layout, or from bind, which wraps a view tree that already
 * exists. Both paths go through the base ViewDataBinding, which returns the concrete subclass for
 * this layout. The view fields are fixed once by the constructor, while the model changes only
 * through setViewModel, which the subclass implements.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel;
import com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each view field is final, declared non-null and assigned exactly once in the constructor, so a
 * view removed from the layout also needs a matching change to the constructor's arguments.
 */
public abstract class FragmentCreateReviewBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnDeleteReview;

  @NonNull
  public final MBLoadingSpinner btnDeleteReviewSpinner;

  @NonNull
  public final StarRatingView chargingStarRating;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextInputLayout editChargingReview;

  @NonNull
  public final TextInputEditText editTextChargingReview;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final MBSubtitle1TextView tvChargingStarTitle;

  @Bindable
  protected CreateReviewViewModel mViewModel;

  /**
   * Receives views the subclass has already found in the inflated tree; _localFieldCount tells the
   * base class how many observable values the subclass will watch.
   */
  protected FragmentCreateReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSecondaryButton btnDeleteReview, MBLoadingSpinner btnDeleteReviewSpinner,
      StarRatingView chargingStarRating, View dividerTitle, TextInputLayout editChargingReview,
      TextInputEditText editTextChargingReview, CoordinatorLayout snackbarContainer,
      MBSubtitle1TextView tvChargingStarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteReview = btnDeleteReview;
    this.btnDeleteReviewSpinner = btnDeleteReviewSpinner;
    this.chargingStarRating = chargingStarRating;
    this.dividerTitle = dividerTitle;
    this.editChargingReview = editChargingReview;
    this.editTextChargingReview = editTextChargingReview;
    this.snackbarContainer = snackbarContainer;
    this.tvChargingStarTitle = tvChargingStarTitle;
  }

  /**
   * The subclass decides how a new model triggers a rebind; null is accepted and leaves the views
   * showing default values.
   */
  public abstract void setViewModel(@Nullable CreateReviewViewModel viewModel);

  @Nullable
  public CreateReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; when attachToRoot is true the new tree is added
    // to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReviewBinding>inflateInternal(inflater, R.layout.fragment_create_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReviewBinding>inflateInternal(inflater, R.layout.fragment_create_review, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_create_review layout, because the
   * two-argument form casts the result to this type.
   */
  public static FragmentCreateReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateReviewBinding)bind(component, view, R.layout.fragment_create_review);
  }
}
