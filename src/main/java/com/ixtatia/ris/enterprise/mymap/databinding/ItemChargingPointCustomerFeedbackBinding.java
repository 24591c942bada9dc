/*
 * Defines the data-binding contract for the charging point customer-feedback card: typed, non-null
 * references to the card's views plus one bindable CustomerFeedbackItem variable. The static
 * inflate and bind factories resolve the layout item_charging_point_customer_feedback through
 * ViewDataBinding and return a concrete subclass, whose setItem fills mItem and schedules a
 * rebind. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the component-taking versions, which are marked deprecated.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem;
import com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView;
import com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView;

public abstract class ItemChargingPointCustomerFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton btnShowMoreReviews;

  @NonNull
  public final MBSecondaryButton btnWriteReview;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView dividerShadow;

  @NonNull
  public final StarRatingView ratingView;

  @NonNull
  public final ShowMoreTextView tvComment;

  @NonNull
  public final TextView tvCommentTimestamp;

  @NonNull
  public final TextView tvHeaderDescription;

  @NonNull
  public final TextView tvInfoReview;

  @NonNull
  public final TextView tvOverallRating;

  @NonNull
  public final TextView tvRatingTotalCount;

  /**
   * The item currently bound to the card; only the subclass's setItem writes it, and getItem
   * returns it as is, so it is null until an item is set.
   */
  @Bindable
  protected CustomerFeedbackItem mItem;

  /**
   * The view arguments arrive in a fixed order that the subclass reads from its bindings array, so
   * adding a view means changing both sides together.
   */
  protected ItemChargingPointCustomerFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryTextButton btnShowMoreReviews, MBSecondaryButton btnWriteReview,
      View divider, View divider2, ImageView dividerShadow, StarRatingView ratingView,
      ShowMoreTextView tvComment, TextView tvCommentTimestamp, TextView tvHeaderDescription,
      TextView tvInfoReview, TextView tvOverallRating, TextView tvRatingTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowMoreReviews = btnShowMoreReviews;
    this.btnWriteReview = btnWriteReview;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerShadow = dividerShadow;
    this.ratingView = ratingView;
    this.tvComment = tvComment;
    this.tvCommentTimestamp = tvCommentTimestamp;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvInfoReview = tvInfoReview;
    this.tvOverallRating = tvOverallRating;
    this.tvRatingTotalCount = tvRatingTotalCount;
  }

  /**
   * Implementations must store the item, observe its LiveData fields and request a rebind; null is
   * accepted and clears what the card shows.
   */
  public abstract void setItem(@Nullable CustomerFeedbackItem item);

  @Nullable
  public CustomerFeedbackItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointCustomerFeedbackBinding>inflateInternal(inflater, R.layout.item_charging_point_customer_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a container until the caller adds it.
    return ViewDataBinding.<ItemChargingPointCustomerFeedbackBinding>inflateInternal(inflater, R.layout.item_charging_point_customer_feedback, null, false, component);
  }

  public static ItemChargingPointCustomerFeedbackBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointCustomerFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_charging_point_customer_feedback,
    // the layout id passed here.
    return (ItemChargingPointCustomerFeedbackBinding)bind(component, view, R.layout.item_charging_point_customer_feedback);
  }
}
