/*
 * Gives the boss statistic list screen a typed holder with one final field per id'd view in
 * activity_boss_statistic_list. mapBindings fills a 23-slot array from the static id-to-slot
 * table, and the constructor casts each slot to its field type. The static bind methods check the
 * root's layout tag before constructing. A lock-guarded dirty flag records whether a rebind is
 * pending. No variables or observed fields exist, so executeBindings only resets that flag.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class ActivityBossStatisticListBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The root takes slot 0 and main_root slot 1. Each of the four tab groups then takes a
   * LinearLayout, a TextView and a plain View in a row; for example, ll_other_month is 15,
   * tv_order_month 16 and v_other 17.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.main_root, 1);
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.ll_tab, 5);
    sViewsWithIds.put(R.id.ll_today, 6);
    sViewsWithIds.put(R.id.tv_today, 7);
    sViewsWithIds.put(R.id.v_today, 8);
    sViewsWithIds.put(R.id.ll_seven_day, 9);
    sViewsWithIds.put(R.id.tv_seven_day, 10);
    sViewsWithIds.put(R.id.v_seven_day, 11);
    sViewsWithIds.put(R.id.ll_month, 12);
    sViewsWithIds.put(R.id.tv_month, 13);
    sViewsWithIds.put(R.id.v_month, 14);
    sViewsWithIds.put(R.id.ll_other_month, 15);
    sViewsWithIds.put(R.id.tv_order_month, 16);
    sViewsWithIds.put(R.id.v_other, 17);
    sViewsWithIds.put(R.id.iv_line, 18);
    sViewsWithIds.put(R.id.viewpager, 19);
    sViewsWithIds.put(R.id.tv_custom_time, 20);
    sViewsWithIds.put(R.id.lRV_recyclerView, 21);
    sViewsWithIds.put(R.id.iv_noData, 22);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  /**
   * The root view, a LinearLayout held in slot 0; it has no entry in the id table.
   */
  @NonNull
  public final android.widget.LinearLayout drawerLayout;
  @NonNull
  public final android.widget.ImageView ivLine;
  @NonNull
  public final android.widget.ImageView ivNoData;
  /**
   * Custom list view from com.view.swiperecycler, taken from slot 21.
   */
  @NonNull
  public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
  @NonNull
  public final android.widget.LinearLayout llMonth;
  @NonNull
  public final android.widget.LinearLayout llOtherMonth;
  @NonNull
  public final android.widget.LinearLayout llSevenDay;
  @NonNull
  public final android.widget.LinearLayout llTab;
  @NonNull
  public final android.widget.LinearLayout llToday;
  /**
   * A FrameLayout at slot 1, the first entry in the id table.
   */
  @NonNull
  public final android.widget.FrameLayout mainRoot;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvCustomTime;
  @NonNull
  public final android.widget.TextView tvMonth;
  @NonNull
  public final android.widget.TextView tvOrderMonth;
  @NonNull
  public final android.widget.TextView tvSevenDay;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvToday;
  @NonNull
  public final android.view.View vMonth;
  @NonNull
  public final android.view.View vOther;
  @NonNull
  public final android.view.View vSevenDay;
  @NonNull
  public final android.view.View vToday;
  /**
   * Typed as RelativeLayout; the cast from slot 19 fails if the layout element has any other type.
   */
  @NonNull
  public final android.widget.RelativeLayout viewpager;

  /**
   * Passes zero observed fields to super. mapBindings then fills 23 slots: 22 id'd views from
   * sViewsWithIds plus the root at index 0.
   */
  public ActivityBossStatisticListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
    this.drawerLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the layout marker tag from the root after bind has matched it.
    this.drawerLayout.setTag(null);
    this.ivLine = (android.widget.ImageView) bindings[18];
    this.ivNoData = (android.widget.ImageView) bindings[22];
    this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[21];
    this.llMonth = (android.widget.LinearLayout) bindings[12];
    this.llOtherMonth = (android.widget.LinearLayout) bindings[15];
    this.llSevenDay = (android.widget.LinearLayout) bindings[9];
    this.llTab = (android.widget.LinearLayout) bindings[5];
    this.llToday = (android.widget.LinearLayout) bindings[6];
    this.mainRoot = (android.widget.FrameLayout) bindings[1];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
    this.tvCustomTime = (android.widget.TextView) bindings[20];
    this.tvMonth = (android.widget.TextView) bindings[13];
    this.tvOrderMonth = (android.widget.TextView) bindings[16];
    this.tvSevenDay = (android.widget.TextView) bindings[10];
    this.tvTitle = (android.widget.TextView) bindings[4];
    this.tvToday = (android.widget.TextView) bindings[7];
    this.vMonth = (android.view.View) bindings[14];
    this.vOther = (android.view.View) bindings[17];
    this.vSevenDay = (android.view.View) bindings[11];
    this.vToday = (android.view.View) bindings[8];
    this.viewpager = (android.widget.RelativeLayout) bindings[19];
    setRootTag(root);
    // Leaves a rebind pending right after construction.
    invalidateAll();
  }

  /**
   * Marks bit 0 dirty under the lock, then asks the base class to schedule executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true until executeBindings resets the flags to zero.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Stores nothing and answers true for any variable id.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  /**
   * With no observed fields, every change notice returns false, so no rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Reads and zeroes the flags in one locked step, so an invalidateAll that runs afterwards sets
   * them again; nothing is bound after that.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  /**
   * Fills in the default DataBindingComponent.
   */
  @NonNull
  public static ActivityBossStatisticListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Delegates inflation of activity_boss_statistic_list into root to DataBindingUtil.
   */
  @NonNull
  public static ActivityBossStatisticListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<ActivityBossStatisticListBinding>inflate(inflater, R.layout.activity_boss_statistic_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityBossStatisticListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached with no parent and binds the result, so the tag check in bind runs.
   */
  @NonNull
  public static ActivityBossStatisticListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.activity_boss_statistic_list, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityBossStatisticListBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Throws RuntimeException unless the tag equals the layout marker string. A null tag fails too,
   * and the message reads "view tag isn't correct on view:null".
   */
  @NonNull
  public static ActivityBossStatisticListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_boss_statistic_list_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityBossStatisticListBinding(bindingComponent, view);
  }
}
