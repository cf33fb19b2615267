/*
 * Wraps the inflated fragment_zpt_order_reports layout in the same way: one walk of the view tree
 * fills an 8-slot array, and each slot is cast to a typed field. Here the root is a RelativeLayout
 * kept private as mboundView0, and main_content is an inner LinearLayout in slot 1. The dirty bit,
 * the empty executeBindings and the tag-checked factories work as in the mine-page binding, with
 * no variables or observed fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class FragmentZptOrderReportsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 map to the ids below. Slot 0 is the untagged-id root, so the array size is 7 +
    // 1 = 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_content, 1);
    sViewsWithIds.put(R.id.rl_time_select, 2);
    sViewsWithIds.put(R.id.iv_left_arrow, 3);
    sViewsWithIds.put(R.id.tv_time_select, 4);
    sViewsWithIds.put(R.id.iv_right_arrow, 5);
    sViewsWithIds.put(R.id.tv_new_order, 6);
    sViewsWithIds.put(R.id.lRV_recyclerView, 7);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ImageView ivLeftArrow;
  @NonNull
  public final ImageView ivRightArrow;
  @NonNull
  public final LRecyclerView lRVRecyclerView;
  @NonNull
  public final LinearLayout mainContent;
  /**
   * The root has no id in the table and is kept private; callers reach the layout through the
   * public fields instead.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RelativeLayout rlTimeSelect;
  @NonNull
  public final TextView tvNewOrder;
  @NonNull
  public final TextView tvTimeSelect;

  public FragmentZptOrderReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The root lands in entry 0 and each listed id lands in its own entry; the size 8 must stay
    // one above the highest slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.ivLeftArrow = (ImageView) bindings[3];
    this.ivRightArrow = (ImageView) bindings[5];
    // The view at lRV_recyclerView must be com.view.swiperecycler.LRecyclerView, or this cast
    // throws during construction.
    this.lRVRecyclerView = (LRecyclerView) bindings[7];
    // Unlike the mine-page binding, mainContent here is a child LinearLayout, not the root.
    this.mainContent = (LinearLayout) bindings[1];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout marker tag on the root that bind checked.
    this.mboundView0.setTag(null);
    this.rlTimeSelect = (RelativeLayout) bindings[2];
    this.tvNewOrder = (TextView) bindings[6];
    this.tvTimeSelect = (TextView) bindings[4];
    setRootTag(root);
    // Sets the single dirty bit and schedules the first rebind, which only clears that bit.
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

  /**
   * Accepts any variableId and returns true without storing the value, since the layout declares
   * no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and zeroes the pending bit under the lock; no views are updated.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentZptOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The result of DataBindingUtil for this layout id is cast to this class.
    return (FragmentZptOrderReportsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_order_reports, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentZptOrderReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and not attached, then relies on bind to check the root tag.
    return bind(inflater.inflate(R.layout.fragment_zpt_order_reports, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentZptOrderReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    public static FragmentZptOrderReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
    // Rejects any view whose tag is not "layout/fragment_zpt_order_reports_0", including a null
    // tag.
    if (!"layout/fragment_zpt_order_reports_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
      return new FragmentZptOrderReportsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
