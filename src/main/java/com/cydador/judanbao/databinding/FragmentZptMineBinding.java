/*
 * Wraps the inflated fragment_zpt_mine layout and exposes the root plus its 73 id-bearing views as
 * typed final fields, so callers reach them without findViewById. A static table gives each view
 * id a slot. The constructor has mapBindings fill a 74-slot array in one walk of the view tree,
 * casts each slot to its field, links the root to the binding and requests a first rebind. No
 * binding variables or observed fields exist, so the dirty-flag methods track only one "needs
 * rebind" bit, which executeBindings clears without touching any view. All static inflate and bind
 * factories end in the constructor.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydador.judanbao.R;

/**
 * Every view field is final and assigned once in the constructor, so mDirtyFlags is the only
 * instance field here that changes after construction.
 */
public class FragmentZptMineBinding extends ViewDataBinding {
  /**
   * Null tells mapBindings there are no included layouts to turn into child bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view's resource id to its slot in the bindings array; mapBindings looks up each visited
   * view's id here to decide where to store it.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots run from 1 to 73 with no gaps. Slot 0 is the root, which is found through its layout
    // tag rather than an id, so main_content is not listed. Changing a slot here means changing
    // the matching index in the constructor. The array size passed to mapBindings must stay one
    // above the highest slot: 73 + 1 = 74.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_scrollView, 1);
    sViewsWithIds.put(R.id.rl_head, 2);
    sViewsWithIds.put(R.id.iv_head, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_phone, 5);
    sViewsWithIds.put(R.id.tv_lebi, 6);
    sViewsWithIds.put(R.id.tv_check_bill, 7);
    sViewsWithIds.put(R.id.rl_room, 8);
    sViewsWithIds.put(R.id.iv_room_line, 9);
    sViewsWithIds.put(R.id.rl_room_master, 10);
    sViewsWithIds.put(R.id.iv_room_master, 11);
    sViewsWithIds.put(R.id.tv_room_master, 12);
    sViewsWithIds.put(R.id.tv_design_scheme, 13);
    sViewsWithIds.put(R.id.rl_carve_space, 14);
    sViewsWithIds.put(R.id.iv_carve_space, 15);
    sViewsWithIds.put(R.id.tv_carve_space, 16);
    sViewsWithIds.put(R.id.tv_store_marketing_tools, 17);
    sViewsWithIds.put(R.id.iv_free, 18);
    sViewsWithIds.put(R.id.ll_protect, 19);
    sViewsWithIds.put(R.id.tv_protect_txt, 20);
    sViewsWithIds.put(R.id.tv_protect, 21);
    sViewsWithIds.put(R.id.iv_protect_line, 22);
    sViewsWithIds.put(R.id.ll_chat_setting, 23);
    sViewsWithIds.put(R.id.chat_setting_tv, 24);
    sViewsWithIds.put(R.id.tv_chat_setting, 25);
    sViewsWithIds.put(R.id.coupon_line, 26);
    sViewsWithIds.put(R.id.ll_coupon_setting, 27);
    sViewsWithIds.put(R.id.coupon_setting_tv, 28);
    sViewsWithIds.put(R.id.tv_coupon_setting, 29);
    sViewsWithIds.put(R.id.coupon_line2, 30);
    sViewsWithIds.put(R.id.ll_coupon, 31);
    sViewsWithIds.put(R.id.coupon, 32);
    sViewsWithIds.put(R.id.tv_coupon, 33);
    sViewsWithIds.put(R.id.ll_dealer_info, 34);
    sViewsWithIds.put(R.id.tv_dealer_info, 35);
    sViewsWithIds.put(R.id.tv_dealer_name, 36);
    sViewsWithIds.put(R.id.ll_login_pwd, 37);
    sViewsWithIds.put(R.id.tv_login_pwd, 38);
    sViewsWithIds.put(R.id.tv_update_login_pwd, 39);
    sViewsWithIds.put(R.id.iv_login_pwd_line, 40);
    sViewsWithIds.put(R.id.ll_pay, 41);
    sViewsWithIds.put(R.id.tv_pay_txt, 42);
    sViewsWithIds.put(R.id.tv_pay, 43);
    sViewsWithIds.put(R.id.iv_pay_line, 44);
    sViewsWithIds.put(R.id.iv_balance_line, 45);
    sViewsWithIds.put(R.id.ll_recommend_friends, 46);
    sViewsWithIds.put(R.id.tv_recommend_friends, 47);
    sViewsWithIds.put(R.id.tv_recommend_friends_page, 48);
    sViewsWithIds.put(R.id.iv_recommend_friends_line, 49);
    sViewsWithIds.put(R.id.ll_review_app, 50);
    sViewsWithIds.put(R.id.tv_review_app, 51);
    sViewsWithIds.put(R.id.tv_review_app_page, 52);
    sViewsWithIds.put(R.id.iv_guider_line, 53);
    sViewsWithIds.put(R.id.ll_guider, 54);
    sViewsWithIds.put(R.id.tv_guider, 55);
    sViewsWithIds.put(R.id.tv_guider_setting, 56);
    sViewsWithIds.put(R.id.iv_review_app_line, 57);
    sViewsWithIds.put(R.id.ll_about_us, 58);
    sViewsWithIds.put(R.id.tv_about_us, 59);
    sViewsWithIds.put(R.id.tv_about_us_page, 60);
    sViewsWithIds.put(R.id.iv_about_us_line, 61);
    sViewsWithIds.put(R.id.ll_feedback, 62);
    sViewsWithIds.put(R.id.tv_feedback, 63);
    sViewsWithIds.put(R.id.tv_feedback_page, 64);
    sViewsWithIds.put(R.id.iv_feedback_line, 65);
    sViewsWithIds.put(R.id.ll_clear_cache, 66);
    sViewsWithIds.put(R.id.tv_clear_cache, 67);
    sViewsWithIds.put(R.id.tv_clear_cache_page, 68);
    sViewsWithIds.put(R.id.iv_clear_cache, 69);
    sViewsWithIds.put(R.id.ll_sound_setting, 70);
    sViewsWithIds.put(R.id.tv_sound_setting_tag, 71);
    sViewsWithIds.put(R.id.tv_sound_setting, 72);
    sViewsWithIds.put(R.id.tv_edit, 73);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final TextView chatSettingTv;
  @NonNull
  public final TextView coupon;
  @NonNull
  public final ImageView couponLine;
  @NonNull
  public final ImageView couponLine2;
  @NonNull
  public final TextView couponSettingTv;
  @NonNull
  public final ImageView ivAboutUsLine;
  @NonNull
  public final ImageView ivBalanceLine;
  @NonNull
  public final ImageView ivCarveSpace;
  @NonNull
  public final ImageView ivClearCache;
  @NonNull
  public final ImageView ivFeedbackLine;
  @NonNull
  public final ImageView ivFree;
  @NonNull
  public final ImageView ivGuiderLine;
  @NonNull
  public final com.view.clip.CircleImageView ivHead;
  @NonNull
  public final ImageView ivLoginPwdLine;
  @NonNull
  public final ImageView ivPayLine;
  @NonNull
  public final ImageView ivProtectLine;
  @NonNull
  public final ImageView ivRecommendFriendsLine;
  @NonNull
  public final ImageView ivReviewAppLine;
  @NonNull
  public final ImageView ivRoomLine;
  @NonNull
  public final ImageView ivRoomMaster;
  @NonNull
  public final LinearLayout llAboutUs;
  @NonNull
  public final LinearLayout llChatSetting;
  @NonNull
  public final LinearLayout llClearCache;
  @NonNull
  public final LinearLayout llCoupon;
  @NonNull
  public final LinearLayout llCouponSetting;
  @NonNull
  public final LinearLayout llDealerInfo;
  @NonNull
  public final LinearLayout llFeedback;
  @NonNull
  public final LinearLayout llGuider;
  @NonNull
  public final LinearLayout llLoginPwd;
  @NonNull
  public final LinearLayout llPay;
  @NonNull
  public final LinearLayout llProtect;
  @NonNull
  public final LinearLayout llRecommendFriends;
  @NonNull
  public final LinearLayout llReviewApp;
  @NonNull
  public final LinearLayout llSoundSetting;
  @NonNull
  public final RelativeLayout mainContent;
  @NonNull
  public final RelativeLayout rlCarveSpace;
  @NonNull
  public final RelativeLayout rlHead;
  @NonNull
  public final RelativeLayout rlRoom;
  @NonNull
  public final RelativeLayout rlRoomMaster;
  @NonNull
  public final ScrollView svScrollView;
  @NonNull
  public final TextView tvAboutUs;
  @NonNull
  public final TextView tvAboutUsPage;
  @NonNull
  public final TextView tvCarveSpace;
  @NonNull
  public final TextView tvChatSetting;
  @NonNull
  public final TextView tvCheckBill;
  @NonNull
  public final TextView tvClearCache;
  @NonNull
  public final TextView tvClearCachePage;
  @NonNull
  public final TextView tvCoupon;
  @NonNull
  public final TextView tvCouponSetting;
  @NonNull
  public final TextView tvDealerInfo;
  @NonNull
  public final TextView tvDealerName;
  @NonNull
  public final TextView tvDesignScheme;
  @NonNull
  public final ImageView tvEdit;
  @NonNull
  public final TextView tvFeedback;
  @NonNull
  public final TextView tvFeedbackPage;
  @NonNull
  public final TextView tvGuider;
  @NonNull
  public final TextView tvGuiderSetting;
  @NonNull
  public final TextView tvLebi;
  @NonNull
  public final TextView tvLoginPwd;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPay;
  @NonNull
  public final TextView tvPayTxt;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvProtect;
  @NonNull
  public final TextView tvProtectTxt;
  @NonNull
  public final TextView tvRecommendFriends;
  @NonNull
  public final TextView tvRecommendFriendsPage;
  @NonNull
  public final TextView tvReviewApp;
  @NonNull
  public final TextView tvReviewAppPage;
  @NonNull
  public final TextView tvRoomMaster;
  @NonNull
  public final TextView tvSoundSetting;
  @NonNull
  public final TextView tvSoundSettingTag;
  @NonNull
  public final TextView tvStoreMarketingTools;
  @NonNull
  public final TextView tvUpdateLoginPwd;

  /**
   * A view whose class differs from its field's cast fails with ClassCastException here, at
   * construction, rather than on first use.
   */
  public FragmentZptMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing 0 is the number of observable local fields; none are registered, which is why
    // onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    // Entry i of the returned array holds the view whose id maps to i in sViewsWithIds, and entry
    // 0 holds the root; slots with no matching view stay null.
    final Object[] bindings = mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds);
    this.chatSettingTv = (TextView) bindings[24];
    this.coupon = (TextView) bindings[32];
    this.couponLine = (ImageView) bindings[26];
    this.couponLine2 = (ImageView) bindings[30];
    this.couponSettingTv = (TextView) bindings[28];
    this.ivAboutUsLine = (ImageView) bindings[61];
    this.ivBalanceLine = (ImageView) bindings[45];
    this.ivCarveSpace = (ImageView) bindings[15];
    this.ivClearCache = (ImageView) bindings[69];
    this.ivFeedbackLine = (ImageView) bindings[65];
    this.ivFree = (ImageView) bindings[18];
    this.ivGuiderLine = (ImageView) bindings[53];
    // The layout's iv_head must be a com.view.clip.CircleImageView, or this cast throws.
    this.ivHead = (com.view.clip.CircleImageView) bindings[3];
    this.ivLoginPwdLine = (ImageView) bindings[40];
    this.ivPayLine = (ImageView) bindings[44];
    this.ivProtectLine = (ImageView) bindings[22];
    this.ivRecommendFriendsLine = (ImageView) bindings[49];
    this.ivReviewAppLine = (ImageView) bindings[57];
    this.ivRoomLine = (ImageView) bindings[9];
    this.ivRoomMaster = (ImageView) bindings[11];
    this.llAboutUs = (LinearLayout) bindings[58];
    this.llChatSetting = (LinearLayout) bindings[23];
    this.llClearCache = (LinearLayout) bindings[66];
    this.llCoupon = (LinearLayout) bindings[31];
    this.llCouponSetting = (LinearLayout) bindings[27];
    this.llDealerInfo = (LinearLayout) bindings[34];
    this.llFeedback = (LinearLayout) bindings[62];
    this.llGuider = (LinearLayout) bindings[54];
    this.llLoginPwd = (LinearLayout) bindings[37];
    this.llPay = (LinearLayout) bindings[41];
    this.llProtect = (LinearLayout) bindings[19];
    this.llRecommendFriends = (LinearLayout) bindings[46];
    this.llReviewApp = (LinearLayout) bindings[50];
    this.llSoundSetting = (LinearLayout) bindings[70];
    // Slot 0 is the root view itself, exposed as mainContent even though main_content has no entry
    // in sViewsWithIds.
    this.mainContent = (RelativeLayout) bindings[0];
    // Clears the root's plain tag, which held the layout marker that bind checked, so the tag is
    // free for other uses afterwards.
    this.mainContent.setTag(null);
    this.rlCarveSpace = (RelativeLayout) bindings[14];
    this.rlHead = (RelativeLayout) bindings[2];
    this.rlRoom = (RelativeLayout) bindings[8];
    this.rlRoomMaster = (RelativeLayout) bindings[10];
    this.svScrollView = (ScrollView) bindings[1];
    this.tvAboutUs = (TextView) bindings[59];
    this.tvAboutUsPage = (TextView) bindings[60];
    this.tvCarveSpace = (TextView) bindings[16];
    this.tvChatSetting = (TextView) bindings[25];
    this.tvCheckBill = (TextView) bindings[7];
    this.tvClearCache = (TextView) bindings[67];
    this.tvClearCachePage = (TextView) bindings[68];
    this.tvCoupon = (TextView) bindings[33];
    this.tvCouponSetting = (TextView) bindings[29];
    this.tvDealerInfo = (TextView) bindings[35];
    this.tvDealerName = (TextView) bindings[36];
    this.tvDesignScheme = (TextView) bindings[13];
    // tvEdit is cast to ImageView despite its tv prefix; the field type follows the layout's view
    // class, not the id.
    this.tvEdit = (ImageView) bindings[73];
    this.tvFeedback = (TextView) bindings[63];
    this.tvFeedbackPage = (TextView) bindings[64];
    this.tvGuider = (TextView) bindings[55];
    this.tvGuiderSetting = (TextView) bindings[56];
    this.tvLebi = (TextView) bindings[6];
    this.tvLoginPwd = (TextView) bindings[38];
    this.tvName = (TextView) bindings[4];
    this.tvPay = (TextView) bindings[43];
    this.tvPayTxt = (TextView) bindings[42];
    this.tvPhone = (TextView) bindings[5];
    this.tvProtect = (TextView) bindings[21];
    this.tvProtectTxt = (TextView) bindings[20];
    this.tvRecommendFriends = (TextView) bindings[47];
    this.tvRecommendFriendsPage = (TextView) bindings[48];
    this.tvReviewApp = (TextView) bindings[51];
    this.tvReviewAppPage = (TextView) bindings[52];
    this.tvRoomMaster = (TextView) bindings[12];
    this.tvSoundSetting = (TextView) bindings[72];
    this.tvSoundSettingTag = (TextView) bindings[71];
    this.tvStoreMarketingTools = (TextView) bindings[17];
    this.tvUpdateLoginPwd = (TextView) bindings[39];
    // Links the root view back to this binding so the data binding library can find the binding
    // from the view later.
    setRootTag(root);
    // mDirtyFlags starts at -1L, so hasPendingBindings is already true before this call. The call
    // narrows the flags to the single bit and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Sets flag 0, the only flag this class defines, and then has the base class schedule
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags against executeBindings reading and zeroing it at the same time
    // on another thread.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs after the flag write, so a rebind triggered by this call finds the bit set.
    requestRebind();
  }

  /**
   * True from construction until the first executeBindings, and again after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * No binding variables are declared, so every variableId gets true and the passed value is not
   * stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false because no observable objects are registered, so no field change can mark the
   * binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reading and zeroing the flags under the lock makes hasPendingBindings false afterwards. With
   * no expressions to evaluate, no view is changed.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Inflates using the default DataBindingComponent. As with LayoutInflater, attachToRoot decides
   * whether the new view is added to root or only uses root for its layout params.
   */
  @NonNull
  public static FragmentZptMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil returns a ViewDataBinding for this layout id, and the cast narrows it to
    // this class.
    return (FragmentZptMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_mine, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so no container layout params apply; uses the default component.
   */
  @NonNull
  public static FragmentZptMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentZptMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached (null parent, not attached) and sends the new root through bind, which
    // checks its tag before constructing.
    return bind(inflater.inflate(R.layout.fragment_zpt_mine, null, false), bindingComponent);
  }
  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentZptMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    public static FragmentZptMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
    // Only a view tagged exactly "layout/fragment_zpt_mine_0" passes. A view from another layout,
    // or one with a null tag, throws here.
    if (!"layout/fragment_zpt_mine_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
      // The mapping happens inside the constructor, so the returned binding already holds every
      // view.
      return new FragmentZptMineBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
