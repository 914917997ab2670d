/*
 * Maps layout resources to their data binding classes for the data binding runtime. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to
 * 9. The root view's tag is then checked against the expected tag string before the matching
 * binding class is constructed. InnerLayoutIdLookup answers the reverse question, tag to layout
 * id, and InnerBrLookup turns binding variable ids into names. Layouts it does not know give null,
 * and collectDependencies lists one further mapper from the data binding library.
 */
package com.example.projectcollection2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.projectcollection2.databinding.ActivityReportBindingImpl;
import com.example.projectcollection2.databinding.DiaAgreeBindingImpl;
import com.example.projectcollection2.databinding.DiaPermissionExplainBindingImpl;
import com.example.projectcollection2.databinding.DiaTipsBindingImpl;
import com.example.projectcollection2.databinding.ItemMyFuncBindingImpl;
import com.example.projectcollection2.databinding.ItemNavigationBindingImpl;
import com.example.projectcollection2.databinding.LayoutLoadBindingImpl;
import com.example.projectcollection2.databinding.LayoutPermissionTipBindingImpl;
import com.example.projectcollection2.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * checks read as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYREPORT = 1;

  private static final int LAYOUT_DIAAGREE = 2;

  private static final int LAYOUT_DIAPERMISSIONEXPLAIN = 3;

  private static final int LAYOUT_DIATIPS = 4;

  private static final int LAYOUT_ITEMMYFUNC = 5;

  private static final int LAYOUT_ITEMNAVIGATION = 6;

  private static final int LAYOUT_LAYOUTLOAD = 7;

  private static final int LAYOUT_LAYOUTPERMISSIONTIP = 8;

  private static final int LAYOUT_LAYOUTTITLE = 9;

  /**
   * The initial capacity of 9 matches the nine registered layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.dia_agree, LAYOUT_DIAAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.dia_permission_explain, LAYOUT_DIAPERMISSIONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.dia_tips, LAYOUT_DIATIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.item_my_func, LAYOUT_ITEMMYFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.layout_load, LAYOUT_LAYOUTLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.layout_permission_tip, LAYOUT_LAYOUTPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.projectcollection2.R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  /**
   * Returns the binding for a single-root view, or null when the layout is not in this table. It
   * throws for a known layout whose root has no tag or a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id outside this table yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root must carry a tag; a view without one cannot be matched to a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREPORT: {
          // The tag must equal this exact string; any other tag for this layout throws rather than
          // falling through.
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAAGREE: {
          if ("layout/dia_agree_0".equals(tag)) {
            return new DiaAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAPERMISSIONEXPLAIN: {
          if ("layout/dia_permission_explain_0".equals(tag)) {
            return new DiaPermissionExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_permission_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIATIPS: {
          if ("layout/dia_tips_0".equals(tag)) {
            return new DiaTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFUNC: {
          if ("layout/item_my_func_0".equals(tag)) {
            return new ItemMyFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_func is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIGATION: {
          if ("layout/item_navigation_0".equals(tag)) {
            return new ItemNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOAD: {
          if ("layout/layout_load_0".equals(tag)) {
            return new LayoutLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERMISSIONTIP: {
          if ("layout/layout_permission_tip_0".equals(tag)) {
            return new LayoutPermissionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permission_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws even though no case
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every layout, known or not, ends at the null return once the
      // tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, named _all; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes build their tables only when first used, since Java initialises a nested class
   * lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Keys are the same tag strings checked in getDataBinder, mapped back to their layout
      // resource ids.
      sKeys.put("layout/activity_report_0", com.example.projectcollection2.R.layout.activity_report);
      sKeys.put("layout/dia_agree_0", com.example.projectcollection2.R.layout.dia_agree);
      sKeys.put("layout/dia_permission_explain_0", com.example.projectcollection2.R.layout.dia_permission_explain);
      sKeys.put("layout/dia_tips_0", com.example.projectcollection2.R.layout.dia_tips);
      sKeys.put("layout/item_my_func_0", com.example.projectcollection2.R.layout.item_my_func);
      sKeys.put("layout/item_navigation_0", com.example.projectcollection2.R.layout.item_navigation);
      sKeys.put("layout/layout_load_0", com.example.projectcollection2.R.layout.layout_load);
      sKeys.put("layout/layout_permission_tip_0", com.example.projectcollection2.R.layout.layout_permission_tip);
      sKeys.put("layout/layout_title_0", com.example.projectcollection2.R.layout.layout_title);
    }
  }
}
