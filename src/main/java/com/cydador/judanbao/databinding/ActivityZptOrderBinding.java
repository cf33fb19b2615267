/*
 * Gives typed access to the views of the activity_zpt_order layout: a DrawerLayout root, a toolbar
 * with filter and search buttons, a TabLayout with a ViewPager, a search view and a side
 * LinearLayout. One mapBindings walk in the constructor fills twelve slots, slot 0 for the root
 * and 1 to 11 from the static id table, and each slot is cast into a public final field. Binding
 * state is a single dirty-flag word, set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings, which touches no view. Use the inflate overloads or bind; bind checks the
 * root's tag first.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class ActivityZptOrderBinding extends ViewDataBinding {
  /**
   * Null, so this binding takes no slots from included layouts.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers come from this order. The root has no entry because it always fills slot 0.
    sViewsWithIds.put(R.id.main_root, 1);
    sViewsWithIds.put(R.id.main_content, 2);
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_filter_btn, 6);
    sViewsWithIds.put(R.id.iv_search_btn, 7);
    sViewsWithIds.put(R.id.tabs, 8);
    sViewsWithIds.put(R.id.viewpager, 9);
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
  public final android.widget.ImageView ivFilterBtn;
  @NonNull
  public final android.widget.ImageView ivSearchBtn;
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.widget.FrameLayout mainRoot;
  @NonNull
  public final android.widget.LinearLayout navView;
  @NonNull
  public final com.view.search.SearchView searchView;
  @NonNull
  public final android.support.design.widget.TabLayout tabs;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  public ActivityZptOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Twelve slots, the root plus eleven ids. The count must exceed the highest slot, which is 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    // Casts are checked only at run time. A view of another type under an id throws
    // ClassCastException during construction.
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
    // Removes the marker string that bind() matched; setRootTag below then links the root to this
    // binding.
    this.drawerLayout.setTag(null);
    this.ivFilterBtn = (android.widget.ImageView) bindings[6];
    this.ivSearchBtn = (android.widget.ImageView) bindings[7];
    this.mainContent = (android.widget.LinearLayout) bindings[2];
    this.mainRoot = (android.widget.FrameLayout) bindings[1];
    this.navView = (android.widget.LinearLayout) bindings[11];
    this.searchView = (com.view.search.SearchView) bindings[10];
    // tabs and viewpager are exposed separately, and nothing in this class connects them.
    this.tabs = (android.support.design.widget.TabLayout) bindings[8];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
    this.tvTitle = (android.widget.TextView) bindings[5];
    this.viewpager = (android.support.v4.view.ViewPager) bindings[9];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the whole binding as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock that invalidateAll and executeBindings use, so the read sees
        // their latest write.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for every variable id without storing the value.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (0 was passed to super), so every id falls to the default and
    // reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The copy is never read. Zeroing the field is what ends the pending state.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityZptOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates R.layout.activity_zpt_order and builds this binding, handling
      // root and attachToRoot as LayoutInflater does.
      return android.databinding.DataBindingUtil.<ActivityZptOrderBinding>inflate(inflater, R.layout.activity_zpt_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityZptOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.activity_zpt_order, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityZptOrderBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // A view with any other tag, null included, throws with that tag in the message.
      if (!"layout/activity_zpt_order_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityZptOrderBinding(bindingComponent, view);
  }
}
