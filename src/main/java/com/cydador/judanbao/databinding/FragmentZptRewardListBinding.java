/*
 * Links fragment_zpt_reward_list to typed fields for its RelativeLayout root, a LRecyclerView and
 * an ImageView used when there is no data. A static table sets the recycler to slot 1 and the
 * image to slot 2. The constructor casts each slot of one mapBindings pass into a final field.
 * Every inflate and bind overload ends in that constructor. No variables or observables exist, so
 * the dirty-flag methods only raise and clear one bit and bind nothing.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class FragmentZptRewardListBinding extends ViewDataBinding {
  /**
   * Null because this layout includes no other bound layouts.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers for the mapBindings array: root 0, lRV_recyclerView 1, iv_noData 2, for a total
    // of 3.
    sViewsWithIds.put(R.id.lRV_recyclerView, 1);
    sViewsWithIds.put(R.id.iv_noData, 2);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.ImageView ivNoData;
  @NonNull
  public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
  /**
   * Root RelativeLayout, taken from slot 0 as the root of the walk.
   */
  @NonNull
  public final android.widget.RelativeLayout mainContent;

  public FragmentZptRewardListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The returned array has 3 entries, and each cast below reads the index the static table set.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivNoData = (android.widget.ImageView) bindings[2];
    this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[1];
    this.mainContent = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout tag string that bind verified, then setRootTag records this binding on the
    // root.
    this.mainContent.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with one bit and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Updated under the instance lock shared with executeBindings, so the request is not lost
    // during a rebind.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction until executeBindings resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every id and stores nothing, as the layout has no variables.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and zeroes the flags atomically; the copy goes unused because no expressions are
        // bound.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentZptRewardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptRewardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<FragmentZptRewardListBinding>inflate(inflater, R.layout.fragment_zpt_reward_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentZptRewardListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptRewardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching, so the root's layout parameters are not yet
      // applied.
      return bind(inflater.inflate(R.layout.fragment_zpt_reward_list, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentZptRewardListBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptRewardListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Fails on any view not tagged for this layout, a null tag included, since the literal
      // performs the comparison.
      if (!"layout/fragment_zpt_reward_list_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragmentZptRewardListBinding(bindingComponent, view);
  }
}
