/*
 * Keeps the create-review screen in step with a CreateReviewViewModel in both directions. Changes
 * from the model arrive through four watched LiveData values, setViewModel or invalidateAll, and
 * each sets a bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. Edits the user makes to the star
 * rating and the comment field flow back into the model's LiveData through two inverse listeners,
 * and delete-button clicks are forwarded to the model. mDirtyFlags is the shared state written by
 * several callbacks, and every method here reads or writes it under the instance lock.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that mCallback26, created with id 1, routes delete-button
 * clicks back into _internalCallbackOnClick.
 */
public class FragmentCreateReviewBindingImpl extends FragmentCreateReviewBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array
     * (6, 7, 8); the views with expressions fill slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 6);
        sViewsWithIds.put(R.id.edit_charging_review, 7);
        sViewsWithIds.put(R.id.snackbar_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chargingStarRatingbindRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the star view reports a change: it reads the view's current rating and writes
        // it into viewModel.rating. If there is no view model or no rating LiveData, the user's
        // value is dropped. Setting the LiveData in turn marks slot 1 dirty and the next rebind
        // pushes the same value back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.rating.getValue()
            //         is viewModel.rating.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(chargingStarRating);
            // localize variables for thread safety
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;
            // viewModel.rating != null
            boolean viewModelRatingJavaLangObjectNull = false;
            // viewModel.rating
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelRating = null;
            // viewModel != null
            viewModelRatingJavaLangObjectNull = (viewModel) != (null);
            // mViewModel is copied into a local first, so a concurrent setViewModel cannot swap it
            // between the null check and the call.
            if (viewModelRatingJavaLangObjectNull) {

                // viewModel.rating
                viewModelRating = viewModel.getRating();
                // viewModel.rating != null
                viewModelRatingJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelRatingJavaLangObjectNull) {

                    viewModelRating.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the rating listener, for the comment field: the edited text is read as a
     * String and stored in viewModel.comment, and nothing is stored when the model or its comment
     * LiveData is null.
     */
    private androidx.databinding.InverseBindingListener editTextChargingReviewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.getValue()
            //         is viewModel.comment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextChargingReview);
            // localize variables for thread safety
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel.comment
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelComment = null;
            // viewModel != null
            viewModelCommentJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCommentJavaLangObjectNull) {

                // viewModel.comment
                viewModelComment = viewModel.getComment();
                // viewModel.comment != null
                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {

                    viewModelComment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 isSendingComment, 0x2 rating, 0x4 comment, 0x8 isEditState, 0x10 view
     * model replaced, 0x20 full refresh including listener setup. The starting value of -1 is
     * replaced by exactly 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCreateReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for nine views and puts them into an array by slot, using the
        // view tags for slots 0 to 5 and sViewsWithIds for slots 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots watched (0 to 3, see onFieldChange); each array index
        // must match the layout, or the cast for that view fails here.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        // Clears the tags that were used to locate views, so after construction the views carry no
        // binding tags.
        this.btnDeleteReview.setTag(null);
        this.btnDeleteReviewSpinner.setTag(null);
        this.chargingStarRating.setTag(null);
        this.editTextChargingReview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChargingStarTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // Makes the first executeBindings a full refresh that also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x20 by itself already makes every section of
                // executeBindings run.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by setViewModel or a LiveData change, counts as a
            // pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id other than BR.viewModel, so a caller setting variables by id can
     * tell that a variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four LiveData masks, so the next pass re-reads every value and
            // moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies anyone observing this binding's viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isSendingComment, 1
        // rating, 2 comment, 3 isEditState. Returning true makes the base class schedule a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendingComment((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRating((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelComment((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendingComment(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsSendingComment, int fieldId) {
        // A LiveData change arrives with BR._all, so only that id sets the bit; any other id
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComment(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRatingGetValue = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsSendingComment = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelRating = null;
        java.lang.String viewModelCommentGetValue = null;
        java.lang.String java_lang_StringTvChargingStarTitleAndroidStringVieComm = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelComment = null;
        boolean viewModelIsSendingCommentB1Boolean0 = false;
        // The model is read once, and every section below uses this snapshot.
        com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditState = null;
        int viewModelIsEditStateB1Int478InvisibleInt512Gone = 0;
        boolean viewModelIsSendingCommentB1Boolean = false;
        boolean viewModelIsEditStateGetValueBooleanViewModelIsEditState = false;
        java.lang.Boolean viewModelIsSendingCommentB1 = null;
        java.lang.String tvChargingStarTitleAndroidStringVieComm = null;
        java.lang.Boolean viewModelIsEditStateGetValue = null;
        int viewModelIsSendingCommentB1Int8NintCache = 0;

        // 0x3f covers all six bits. Each section mask joins one LiveData bit with 0x10 and 0x20,
        // so a new model or a full refresh re-reads every value. Example: after setViewModel the
        // flags are 0x10, and 0x10 & 0x32 = 0x10 re-reads the rating, but 0x10 & 0x20 = 0, so the
        // listeners are not attached again.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSendingComment
                        viewModelIsSendingComment = viewModel.isSendingComment();
                    }
                    // Points slot 0's observer at whichever LiveData is current, so a replaced
                    // model's old LiveData stops triggering rebinds; a null value removes the
                    // registration.
                    updateLiveDataRegistration(0, viewModelIsSendingComment);


                    // With no model or no LiveData the Boolean stays null, and safeUnbox turns it
                    // into false. Example: no model gives false, so the spinner is GONE and the
                    // delete button is enabled through the negation below.
                    if (viewModelIsSendingComment != null) {
                        // read viewModel.isSendingComment.getValue()
                        viewModelIsSendingCommentB1 = viewModelIsSendingComment.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendingComment.getValue())
                    viewModelIsSendingCommentB1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendingCommentB1);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSendingCommentB1Boolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.isSendingComment.getValue() ? View.VISIBLE : View.GONE
                viewModelIsSendingCommentB1Int8NintCache = ((viewModelIsSendingCommentB1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.isSendingComment.getValue()
                viewModelIsSendingCommentB1Boolean0 = !viewModelIsSendingCommentB1Boolean;
            }

            if ((dirtyFlags & 0x32L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                    updateLiveDataRegistration(1, viewModelRating);


                    // safeUnbox turns a null rating into 0, and 0 is also what is shown when there
                    // is no model.
                    if (viewModelRating != null) {
                        // read viewModel.rating.getValue()
                        viewModelRatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRating.getValue());
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.comment
                        viewModelComment = viewModel.getComment();
                    }
                    updateLiveDataRegistration(2, viewModelComment);


                    // The comment can stay null here and is passed to setText unchanged.
                    if (viewModelComment != null) {
                        // read viewModel.comment.getValue()
                        viewModelCommentGetValue = viewModelComment.getValue();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.isEditState
                        viewModelIsEditState = viewModel.isEditState();
                    }
                    updateLiveDataRegistration(3, viewModelIsEditState);


                    if (viewModelIsEditState != null) {
                        // read viewModel.isEditState.getValue()
                        viewModelIsEditStateGetValue = viewModelIsEditState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditState.getValue())
                    viewModelIsEditStateGetValueBooleanViewModelIsEditState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditStateGetValue);
                // isEditState true gives a VISIBLE delete button and the edit-review title; false,
                // or null unboxed to false, gives GONE and the write-review title.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsEditStateGetValueBooleanViewModelIsEditState) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isEditState.getValue() ? View.VISIBLE : View.GONE
                viewModelIsEditStateB1Int478InvisibleInt512Gone = (viewModelIsEditStateGetValueBooleanViewModelIsEditState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.isEditState.getValue() ? com.ixtatia.ris.enterprise.mymap.R.string.mystar_charging_point_reviews_edit_review_title : com.ixtatia.ris.enterprise.mymap.R.string.mystar_charging_point_reviews_write_review_title
                tvChargingStarTitleAndroidStringVieComm = (viewModelIsEditStateGetValueBooleanViewModelIsEditState) ? (tvChargingStarTitle.getResources().getString(R.string.mystar_charging_point_reviews_edit_review_title)) : (tvChargingStarTitle.getResources().getString(R.string.mystar_charging_point_reviews_write_review_title));


                // The title strings come from the title view's own resources, so they are looked
                // up in that view's context.
                java_lang_StringTvChargingStarTitleAndroidStringVieComm = tvChargingStarTitleAndroidStringVieComm;
            }
        }
        // While a comment is being sent the delete button is disabled and the spinner is visible;
        // otherwise the button is enabled and the spinner is GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnDeleteReview.setEnabled(viewModelIsSendingCommentB1Boolean0);
            this.btnDeleteReviewSpinner.setVisibility(viewModelIsSendingCommentB1Int8NintCache);
        }
        // Runs only on a full refresh. The click callback, the rating listener and the text
        // watcher are attached once, and because they read mViewModel when they fire, a new model
        // needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnDeleteReview.setOnClickListener(mCallback26);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.chargingStarRating, chargingStarRatingbindRatingAttrChanged);
            // With null before, on and after handlers, the watcher reports edits only to the
            // inverse listener that writes back to viewModel.comment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextChargingReview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextChargingReviewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnDeleteReview.setVisibility(viewModelIsEditStateB1Int478InvisibleInt512Gone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargingStarTitle, java_lang_StringTvChargingStarTitleAndroidStringVieComm);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Pushes the unboxed rating, 0 when it is missing, into the star view.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.chargingStarRating, viewModelRatingGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Writes the model's comment into the field, and the text watcher set up above then
            // sees that change as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextChargingReview, viewModelCommentGetValue);
        }
    }
    // callback impls
    // callback1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback26, with id 1, is the only click callback that
        // reaches here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click while no model is set does nothing.
            viewModel.onDeleteCommentClicked();
        }
    }
}
