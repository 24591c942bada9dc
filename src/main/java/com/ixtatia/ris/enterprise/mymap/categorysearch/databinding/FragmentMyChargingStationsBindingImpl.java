/*
 * Binds the charging-stations list screen to a MyChargingStationsViewModel. The title is formatted
 * from the observed item count and the model's maximum count, the RecyclerView shows the observed
 * items list, and the back and close buttons pass clicks to the model. setViewModel and the two
 * LiveData slots each record a bit in mDirtyFlags and request a rebind; executeBindings takes
 * those bits and updates only the affected views. Clicks return through _internalCallbackOnClick
 * with source id 1 or 2.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem;

public class FragmentMyChargingStationsBindingImpl extends FragmentMyChargingStationsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // scroll_shadow has no binding expression, so this entry places it at index 5 of the mapped
    // views.
    sViewsWithIds.put(R.id.scroll_shadow, 5);
  }

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  public FragmentMyChargingStationsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps six views; index 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyChargingStationsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for the item-count LiveData and 1 for the items list.
    super(bindingComponent, root, 2
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (View) bindings[5]
        , (MBSubtitle1TextView) bindings[1]
        );
    this.btnBack.setTag(null);
    this.btnClose.setTag(null);
    this.fragmentContainer.setTag(null);
    this.itemList.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside every mask executeBindings checks (0xf, 0xd, 0xe and 0x8), so this
        // single bit refreshes the title, the list and the listeners.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MyChargingStationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyChargingStationsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls under 0xd and 0xe, so a new model reformats the title, rebinds the list and
      // re-registers both observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemCount((NonNullableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((MutableLiveArrayList<MultipleRecyclerItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItemCount(
      NonNullableLiveData<java.lang.Integer> ViewModelItemCount, int fieldId) {
    // Only BR._all changes mark the binding dirty; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x1 is only in 0xd, so a count change reformats the title alone.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(
      MutableLiveArrayList<MultipleRecyclerItem> ViewModelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x2 is only in 0xe, so an items change rebinds the list alone.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears under the lock, so changes that arrive during the pass set new bits and
    // trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelItemCountAndroidStringMystarEmspMyChargingStationsTitleViewModelItemCountViewModelMaxItemCount = null;
    java.lang.Integer viewModelItemCountValue = null;
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelItemCount = null;
    int viewModelMaxItemCount = 0;
    MyChargingStationsViewModel viewModel = mViewModel;
    MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelItems = null;
    java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelItemsValue = null;


    if ((dirtyFlags & 0xfL) != 0) {

      // Example: a count of 3 and a maximum of 10 become the two format arguments of the title
      // string. maxItemCount is read as a plain value and not observed, so a change to it alone
      // shows only after the count or the model changes.
      if ((dirtyFlags & 0xdL) != 0) {

        // With no model, the count LiveData stays null and the maximum stays 0.
        if (viewModel != null) {
          // read viewModel.itemCount
          viewModelItemCount = viewModel.getItemCount();
          // read viewModel.maxItemCount
          viewModelMaxItemCount = viewModel.getMaxItemCount();
        }
        // Observes the count under slot 0, which routes to onChangeViewModelItemCount.
        updateLiveDataRegistration(0, viewModelItemCount);


        // read viewModel.itemCount.getValue()
        viewModelItemCountValue = viewModelItemCount != null ? (java.lang.Integer) viewModelItemCount.getValue() : null;

        // read @string/mystar_emsp_my_charging_stations_title(java.lang.Integer,java.lang.Integer)
        viewModelItemCountAndroidStringMystarEmspMyChargingStationsTitleViewModelItemCountViewModelMaxItemCount = ((title.getResources().getString(R.string.mystar_emsp_my_charging_stations_title, viewModelItemCountValue, viewModelMaxItemCount)));
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.getItems()
          viewModelItems = viewModel.getItems();
        }
        // Observes the items under slot 1, which routes to onChangeViewModelItems.
        updateLiveDataRegistration(1, viewModelItems);


        // read viewModel.getItems().getValue()
        viewModelItemsValue = viewModelItems != null ? viewModelItems.getValue() : null;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {

      // Set only on a full refresh; the listeners read mViewModel when clicked, so a model change
      // needs no rebinding here.
      btnBack.setOnClickListener(mCallback1);
      btnClose.setOnClickListener(mCallback2);

    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Passes the current list, or null when there is no model or no value; the third argument is
      // always null.
      Bindings.bindItemsToListAdapter(itemList, viewModelItemsValue, (Integer) null);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(title, viewModelItemCountAndroidStringMystarEmspMyChargingStationsTitleViewModelItemCountViewModelMaxItemCount);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    MyChargingStationsViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // With no model set, a click does nothing.
    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.onBackClicked();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.onCloseClicked();
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.itemCount
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
