/*
 * Fills the all-reviews screen from AllReviewViewModel: the star rating, the overall rating and
 * total count texts, the visibility of the write button and of the spinner, and the review list.
 * executeBindings first registers the view model's six LiveData under local ids 0 to 5, then
 * pushes their current values to the views. While a lifecycle owner is set, a change to any of
 * them, or a new view model, marks the binding dirty and runs the whole pass again. A click on the
 * write-review button is forwarded to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds fragment_all_review: each observed value is re-read on every rebind.
 */
public class FragmentAllReviewBindingImpl extends FragmentAllReviewBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public FragmentAllReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 tagged views: bindings[0] is the top view, and bindings[1] to bindings[11] go to the base
    // class fields in its constructor's order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
  }

  private FragmentAllReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 matches the six LiveData registered in executeBindings; an id at or above it would fall
    // outside the base class's table of observed values.
    super(bindingComponent, root, 6
      , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
      , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[2]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[4]
      , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
      , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      );
    this.btnDeleteReviewSpinner.setTag(null);
    this.btnWriteReview.setTag(null);
    this.divider2.setTag(null);
    this.dividerTitle.setTag(null);
    this.ratingView.setTag(null);
    this.rvAllReviews.setTag(null);
    this.snackbarContainer.setTag(null);
    this.tvChargingStarTitle.setTag(null);
    this.tvInfoReview.setTag(null);
    this.tvOverallRating.setTag(null);
    this.tvRatingTotalCount.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Reads mViewModel at click time, so the button does nothing before a view model is set and
    // always reaches the current one.
    this.btnWriteReview.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.mayShowCreateAndEditReviewLeafPage();
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirty = false;
    }
    // Each LiveData is registered before its value is read; a null from a missing view model drops
    // any earlier observer under that id.
    androidx.lifecycle.MutableLiveData<Integer> starRating = mViewModel != null ? mViewModel.getStarRating() : null;
    updateLiveDataRegistration(0, starRating);
    androidx.lifecycle.MutableLiveData<String> rating = mViewModel != null ? mViewModel.getRating() : null;
    updateLiveDataRegistration(1, rating);
    androidx.lifecycle.MutableLiveData<String> ratingCount = mViewModel != null ? mViewModel.getRatingCount() : null;
    updateLiveDataRegistration(2, ratingCount);
    androidx.lifecycle.MutableLiveData<Boolean> ratingEnabled = mViewModel != null ? mViewModel.getRatingEnabled() : null;
    updateLiveDataRegistration(3, ratingEnabled);
    androidx.lifecycle.MutableLiveData<Boolean> loading = mViewModel != null ? mViewModel.isLoading() : null;
    updateLiveDataRegistration(4, loading);
    com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> reviews = mViewModel != null ? mViewModel.getChargingPointReviews() : null;
    updateLiveDataRegistration(5, reviews);
    // A missing view model or value gives a rating of 0 through safeUnbox.
    com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.ratingView, safeUnbox(starRating != null ? starRating.getValue() : null));
    // TextView shows a null text as empty, so missing values clear the rating texts.
    this.tvOverallRating.setText(rating != null ? rating.getValue() : null);
    this.tvRatingTotalCount.setText(ratingCount != null ? ratingCount.getValue() : null);
    // A missing flag counts as false before convertBooleanToVisibility maps it to a visibility;
    // the spinner below follows the loading flag the same way.
    this.btnWriteReview.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(ratingEnabled != null ? ratingEnabled.getValue() : null)));
    this.btnDeleteReviewSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(loading != null ? loading.getValue() : null)));
    // Without a view model, the adapter binding receives a null list.
    com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.rvAllReviews, reviews != null ? reviews.getValue() : null, null);
  }
}
