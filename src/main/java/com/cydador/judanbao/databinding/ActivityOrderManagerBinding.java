/*
 * Binds the views of the activity_order_manager layout: an app bar with a toolbar and title text,
 * a TabLayout and a ViewPager under a LinearLayout root. No variables or expressions exist, so the
 * binding only hands out typed view references through public final fields. Its factories inflate
 * the layout or take a ready view, check the root tag, and call the constructor, which fills the
 * fields from six mapped slots. The dirty-flag long, read and changed under the instance lock,
 * marks whether a pass is due. Clearing it in executeBindings is the only work a pass does.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class ActivityOrderManagerBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns every view id a slot number. Slot 0 is reserved for the root, so these occupy 1 to 5.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts are bound here.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tabs, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.support.design.widget.TabLayout tabs;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  public ActivityOrderManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields, consistent with onFieldChange never matching.
    super(bindingComponent, root, 0);
    // Builds 6 slots in a single walk. For example, the viewpager id maps to 5, so bindings[5] is
    // viewpager.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that identified the root as slot 0.
    this.mainContent.setTag(null);
    this.tabs = (android.support.design.widget.TabLayout) bindings[4];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
    // Stores this binding on the root for later lookup.
    setRootTag(root);
    // Leaves exactly one pass pending once the fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which resets the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true until a pass zeroes the flags: 1 after invalidateAll, 0 after
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Ignores the id and value and always returns true.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields, every change is reported as not handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<ActivityOrderManagerBinding>inflate(inflater, R.layout.activity_order_manager, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates with no parent and no attachment, then checks the tag through bind.
      return bind(inflater.inflate(R.layout.activity_order_manager, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityOrderManagerBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderManagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Accepts only the tag for this layout's first variant. Otherwise it throws with the tag it
      // saw, possibly null.
      if (!"layout/activity_order_manager_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityOrderManagerBinding(bindingComponent, view);
  }
}
