/*
 * Gives typed access to the views of the activity_zpt_mine_customer_list layout, whose root is a
 * DrawerLayout. The constructor fills twelve slots in one mapBindings walk, putting the root in
 * slot 0 and the static table's ids in slots 1 to 11, then casts each into a public final field.
 * No data is bound, so the dirty-flag word is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. Views reach this class through the
 * inflate overloads or bind, and bind throws for a view tagged for any other layout.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class ActivityZptMineCustomerListBinding extends ViewDataBinding {
  /**
   * Always null, so no slot is filled from an included layout.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots follow this order from 1 to 11. Slot 0 stays free for the root, which has no id entry.
    sViewsWithIds.put(R.id.main_root, 1);
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_filter_btn, 5);
    sViewsWithIds.put(R.id.iv_search_btn, 6);
    sViewsWithIds.put(R.id.lRV_recyclerView, 7);
    sViewsWithIds.put(R.id.iv_noData, 8);
    sViewsWithIds.put(R.id.fab_pool, 9);
    sViewsWithIds.put(R.id.searchView, 10);
    sViewsWithIds.put(R.id.nav_view, 11);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  @NonNull
  public final android.support.design.widget.FloatingActionButton fabPool;
  @NonNull
  public final android.widget.ImageView ivFilterBtn;
  @NonNull
  public final android.widget.ImageView ivNoData;
  @NonNull
  public final android.widget.ImageView ivSearchBtn;
  @NonNull
  public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
  @NonNull
  public final android.widget.FrameLayout mainRoot;
  /**
   * Typed as a plain LinearLayout, so callers get only LinearLayout methods through this field.
   */
  @NonNull
  public final android.widget.LinearLayout navView;
  @NonNull
  public final com.view.search.SearchView searchView;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvTitle;

  public ActivityZptMineCustomerListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Twelve slots: the root at 0 and eleven ids at 1 to 11. If an id is added, the count must
    // stay one above the highest slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
    // Clears the root's layout marker string, which bind() checked, before setRootTag ties the
    // root to this binding.
    this.drawerLayout.setTag(null);
    this.fabPool = (android.support.design.widget.FloatingActionButton) bindings[9];
    this.ivFilterBtn = (android.widget.ImageView) bindings[5];
    this.ivNoData = (android.widget.ImageView) bindings[8];
    this.ivSearchBtn = (android.widget.ImageView) bindings[6];
    this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[7];
    this.mainRoot = (android.widget.FrameLayout) bindings[1];
    this.navView = (android.widget.LinearLayout) bindings[11];
    // Cast to the project's SearchView type. A layout that puts another widget under this id
    // throws ClassCastException here.
    this.searchView = (com.view.search.SearchView) bindings[10];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
    this.tvTitle = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Collapses the flags to bit 0. hasPendingBindings then reports true until executeBindings
        // zeroes them.
        mDirtyFlags = 0x1L;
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

  /**
   * Always true and stores nothing, because there are no variable fields to assign.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for every id, because super was told of zero observed fields.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and zeroed in one locked step, so a concurrent invalidateAll is seen
        // on the next pass instead of being cleared.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityZptMineCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptMineCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<ActivityZptMineCustomerListBinding>inflate(inflater, R.layout.activity_zpt_mine_customer_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityZptMineCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptMineCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates unattached with no parent, then relies on bind to verify the tag.
      return bind(inflater.inflate(R.layout.activity_zpt_mine_customer_list, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityZptMineCustomerListBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptMineCustomerListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // An exact match is required. For example, a view inflated from activity_zpt_order carries a
      // different marker string and makes this throw.
      if (!"layout/activity_zpt_mine_customer_list_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityZptMineCustomerListBinding(bindingComponent, view);
  }
}
