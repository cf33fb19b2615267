/*
 * Gives typed access to the views of the fragment_customer_info layout and links them to one
 * data-binding object. Each static inflate and bind method ends in the constructor. The
 * constructor asks mapBindings to walk the view tree once and fill a 29-slot array, then casts
 * each slot into a public final field. The layout binds no variables, so mDirtyFlags only records
 * whether a rebind is pending, and executeBindings just clears it.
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

public class FragmentCustomerInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root view, so numbering starts at 1. For example, ll_baseInfo goes to slot 1, which the
    // constructor reads into llBaseInfo. A view whose id is missing from this table gets no slot
    // and no field.
    sViewsWithIds.put(R.id.ll_baseInfo, 1);
    sViewsWithIds.put(R.id.tv_baseInfoTxt, 2);
    sViewsWithIds.put(R.id.tv_userName, 3);
    sViewsWithIds.put(R.id.ll_userPhone, 4);
    sViewsWithIds.put(R.id.tv_userPhone_txt, 5);
    sViewsWithIds.put(R.id.iv_userPhone_start, 6);
    sViewsWithIds.put(R.id.tv_phone, 7);
    sViewsWithIds.put(R.id.tv_source, 8);
    sViewsWithIds.put(R.id.ll_pictures, 9);
    sViewsWithIds.put(R.id.tv_pictures_txt, 10);
    sViewsWithIds.put(R.id.tv_pictures, 11);
    sViewsWithIds.put(R.id.tv_tagTxt_manage, 12);
    sViewsWithIds.put(R.id.ll_tag, 13);
    sViewsWithIds.put(R.id.tv_tag_txt, 14);
    sViewsWithIds.put(R.id.iv_tag_start, 15);
    sViewsWithIds.put(R.id.tv_tag, 16);
    sViewsWithIds.put(R.id.tv_distribute_title, 17);
    sViewsWithIds.put(R.id.ll_distribute, 18);
    sViewsWithIds.put(R.id.tv_distribute_txt, 19);
    sViewsWithIds.put(R.id.tv_distribute, 20);
    sViewsWithIds.put(R.id.tv_intentionTxt, 21);
    sViewsWithIds.put(R.id.tv_customerIntent, 22);
    sViewsWithIds.put(R.id.iv_bottom_line, 23);
    sViewsWithIds.put(R.id.ll_bottom, 24);
    sViewsWithIds.put(R.id.rl_reserve, 25);
    sViewsWithIds.put(R.id.tv_reserve, 26);
    sViewsWithIds.put(R.id.rl_order, 27);
    sViewsWithIds.put(R.id.tv_order, 28);
  }
  // views
  @NonNull
  public final ImageView ivBottomLine;
  @NonNull
  public final TextView ivTagStart;
  @NonNull
  public final TextView ivUserPhoneStart;
  @NonNull
  public final LinearLayout llBaseInfo;
  @NonNull
  public final LinearLayout llBottom;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final LinearLayout llDistribute;
  @NonNull
  public final LinearLayout llPictures;
  @NonNull
  public final LinearLayout llTag;
  @NonNull
  public final LinearLayout llUserPhone;
  @NonNull
  public final RelativeLayout rlOrder;
  @NonNull
  public final RelativeLayout rlReserve;
  @NonNull
  public final TextView tvBaseInfoTxt;
  @NonNull
  public final TextView tvCustomerIntent;
  @NonNull
  public final TextView tvDistribute;
  @NonNull
  public final TextView tvDistributeTitle;
  @NonNull
  public final TextView tvDistributeTxt;
  @NonNull
  public final TextView tvIntentionTxt;
  @NonNull
  public final TextView tvOrder;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvPictures;
  @NonNull
  public final TextView tvPicturesTxt;
  @NonNull
  public final TextView tvReserve;
  @NonNull
  public final TextView tvSource;
  @NonNull
  public final TextView tvTag;
  @NonNull
  public final TextView tvTagTxt;
  @NonNull
  public final TextView tvTagTxtManage;
  @NonNull
  public final TextView tvUserName;
  @NonNull
  public final TextView tvUserPhoneTxt;

  /**
   * Starts nonzero, so hasPendingBindings reports true before the first rebind. invalidateAll sets
   * it to 1 and executeBindings resets it to 0, and every read and write happens inside
   * synchronized(this).
   */
  private long mDirtyFlags = -1;

  public FragmentCustomerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // Slots run from 0 to 28, so the count must be one more than the largest value in
    // sViewsWithIds. Each cast below throws ClassCastException if the view in the XML has another
    // type. For example, slot 23 must hold an ImageView for ivBottomLine.
    final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
    this.ivBottomLine = (ImageView) bindings[23];
    this.ivTagStart = (TextView) bindings[15];
    this.ivUserPhoneStart = (TextView) bindings[6];
    this.llBaseInfo = (LinearLayout) bindings[1];
    this.llBottom = (LinearLayout) bindings[24];
    // Slot 0 is the layout's root, not an id taken from sViewsWithIds.
    this.llContent = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout marker string that bind checks. Passing this same
    // view to bind a second time therefore fails that check and throws.
    this.llContent.setTag(null);
    this.llDistribute = (LinearLayout) bindings[18];
    this.llPictures = (LinearLayout) bindings[9];
    this.llTag = (LinearLayout) bindings[13];
    this.llUserPhone = (LinearLayout) bindings[4];
    this.rlOrder = (RelativeLayout) bindings[27];
    this.rlReserve = (RelativeLayout) bindings[25];
    this.tvBaseInfoTxt = (TextView) bindings[2];
    this.tvCustomerIntent = (TextView) bindings[22];
    this.tvDistribute = (TextView) bindings[20];
    this.tvDistributeTitle = (TextView) bindings[17];
    this.tvDistributeTxt = (TextView) bindings[19];
    this.tvIntentionTxt = (TextView) bindings[21];
    this.tvOrder = (TextView) bindings[28];
    this.tvPhone = (TextView) bindings[7];
    this.tvPictures = (TextView) bindings[11];
    this.tvPicturesTxt = (TextView) bindings[10];
    this.tvReserve = (TextView) bindings[26];
    this.tvSource = (TextView) bindings[8];
    this.tvTag = (TextView) bindings[16];
    this.tvTagTxt = (TextView) bindings[14];
    this.tvTagTxtManage = (TextView) bindings[12];
    this.tvUserName = (TextView) bindings[3];
    this.tvUserPhoneTxt = (TextView) bindings[5];
    // Stores this binding on the root view so that it can be looked up from the view later.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag covers the whole layout, so setting it to 1 marks everything dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is matched, so each call returns true without storing the argument.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and zeroes the flags in one locked step. After this, hasPendingBindings returns
        // false until the next invalidateAll.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds the binding for it. With attachToRoot true,
    // the new tree is added to root.
    return (FragmentCustomerInfoBinding)DataBindingUtil.<FragmentCustomerInfoBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_customer_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
    // layout params. The result then goes through bind for the tag check.
    return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_customer_info, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the layout's root carries this tag. A child view, a view from another layout, a null
    // tag, or a root already bound once (its tag was cleared) all lead to the exception.
    if (!"layout/fragment_customer_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCustomerInfoBinding(bindingComponent, view);
  }
}
