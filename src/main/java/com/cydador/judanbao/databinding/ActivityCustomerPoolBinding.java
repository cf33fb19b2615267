/*
 * Holds typed references to the views of the customer pool screen: a drawer root, a list with
 * filter and search buttons, a search view and a side panel. A static table maps 13 view ids to
 * slots 1 to 13. The constructor hands that table to mapBindings, which fills a 14-slot array with
 * the tagged root in slot 0, then casts each slot into a final field. The static inflate and bind
 * methods all end in the constructor once the root's layout tag has been checked. Dirty flags live
 * in one long under the object lock, with no variables behind them.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityCustomerPoolBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Unlike the other screens, main_content has an id entry here (slot 2), because the root in slot
   * 0 is the drawer layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_root, 1);
    sViewsWithIds.put(R.id.main_content, 2);
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_filter_btn, 6);
    sViewsWithIds.put(R.id.iv_search_btn, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.iv_line_1, 9);
    sViewsWithIds.put(R.id.lRV_recyclerView, 10);
    sViewsWithIds.put(R.id.iv_noData, 11);
    sViewsWithIds.put(R.id.searchView, 12);
    sViewsWithIds.put(R.id.nav_view, 13);
  }

  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  @NonNull
  public final android.widget.ImageView ivFilterBtn;
  @NonNull
  public final android.widget.ImageView ivLine1;
  @NonNull
  public final android.widget.ImageView ivNoData;
  @NonNull
  public final android.widget.ImageView ivSearchBtn;
  @NonNull
  public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
  @NonNull
  public final android.widget.LinearLayout llContent;
  @NonNull
  public final android.widget.RelativeLayout mainContent;
  @NonNull
  public final android.widget.FrameLayout mainRoot;
  @NonNull
  public final android.widget.LinearLayout navView;
  @NonNull
  public final com.view.search.SearchView searchView;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * All bits set at first, so bindings count as pending before the constructor's invalidateAll
   * narrows the value to bit 0.
   */
  private long mDirtyFlags = -1;

  public ActivityCustomerPoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 13 id slots plus slot 0 for the root give an array of 14.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
    // The drawer is the root view; its layout tag is cleared after mapBindings has matched it.
    this.drawerLayout.setTag(null);
    this.ivFilterBtn = (android.widget.ImageView) bindings[6];
    this.ivLine1 = (android.widget.ImageView) bindings[9];
    this.ivNoData = (android.widget.ImageView) bindings[11];
    this.ivSearchBtn = (android.widget.ImageView) bindings[7];
    this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[10];
    this.llContent = (android.widget.LinearLayout) bindings[8];
    // mainContent and mainRoot come from id slots 2 and 1, not from the root, so here they are
    // children inside the drawer.
    this.mainContent = (android.widget.RelativeLayout) bindings[2];
    this.mainRoot = (android.widget.FrameLayout) bindings[1];
    this.navView = (android.widget.LinearLayout) bindings[13];
    this.searchView = (com.view.search.SearchView) bindings[12];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
    this.tvTitle = (android.widget.TextView) bindings[5];
    setRootTag(root);
    // Sets bit 0 and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is reported as set and the value is not kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // super was given 0 observed fields, so false is returned and no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock is the entire pass, leaving
      // hasPendingBindings false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The parent lets the inflater resolve the drawer's layout params; the cast relies on
    // DataBindingUtil building this class for this layout id.
    return (ActivityCustomerPoolBinding)DataBindingUtil.<ActivityCustomerPoolBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_customer_pool, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCustomerPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the drawer's layout params stay unresolved until the caller adds
    // it to a parent.
    return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_customer_pool, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityCustomerPoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerPoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag or a tag from another layout throws here, e.g. a view tagged
    // layout/activity_customer_event_0.
    if (!"layout/activity_customer_pool_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCustomerPoolBinding(bindingComponent, view);
  }
}
