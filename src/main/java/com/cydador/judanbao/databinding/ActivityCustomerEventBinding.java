/*
 * Holds typed references to the views of the customer event screen, found once when the binding is
 * built so callers reach each view through a field. A static table maps 39 view ids to slots 1 to
 * 39. The constructor hands that table to mapBindings, which fills a 40-slot array whose slot 0 is
 * the tagged root, and then casts each slot into a final field. Instances come from the static
 * inflate and bind methods, which all end in the constructor after the root's layout tag is
 * checked. The dirty-flag methods share one long under the object lock, but no variable or
 * observable field feeds any view.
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

public class ActivityCustomerEventBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings gets null for the include table and binds only
   * views of this layout itself.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Key is a view id and value is its slot in the bindings array. Slots must be distinct and stay
   * below 40, the size passed to mapBindings, or two fields would read the same view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is not listed because it belongs to the root view, which mapBindings finds by its
    // layout tag rather than by an id.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_edit_btn, 4);
    sViewsWithIds.put(R.id.tv_customerInfo_txt, 5);
    sViewsWithIds.put(R.id.tv_userName_txt, 6);
    sViewsWithIds.put(R.id.tv_userName, 7);
    sViewsWithIds.put(R.id.iv_customerName_line1, 8);
    sViewsWithIds.put(R.id.iv_customerName_line2, 9);
    sViewsWithIds.put(R.id.tv_phone_txt, 10);
    sViewsWithIds.put(R.id.tv_phone, 11);
    sViewsWithIds.put(R.id.tv_eventWarn_txt, 12);
    sViewsWithIds.put(R.id.et_warnTitle_txt, 13);
    sViewsWithIds.put(R.id.et_warnTitle, 14);
    sViewsWithIds.put(R.id.iv_warnTitle_line1, 15);
    sViewsWithIds.put(R.id.iv_warnTitle_line2, 16);
    sViewsWithIds.put(R.id.tv_startTime_txt, 17);
    sViewsWithIds.put(R.id.tv_startTime, 18);
    sViewsWithIds.put(R.id.iv_startTime_next, 19);
    sViewsWithIds.put(R.id.iv_startTime_line1, 20);
    sViewsWithIds.put(R.id.iv_startTime_line2, 21);
    sViewsWithIds.put(R.id.tv_endTime_txt, 22);
    sViewsWithIds.put(R.id.tv_endTime, 23);
    sViewsWithIds.put(R.id.iv_endTime_next, 24);
    sViewsWithIds.put(R.id.iv_endTime_line1, 25);
    sViewsWithIds.put(R.id.iv_endTime_line2, 26);
    sViewsWithIds.put(R.id.tv_remark_txt, 27);
    sViewsWithIds.put(R.id.et_remark, 28);
    sViewsWithIds.put(R.id.tv_setWarn_txt, 29);
    sViewsWithIds.put(R.id.tv_warn_txt, 30);
    sViewsWithIds.put(R.id.tv_warn, 31);
    sViewsWithIds.put(R.id.iv_warn_next, 32);
    sViewsWithIds.put(R.id.iv_warn_line1, 33);
    sViewsWithIds.put(R.id.iv_warn_line2, 34);
    sViewsWithIds.put(R.id.tv_secondWarn_txt, 35);
    sViewsWithIds.put(R.id.tv_secondWarn, 36);
    sViewsWithIds.put(R.id.iv_secondWarn_next, 37);
    sViewsWithIds.put(R.id.iv_bg, 38);
    sViewsWithIds.put(R.id.bt_confirm, 39);
  }

  /**
   * Each field is final and set once in the constructor from the slot its id maps to, e.g. appbar
   * from slot 1 and btConfirm from slot 39.
   */
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.widget.Button btConfirm;
  @NonNull
  public final android.widget.EditText etRemark;
  @NonNull
  public final android.widget.EditText etWarnTitle;
  @NonNull
  public final android.widget.TextView etWarnTitleTxt;
  @NonNull
  public final android.widget.ImageView ivBg;
  @NonNull
  public final android.widget.ImageView ivCustomerNameLine1;
  @NonNull
  public final android.widget.ImageView ivCustomerNameLine2;
  @NonNull
  public final android.widget.ImageView ivEditBtn;
  @NonNull
  public final android.widget.ImageView ivEndTimeLine1;
  @NonNull
  public final android.widget.ImageView ivEndTimeLine2;
  @NonNull
  public final android.widget.ImageView ivEndTimeNext;
  @NonNull
  public final android.widget.ImageView ivSecondWarnNext;
  @NonNull
  public final android.widget.ImageView ivStartTimeLine1;
  @NonNull
  public final android.widget.ImageView ivStartTimeLine2;
  @NonNull
  public final android.widget.ImageView ivStartTimeNext;
  @NonNull
  public final android.widget.ImageView ivWarnLine1;
  @NonNull
  public final android.widget.ImageView ivWarnLine2;
  @NonNull
  public final android.widget.ImageView ivWarnNext;
  @NonNull
  public final android.widget.ImageView ivWarnTitleLine1;
  @NonNull
  public final android.widget.ImageView ivWarnTitleLine2;
  /**
   * mainContent has no entry in the id table; it is the root view held in slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvCustomerInfoTxt;
  @NonNull
  public final android.widget.TextView tvEndTime;
  @NonNull
  public final android.widget.TextView tvEndTimeTxt;
  @NonNull
  public final android.widget.TextView tvEventWarnTxt;
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvPhoneTxt;
  @NonNull
  public final android.widget.TextView tvRemarkTxt;
  @NonNull
  public final android.widget.TextView tvSecondWarn;
  @NonNull
  public final android.widget.TextView tvSecondWarnTxt;
  @NonNull
  public final android.widget.TextView tvSetWarnTxt;
  @NonNull
  public final android.widget.TextView tvStartTime;
  @NonNull
  public final android.widget.TextView tvStartTimeTxt;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvUserName;
  @NonNull
  public final android.widget.TextView tvUserNameTxt;
  @NonNull
  public final android.widget.TextView tvWarn;
  @NonNull
  public final android.widget.TextView tvWarnTxt;

  /**
   * Starts at -1, with all 64 bits set, so hasPendingBindings is already true before the
   * constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1;

  public ActivityCustomerEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the view tree under root once and returns an array of 40 views indexed by the slot
    // numbers in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
    // Each cast must match the view class declared in the layout; a mismatch throws
    // ClassCastException while the binding is being built.
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.btConfirm = (android.widget.Button) bindings[39];
    this.etRemark = (android.widget.EditText) bindings[28];
    this.etWarnTitle = (android.widget.EditText) bindings[14];
    this.etWarnTitleTxt = (android.widget.TextView) bindings[13];
    this.ivBg = (android.widget.ImageView) bindings[38];
    this.ivCustomerNameLine1 = (android.widget.ImageView) bindings[8];
    this.ivCustomerNameLine2 = (android.widget.ImageView) bindings[9];
    this.ivEditBtn = (android.widget.ImageView) bindings[4];
    this.ivEndTimeLine1 = (android.widget.ImageView) bindings[25];
    this.ivEndTimeLine2 = (android.widget.ImageView) bindings[26];
    this.ivEndTimeNext = (android.widget.ImageView) bindings[24];
    this.ivSecondWarnNext = (android.widget.ImageView) bindings[37];
    this.ivStartTimeLine1 = (android.widget.ImageView) bindings[20];
    this.ivStartTimeLine2 = (android.widget.ImageView) bindings[21];
    this.ivStartTimeNext = (android.widget.ImageView) bindings[19];
    this.ivWarnLine1 = (android.widget.ImageView) bindings[33];
    this.ivWarnLine2 = (android.widget.ImageView) bindings[34];
    this.ivWarnNext = (android.widget.ImageView) bindings[32];
    this.ivWarnTitleLine1 = (android.widget.ImageView) bindings[15];
    this.ivWarnTitleLine2 = (android.widget.ImageView) bindings[16];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag now that mapBindings has used it.
    this.mainContent.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.tvCustomerInfoTxt = (android.widget.TextView) bindings[5];
    this.tvEndTime = (android.widget.TextView) bindings[23];
    this.tvEndTimeTxt = (android.widget.TextView) bindings[22];
    this.tvEventWarnTxt = (android.widget.TextView) bindings[12];
    this.tvPhone = (android.widget.TextView) bindings[11];
    this.tvPhoneTxt = (android.widget.TextView) bindings[10];
    this.tvRemarkTxt = (android.widget.TextView) bindings[27];
    this.tvSecondWarn = (android.widget.TextView) bindings[36];
    this.tvSecondWarnTxt = (android.widget.TextView) bindings[35];
    this.tvSetWarnTxt = (android.widget.TextView) bindings[29];
    this.tvStartTime = (android.widget.TextView) bindings[18];
    this.tvStartTimeTxt = (android.widget.TextView) bindings[17];
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.tvUserName = (android.widget.TextView) bindings[7];
    this.tvUserNameTxt = (android.widget.TextView) bindings[6];
    this.tvWarn = (android.widget.TextView) bindings[31];
    this.tvWarnTxt = (android.widget.TextView) bindings[30];
    // Stores this binding on the root view so DataBindingUtil.getBinding can return it from that
    // view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag set, since this binding declares no variables that would need
        // bits of their own.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it at once, so several invalidations before
    // the next frame lead to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flags, and true again after every
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are declared here, so every id is reported as set and the value is not kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // super was given 0 observed fields, so no field can report a change; returning false requests
    // no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together under the lock makes hasPendingBindings return
      // false afterwards; these two steps are all this pass does.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityCustomerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing the parent lets the inflater resolve the root's layout params from it; the cast
    // relies on DataBindingUtil producing this class for this layout id.
    return (ActivityCustomerEventBinding)DataBindingUtil.<ActivityCustomerEventBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_customer_event, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCustomerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // until the caller adds the view somewhere.
    return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_customer_event, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityCustomerEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag or one from another layout fails equals, e.g. a view tagged
    // layout/activity_customer_pool_0 throws with that tag in the message.
    if (!"layout/activity_customer_event_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCustomerEventBinding(bindingComponent, view);
  }
}
