/*
 * Maps the activity_group_booking_order_detail layout to one final field per view with an id: 18
 * views plus the root. These cover the app bar, toolbar and title, a content container, status and
 * user text, two images, goods, group and price text, payment and order text, copy and refund text
 * and an empty-state image. inflate() and bind() both funnel into the constructor. The constructor
 * reads each view from its fixed slot in the array that mapBindings returns, clears the root tag,
 * attaches itself and marks itself dirty. The dirty-flag long, guarded by the instance lock, is
 * the only state that changes afterwards; executeBindings() just clears it.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

/**
 * Fields are declared in alphabetical order, while the constructor reads them by slot number, so
 * the two orders do not line up.
 */
@SuppressWarnings("unchecked")
public class ActivityGroupBookingOrderDetailBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.ll_content, 4);
    sViewsWithIds.put(R.id.tv_status, 5);
    sViewsWithIds.put(R.id.tv_userInfo, 6);
    sViewsWithIds.put(R.id.iv_imgUrl, 7);
    sViewsWithIds.put(R.id.iv_setMeal, 8);
    sViewsWithIds.put(R.id.tv_goods_desc, 9);
    sViewsWithIds.put(R.id.tv_groupNum, 10);
    sViewsWithIds.put(R.id.tv_oldPrice, 11);
    sViewsWithIds.put(R.id.tv_price, 12);
    sViewsWithIds.put(R.id.tv_group_status, 13);
    sViewsWithIds.put(R.id.tv_payAmount, 14);
    sViewsWithIds.put(R.id.tv_order_desc, 15);
    sViewsWithIds.put(R.id.tv_copy, 16);
    sViewsWithIds.put(R.id.tv_refund, 17);
    // Ids take slots 1 to 18 in the order put here; the root takes slot 0, giving 19 slots in all.
    sViewsWithIds.put(R.id.iv_empty, 18);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.widget.ImageView ivEmpty;
  @NonNull
  public final android.widget.ImageView ivImgUrl;
  @NonNull
  public final android.widget.ImageView ivSetMeal;
  @NonNull
  public final android.widget.LinearLayout llContent;
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvCopy;
  @NonNull
  public final android.widget.TextView tvGoodsDesc;
  @NonNull
  public final android.widget.TextView tvGroupNum;
  @NonNull
  public final android.widget.TextView tvGroupStatus;
  @NonNull
  public final android.widget.TextView tvOldPrice;
  @NonNull
  public final android.widget.TextView tvOrderDesc;
  @NonNull
  public final android.widget.TextView tvPayAmount;
  @NonNull
  public final android.widget.TextView tvPrice;
  @NonNull
  public final android.widget.TextView tvRefund;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvUserInfo;

  public ActivityGroupBookingOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 19 equals the last slot, 18 for iv_empty, plus one. Adding an id at slot 19 would also
    // require raising this count to 20.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    // Each index below must equal the slot put for that id above. For example, tvRefund reads
    // bindings[17] because R.id.tv_refund maps to 17.
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
    // iv_empty takes the last slot, 18, so this read is the upper bound of the array.
    this.ivEmpty = (android.widget.ImageView) bindings[18];
    this.ivImgUrl = (android.widget.ImageView) bindings[7];
    this.ivSetMeal = (android.widget.ImageView) bindings[8];
    // llContent is a LinearLayout found by id ll_content in slot 4; a different container class
    // there would fail this cast.
    this.llContent = (android.widget.LinearLayout) bindings[4];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the slot-0 view that bind() matched; a later bind() on the same view
    // throws.
    this.mainContent.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    // The text views from slot 5 up are read in alphabetical field order, so their indices jump,
    // for example 16, 9, 10, 13, 11.
    this.tvCopy = (android.widget.TextView) bindings[16];
    this.tvGoodsDesc = (android.widget.TextView) bindings[9];
    this.tvGroupNum = (android.widget.TextView) bindings[10];
    this.tvGroupStatus = (android.widget.TextView) bindings[13];
    this.tvOldPrice = (android.widget.TextView) bindings[11];
    this.tvOrderDesc = (android.widget.TextView) bindings[15];
    this.tvPayAmount = (android.widget.TextView) bindings[14];
    this.tvPrice = (android.widget.TextView) bindings[12];
    this.tvRefund = (android.widget.TextView) bindings[17];
    this.tvStatus = (android.widget.TextView) bindings[5];
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.tvUserInfo = (android.widget.TextView) bindings[6];
    setRootTag(root);
    // The first rebind is requested from the constructor, so a new binding always starts with the
    // flag at 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flag with 1 instead of OR-ing in a bit, since only one flag exists.
        mDirtyFlags = 0x1L;
    }
    // Scheduling happens outside the synchronized block; the flag is already set when the rebind
    // runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a rebind is due; the value is read under the same lock the writers use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Any id and value are accepted, the value is dropped and true is returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has only a default branch, so every local field id leads to false and no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing happen in one critical section, so a flag set by another thread is
        // either taken now or kept for later.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityGroupBookingOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Passes the default component, which may be null, together with the caller's parent and
      // attach flag.
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupBookingOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Skips the explicit tag check in bind(); DataBindingUtil builds the binding for this layout
      // id itself.
      return android.databinding.DataBindingUtil.<ActivityGroupBookingOrderDetailBinding>inflate(inflater, R.layout.activity_group_booking_order_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGroupBookingOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupBookingOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // The view is inflated with a null parent and no attach, and bind() then checks its tag.
      return bind(inflater.inflate(R.layout.activity_group_booking_order_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGroupBookingOrderDetailBinding bind(@NonNull android.view.View view) {
      // Adds the default component and uses the same tag check as the two-argument form.
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupBookingOrderDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // The expected tag ends in "_0"; a null tag or one from another layout throws
      // RuntimeException showing what was found.
      if (!"layout/activity_group_booking_order_detail_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityGroupBookingOrderDetailBinding(bindingComponent, view);
  }
}
