/*
 * Gives the bind-mobile screen a typed holder with one final field per id'd view in
 * activity_bind_mobile, so callers reach views without lookups. mapBindings fills an array using
 * the static id-to-slot table, and the constructor casts each slot into its field. The bind
 * methods check the root's layout tag before constructing. A lock-guarded dirty flag records
 * whether a rebind is pending; with no variables or observed fields, executeBindings only clears
 * it.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class ActivityBindMobileBinding extends ViewDataBinding {
  /**
   * Set to null below, so mapBindings gets no included-layout data.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its index in the bindings array. Slot 0 belongs to the root, so ids start
   * at 1; for example, R.id.pv_phone maps to 9, and bindings[9] becomes pvPhone.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.sv_scrollView, 4);
    sViewsWithIds.put(R.id.ll_content, 5);
    sViewsWithIds.put(R.id.tv_bindWeixin_txt, 6);
    sViewsWithIds.put(R.id.ll_phone, 7);
    sViewsWithIds.put(R.id.tv_phone, 8);
    sViewsWithIds.put(R.id.pv_phone, 9);
    sViewsWithIds.put(R.id.iv_phone_del, 10);
    sViewsWithIds.put(R.id.iv_phone_line, 11);
    sViewsWithIds.put(R.id.ll_pwd, 12);
    sViewsWithIds.put(R.id.tv_pwd, 13);
    sViewsWithIds.put(R.id.et_pwd, 14);
    sViewsWithIds.put(R.id.iv_pwd_del, 15);
    sViewsWithIds.put(R.id.iv_eye, 16);
    sViewsWithIds.put(R.id.iv_pwd_line, 17);
    sViewsWithIds.put(R.id.ll_froget_pwd, 18);
    sViewsWithIds.put(R.id.tv_forgetPwd, 19);
    sViewsWithIds.put(R.id.tv_noAccount, 20);
    sViewsWithIds.put(R.id.bt_bind, 21);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.widget.Button btBind;
  @NonNull
  public final android.widget.EditText etPwd;
  @NonNull
  public final android.widget.ImageView ivEye;
  @NonNull
  public final android.widget.ImageView ivPhoneDel;
  @NonNull
  public final android.widget.ImageView ivPhoneLine;
  @NonNull
  public final android.widget.ImageView ivPwdDel;
  @NonNull
  public final android.widget.ImageView ivPwdLine;
  @NonNull
  public final android.widget.LinearLayout llContent;
  @NonNull
  public final android.widget.LinearLayout llFrogetPwd;
  @NonNull
  public final android.widget.LinearLayout llPhone;
  @NonNull
  public final android.widget.LinearLayout llPwd;
  /**
   * The root view in slot 0; it has no entry in sViewsWithIds.
   */
  @NonNull
  public final android.widget.LinearLayout mainContent;
  /**
   * Custom view class from com.view; the cast in the constructor fails if the element in slot 9
   * has another type.
   */
  @NonNull
  public final com.view.PhoneView pvPhone;
  @NonNull
  public final android.widget.ScrollView svScrollView;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvBindWeixinTxt;
  @NonNull
  public final android.widget.TextView tvForgetPwd;
  @NonNull
  public final android.widget.TextView tvNoAccount;
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvPwd;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Passes 0 observed local fields to super, then has mapBindings walk root into 22 slots: 21 id'd
   * views plus the root at index 0.
   */
  public ActivityBindMobileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.btBind = (android.widget.Button) bindings[21];
    this.etPwd = (android.widget.EditText) bindings[14];
    this.ivEye = (android.widget.ImageView) bindings[16];
    this.ivPhoneDel = (android.widget.ImageView) bindings[10];
    this.ivPhoneLine = (android.widget.ImageView) bindings[11];
    this.ivPwdDel = (android.widget.ImageView) bindings[15];
    this.ivPwdLine = (android.widget.ImageView) bindings[17];
    this.llContent = (android.widget.LinearLayout) bindings[5];
    this.llFrogetPwd = (android.widget.LinearLayout) bindings[18];
    this.llPhone = (android.widget.LinearLayout) bindings[7];
    this.llPwd = (android.widget.LinearLayout) bindings[12];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag string that bind checked against.
    this.mainContent.setTag(null);
    this.pvPhone = (com.view.PhoneView) bindings[9];
    this.svScrollView = (android.widget.ScrollView) bindings[4];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.tvBindWeixinTxt = (android.widget.TextView) bindings[6];
    this.tvForgetPwd = (android.widget.TextView) bindings[19];
    this.tvNoAccount = (android.widget.TextView) bindings[20];
    this.tvPhone = (android.widget.TextView) bindings[8];
    this.tvPwd = (android.widget.TextView) bindings[13];
    this.tvTitle = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // Leaves a rebind pending, so a first executeBindings pass gets scheduled.
    invalidateAll();
  }

  /**
   * Sets bit 0 under the lock, so it cannot interleave with executeBindings' read-and-clear, then
   * asks the base class to schedule a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction or invalidateAll until executeBindings zeroes the flags; it
   * reads under the same lock the writers use.
   */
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
   * Keeps no value and returns true whatever the id.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  /**
   * No field is observed, since the constructor passed 0, so every change report returns false and
   * triggers no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Takes and zeroes the flags in one locked step; there are no bound expressions, so nothing else
   * is applied.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  /**
   * Supplies the default DataBindingComponent from DataBindingUtil.
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates activity_bind_mobile into root through DataBindingUtil, attaching only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<ActivityBindMobileBinding>inflate(inflater, R.layout.activity_bind_mobile, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and unattached, then goes through bind so the tag check still applies.
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.activity_bind_mobile, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Rejects any view whose tag is not this layout's marker string with a RuntimeException. A null
   * tag also fails, giving the message "view tag isn't correct on view:null".
   */
  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/activity_bind_mobile_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityBindMobileBinding(bindingComponent, view);
  }
}
