/*
 * Holds typed references to the views of the customer order detail screen: toolbar, a list, bottom
 * action buttons and an empty-state image. A static table maps 12 view ids to slots 1 to 12. The
 * constructor hands that table to mapBindings, which fills a 13-slot array with the tagged root in
 * slot 0, then casts each slot into a final field. The static inflate and bind methods all end in
 * the constructor once the root's layout tag has been checked. The dirty-flag methods share one
 * long under the object lock, with no variables or observed fields behind them.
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

public class ActivityCustomerOrderDetailBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 1 to 12; values must be distinct and below 13, the array size passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_head_title, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.ll_content, 5);
    sViewsWithIds.put(R.id.lRV_recyclerView, 6);
    sViewsWithIds.put(R.id.iv_line, 7);
    sViewsWithIds.put(R.id.rl_bottom, 8);
    sViewsWithIds.put(R.id.btnCancelQrCode, 9);
    sViewsWithIds.put(R.id.btnLogisticsDelivery, 10);
    sViewsWithIds.put(R.id.btnLogisticsInfo, 11);
    sViewsWithIds.put(R.id.iv_noData, 12);
  }

  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  /**
   * The three btn fields are TextViews in this layout, so callers get TextView methods only, not
   * Button ones.
   */
  @NonNull
  public final android.widget.TextView btnCancelQrCode;
  @NonNull
  public final android.widget.TextView btnLogisticsDelivery;
  @NonNull
  public final android.widget.TextView btnLogisticsInfo;
  @NonNull
  public final android.widget.LinearLayout content;
  @NonNull
  public final android.widget.ImageView ivLine;
  @NonNull
  public final android.widget.ImageView ivNoData;
  @NonNull
  public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
  @NonNull
  public final android.widget.RelativeLayout llContent;
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.widget.LinearLayout rlBottom;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvHeadTitle;

  /**
   * All bits set at first, so bindings count as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ActivityCustomerOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 12 id slots plus slot 0 for the root make the array size 13.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.btnCancelQrCode = (android.widget.TextView) bindings[9];
    this.btnLogisticsDelivery = (android.widget.TextView) bindings[10];
    this.btnLogisticsInfo = (android.widget.TextView) bindings[11];
    this.content = (android.widget.LinearLayout) bindings[4];
    this.ivLine = (android.widget.ImageView) bindings[7];
    this.ivNoData = (android.widget.ImageView) bindings[12];
    this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[6];
    this.llContent = (android.widget.RelativeLayout) bindings[5];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // mainContent is the root from slot 0; its layout tag is cleared after mapBindings has read
    // it.
    this.mainContent.setTag(null);
    this.rlBottom = (android.widget.LinearLayout) bindings[8];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.tvHeadTitle = (android.widget.TextView) bindings[3];
    // Attaches this binding to the root so DataBindingUtil.getBinding finds it from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, as no variables exist to need more.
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
    // Every variable id is reported as accepted and the value is not stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // super was told of 0 observed fields, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under one lock is the whole pass; hasPendingBindings is false
      // afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCustomerOrderDetailBinding)DataBindingUtil.<ActivityCustomerOrderDetailBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_customer_order_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root's layout params stay unresolved until the view is attached.
    return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_customer_order_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityCustomerOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A missing tag also throws, since equals on null is false; the message then ends in null.
    if (!"layout/activity_customer_order_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCustomerOrderDetailBinding(bindingComponent, view);
  }
}
