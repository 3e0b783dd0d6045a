/*
 * Maps the app's layout resources to generated binding classes for the data binding runtime.
 * getDataBinder first turns a layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal that layout's
 * "layout/<name>_0" string before it builds the matching binding. getLayoutId runs the other way,
 * from tag to resource id, and convertBrIdToString turns BR variable ids back into names. The two
 * nested tables live in separate holder classes, so each is filled the first time its class is
 * used.
 */
package com.calsatro.purchase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsatro.purchase.databinding.ItemContactBindingImpl;
import com.calsatro.purchase.databinding.ItemDividerBindingImpl;
import com.calsatro.purchase.databinding.ItemDocumentBindingImpl;
import com.calsatro.purchase.databinding.ItemDocumentheaderBindingImpl;
import com.calsatro.purchase.databinding.ItemOrderBindingImpl;
import com.calsatro.purchase.databinding.ItemOrdersheaderBindingImpl;
import com.calsatro.purchase.databinding.ItemTaskBindingImpl;
import com.calsatro.purchase.databinding.ItemUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ITEMCONTACT = 1;

  private static final int LAYOUT_ITEMDIVIDER = 2;

  private static final int LAYOUT_ITEMDOCUMENT = 3;

  private static final int LAYOUT_ITEMDOCUMENTHEADER = 4;

  private static final int LAYOUT_ITEMORDER = 5;

  private static final int LAYOUT_ITEMORDERSHEADER = 6;

  private static final int LAYOUT_ITEMTASK = 7;

  private static final int LAYOUT_ITEMUPDATE = 8;

  /**
   * Keyed by layout resource id and filled once, in the static block below, with all eight
   * layouts; the capacity of 8 matches that count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_documentheader, LAYOUT_ITEMDOCUMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_ordersheader, LAYOUT_ITEMORDERSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsatro.purchase.R.layout.item_update, LAYOUT_ITEMUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_order yields 5, which selects the item_order case; a layout id not
    // registered here yields 0, skips the switch and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognized, so views of unknown layouts never
      // throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Given the item_order layout id and a view tagged
      // layout/item_task_0, the item_order case throws IllegalArgumentException rather than
      // building a binding for the wrong layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDER: {
          if ("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENT: {
          if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTHEADER: {
          if ("layout/item_documentheader_0".equals(tag)) {
            return new ItemDocumentheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_documentheader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSHEADER: {
          if ("layout/item_ordersheader_0".equals(tag)) {
            return new ItemOrdersheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ordersheader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATE: {
          if ("layout/item_update_0".equals(tag)) {
            return new ItemUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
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
    // A null tag and a tag missing from the table both give 0, so callers have a single not-found
    // value to test.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in below; for example, 0 gives "_all", 1
    // gives "item" and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its one entry, the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its static block runs on the first access to sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag accepted there maps back
     * to the layout id that selected it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/item_contact_0", com.calsatro.purchase.R.layout.item_contact);
      sKeys.put("layout/item_divider_0", com.calsatro.purchase.R.layout.item_divider);
      sKeys.put("layout/item_document_0", com.calsatro.purchase.R.layout.item_document);
      sKeys.put("layout/item_documentheader_0", com.calsatro.purchase.R.layout.item_documentheader);
      sKeys.put("layout/item_order_0", com.calsatro.purchase.R.layout.item_order);
      sKeys.put("layout/item_ordersheader_0", com.calsatro.purchase.R.layout.item_ordersheader);
      sKeys.put("layout/item_task_0", com.calsatro.purchase.R.layout.item_task);
      sKeys.put("layout/item_update_0", com.calsatro.purchase.R.layout.item_update);
    }
  }
}
