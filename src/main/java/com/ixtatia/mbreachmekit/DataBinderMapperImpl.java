/*
 * Maps this module's three data-bound layouts to their binding classes and back. getDataBinder
 * turns a resource layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag, then builds the matching binding. getLayoutId goes the other way, from a
 * tag string to a resource id. convertBrIdToString reads the same ids that BR declares.
 * collectDependencies names the mappers of the base adapters library and of com.ixtatia.mbuikit,
 * so layouts from those modules can be resolved as well.
 */
package com.ixtatia.mbreachmekit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbreachmekit.databinding.FragmentNotificationsBindingImpl;
import com.ixtatia.mbreachmekit.databinding.ItemInboxAttachmentBindingImpl;
import com.ixtatia.mbreachmekit.databinding.ItemInboxMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 1;

  private static final int LAYOUT_ITEMINBOXATTACHMENT = 2;

  private static final int LAYOUT_ITEMINBOXMESSAGE = 3;

  /**
   * Maps a resource layout id to a local constant from 1 to 3. SparseIntArray.get returns 0 for an
   * id it does not hold, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox_attachment, LAYOUT_ITEMINBOXATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox_message, LAYOUT_ITEMINBOXMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to another module, so the method skips the switch and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          // The tag must equal the layout path with the _0 suffix exactly. For a known layout, any
          // other tag throws instead of returning null.
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXATTACHMENT: {
          if ("layout/item_inbox_attachment_0".equals(tag)) {
            return new ItemInboxAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXMESSAGE: {
          if ("layout/item_inbox_message_0".equals(tag)) {
            return new ItemInboxMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout this only checks that the first view has a tag. Every path then ends in
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys and names must stay in step with the values in BR, or ids will turn into the wrong
     * names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/item_inbox_attachment_0", R.layout.item_inbox_attachment);
      sKeys.put("layout/item_inbox_message_0", R.layout.item_inbox_message);
    }
  }
}
