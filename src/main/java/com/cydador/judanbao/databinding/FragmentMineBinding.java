/*
 * Holds typed references to the views of the fragment_mine layout, so callers can reach them
 * without looking each one up. An instance comes from the static inflate overloads or from bind on
 * a root that is already inflated; bind checks the root's tag before the constructor runs. The
 * constructor has the data binding library walk the view tree once into a 66-slot array, guided by
 * the static id-to-slot table, then casts each slot into a final field. The dirty-flag methods
 * share one long that is guarded by the instance lock. The class declares no variables and no
 * observed fields, so a rebind only clears that flag.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class FragmentMineBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because no included layout here carries its own binding, and mapBindings accepts null
     * for the included-layout table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 1 to 65 come from this
     * table; slot 0 is the root, which mapBindings finds by its layout tag rather than by id.
     * Changing a number here without changing the matching cast in the constructor puts the wrong
     * view into a field, or throws ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.tv_title goes to slot 1, so bindings[1] becomes tvTitle in the
        // constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.sv_scrollView, 2);
        sViewsWithIds.put(R.id.rl_head, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.iv_update_userInfo, 7);
        sViewsWithIds.put(R.id.rl_sign_in, 8);
        sViewsWithIds.put(R.id.tv_sign_score_desc, 9);
        sViewsWithIds.put(R.id.tv_sign_status, 10);
        // Slot 11 is cast to DoubleWaveView below, so the view with this id must be of that type.
        sViewsWithIds.put(R.id.wave_view, 11);
        sViewsWithIds.put(R.id.rl_shop, 12);
        sViewsWithIds.put(R.id.iv_score, 13);
        sViewsWithIds.put(R.id.tv_score_shop_desc, 14);
        sViewsWithIds.put(R.id.tv_score, 15);
        sViewsWithIds.put(R.id.tv_goto_shopHome, 16);
        sViewsWithIds.put(R.id.rl_room, 17);
        sViewsWithIds.put(R.id.iv_room_line, 18);
        sViewsWithIds.put(R.id.rl_room_master, 19);
        sViewsWithIds.put(R.id.iv_room_master, 20);
        sViewsWithIds.put(R.id.tv_room_master, 21);
        sViewsWithIds.put(R.id.tv_design_scheme, 22);
        sViewsWithIds.put(R.id.rl_carve_space, 23);
        sViewsWithIds.put(R.id.iv_carve_space, 24);
        sViewsWithIds.put(R.id.tv_carve_space, 25);
        sViewsWithIds.put(R.id.tv_store_marketing_tools, 26);
        sViewsWithIds.put(R.id.iv_free, 27);
        sViewsWithIds.put(R.id.ll_login_pwd, 28);
        sViewsWithIds.put(R.id.tv_login_pwd, 29);
        sViewsWithIds.put(R.id.tv_update_login_pwd, 30);
        sViewsWithIds.put(R.id.iv_login_pwd_line, 31);
        sViewsWithIds.put(R.id.ll_dealer_info, 32);
        sViewsWithIds.put(R.id.tv_dealer_info, 33);
        sViewsWithIds.put(R.id.tv_dealer_name, 34);
        sViewsWithIds.put(R.id.ll_recommend_friends, 35);
        sViewsWithIds.put(R.id.tv_recommend_friends, 36);
        sViewsWithIds.put(R.id.tv_recommend_friends_page, 37);
        sViewsWithIds.put(R.id.iv_recommend_friends_line, 38);
        sViewsWithIds.put(R.id.ll_review_app, 39);
        sViewsWithIds.put(R.id.tv_review_app, 40);
        sViewsWithIds.put(R.id.tv_review_app_page, 41);
        sViewsWithIds.put(R.id.iv_guider_line, 42);
        sViewsWithIds.put(R.id.ll_guider, 43);
        sViewsWithIds.put(R.id.tv_guider, 44);
        sViewsWithIds.put(R.id.tv_guider_setting, 45);
        sViewsWithIds.put(R.id.iv_card_app_line, 46);
        sViewsWithIds.put(R.id.ll_card, 47);
        sViewsWithIds.put(R.id.tv_card_txt, 48);
        sViewsWithIds.put(R.id.tv_card, 49);
        sViewsWithIds.put(R.id.iv_review_app_line, 50);
        sViewsWithIds.put(R.id.ll_about_us, 51);
        sViewsWithIds.put(R.id.tv_about_us, 52);
        sViewsWithIds.put(R.id.tv_about_us_page, 53);
        sViewsWithIds.put(R.id.iv_about_us_line, 54);
        sViewsWithIds.put(R.id.ll_feedback, 55);
        sViewsWithIds.put(R.id.tv_feedback, 56);
        sViewsWithIds.put(R.id.tv_feedback_page, 57);
        sViewsWithIds.put(R.id.iv_feedback_line, 58);
        sViewsWithIds.put(R.id.ll_clear_cache, 59);
        sViewsWithIds.put(R.id.tv_clear_cache, 60);
        sViewsWithIds.put(R.id.tv_clear_cache_page, 61);
        sViewsWithIds.put(R.id.iv_sound_line, 62);
        sViewsWithIds.put(R.id.ll_sound_setting, 63);
        sViewsWithIds.put(R.id.tv_sound_setting_tag, 64);
        sViewsWithIds.put(R.id.tv_sound_setting, 65);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAboutUsLine;
    /**
     * Each view field is assigned once, in the constructor, from the slot its id has in the table
     * above. If an id is absent from the inflated layout, mapBindings leaves that slot null and
     * the field is null despite the annotation.
     */
    @NonNull
    public final android.widget.ImageView ivCardAppLine;
    @NonNull
    public final android.widget.ImageView ivCarveSpace;
    @NonNull
    public final android.widget.ImageView ivFeedbackLine;
    @NonNull
    public final android.widget.ImageView ivFree;
    @NonNull
    public final android.widget.ImageView ivGuiderLine;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivLoginPwdLine;
    @NonNull
    public final android.widget.ImageView ivRecommendFriendsLine;
    @NonNull
    public final android.widget.ImageView ivReviewAppLine;
    @NonNull
    public final android.widget.ImageView ivRoomLine;
    @NonNull
    public final android.widget.ImageView ivRoomMaster;
    @NonNull
    public final android.widget.ImageView ivScore;
    @NonNull
    public final android.widget.ImageView ivSoundLine;
    @NonNull
    public final android.widget.ImageView ivUpdateUserInfo;
    @NonNull
    public final android.widget.LinearLayout llAboutUs;
    @NonNull
    public final android.widget.LinearLayout llCard;
    @NonNull
    public final android.widget.LinearLayout llClearCache;
    @NonNull
    public final android.widget.LinearLayout llDealerInfo;
    @NonNull
    public final android.widget.LinearLayout llFeedback;
    @NonNull
    public final android.widget.LinearLayout llGuider;
    @NonNull
    public final android.widget.LinearLayout llLoginPwd;
    @NonNull
    public final android.widget.LinearLayout llRecommendFriends;
    @NonNull
    public final android.widget.LinearLayout llReviewApp;
    @NonNull
    public final android.widget.LinearLayout llSoundSetting;
    /**
     * Root of the layout, taken from slot 0. Its id has no entry in the table because mapBindings
     * locates the root through its tag.
     */
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlCarveSpace;
    @NonNull
    public final android.widget.RelativeLayout rlHead;
    @NonNull
    public final android.widget.RelativeLayout rlRoom;
    @NonNull
    public final android.widget.RelativeLayout rlRoomMaster;
    @NonNull
    public final android.widget.RelativeLayout rlShop;
    @NonNull
    public final android.widget.RelativeLayout rlSignIn;
    @NonNull
    public final android.widget.ScrollView svScrollView;
    @NonNull
    public final android.widget.TextView tvAboutUs;
    @NonNull
    public final android.widget.TextView tvAboutUsPage;
    @NonNull
    public final android.widget.TextView tvCard;
    @NonNull
    public final android.widget.TextView tvCardTxt;
    @NonNull
    public final android.widget.TextView tvCarveSpace;
    @NonNull
    public final android.widget.TextView tvClearCache;
    @NonNull
    public final android.widget.TextView tvClearCachePage;
    @NonNull
    public final android.widget.TextView tvDealerInfo;
    @NonNull
    public final android.widget.TextView tvDealerName;
    @NonNull
    public final android.widget.TextView tvDesignScheme;
    @NonNull
    public final android.widget.TextView tvFeedback;
    @NonNull
    public final android.widget.TextView tvFeedbackPage;
    @NonNull
    public final android.widget.TextView tvGotoShopHome;
    @NonNull
    public final android.widget.TextView tvGuider;
    @NonNull
    public final android.widget.TextView tvGuiderSetting;
    @NonNull
    public final android.widget.TextView tvLoginPwd;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvRecommendFriends;
    @NonNull
    public final android.widget.TextView tvRecommendFriendsPage;
    @NonNull
    public final android.widget.TextView tvReviewApp;
    @NonNull
    public final android.widget.TextView tvReviewAppPage;
    @NonNull
    public final android.widget.TextView tvRoomMaster;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvScoreShopDesc;
    @NonNull
    public final android.widget.TextView tvSignScoreDesc;
    /**
     * The only TextSwitcher here, so the view with id tv_sign_status must be one, or the cast in
     * the constructor throws.
     */
    @NonNull
    public final android.widget.TextSwitcher tvSignStatus;
    @NonNull
    public final android.widget.TextView tvSoundSetting;
    @NonNull
    public final android.widget.TextView tvSoundSettingTag;
    @NonNull
    public final android.widget.TextView tvStoreMarketingTools;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUpdateLoginPwd;
    @NonNull
    public final com.view.waveview.DoubleWaveView waveView;

    /**
     * Starts with every bit set (-1), so hasPendingBindings is already true before invalidateAll
     * narrows it to bit 0. After that, only bit 0 is ever set, and it is read and written only
     * inside synchronized blocks on this instance.
     */
    private long mDirtyFlags = -1;

    /**
     * Reached only through bind, which has already checked the root's tag; the inflate overloads
     * that build through DataBindingUtil get here through the library instead.
     */
    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to register, which
        // matches onFieldChange returning false for every change.
        super(bindingComponent, root, 0);
        // 66 is the slot count: the root in slot 0 plus the 65 ids in sViewsWithIds. The returned
        // array is indexed by those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds);
        this.ivAboutUsLine = (android.widget.ImageView) bindings[54];
        this.ivCardAppLine = (android.widget.ImageView) bindings[46];
        this.ivCarveSpace = (android.widget.ImageView) bindings[24];
        this.ivFeedbackLine = (android.widget.ImageView) bindings[58];
        this.ivFree = (android.widget.ImageView) bindings[27];
        this.ivGuiderLine = (android.widget.ImageView) bindings[42];
        this.ivHead = (android.widget.ImageView) bindings[4];
        this.ivLoginPwdLine = (android.widget.ImageView) bindings[31];
        this.ivRecommendFriendsLine = (android.widget.ImageView) bindings[38];
        this.ivReviewAppLine = (android.widget.ImageView) bindings[50];
        this.ivRoomLine = (android.widget.ImageView) bindings[18];
        this.ivRoomMaster = (android.widget.ImageView) bindings[20];
        this.ivScore = (android.widget.ImageView) bindings[13];
        this.ivSoundLine = (android.widget.ImageView) bindings[62];
        this.ivUpdateUserInfo = (android.widget.ImageView) bindings[7];
        this.llAboutUs = (android.widget.LinearLayout) bindings[51];
        this.llCard = (android.widget.LinearLayout) bindings[47];
        this.llClearCache = (android.widget.LinearLayout) bindings[59];
        this.llDealerInfo = (android.widget.LinearLayout) bindings[32];
        this.llFeedback = (android.widget.LinearLayout) bindings[55];
        this.llGuider = (android.widget.LinearLayout) bindings[43];
        this.llLoginPwd = (android.widget.LinearLayout) bindings[28];
        this.llRecommendFriends = (android.widget.LinearLayout) bindings[35];
        this.llReviewApp = (android.widget.LinearLayout) bindings[39];
        this.llSoundSetting = (android.widget.LinearLayout) bindings[63];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind tested. A second call to bind with this same root
        // therefore sees a null tag and throws.
        this.mainContent.setTag(null);
        this.rlCarveSpace = (android.widget.RelativeLayout) bindings[23];
        this.rlHead = (android.widget.RelativeLayout) bindings[3];
        this.rlRoom = (android.widget.RelativeLayout) bindings[17];
        this.rlRoomMaster = (android.widget.RelativeLayout) bindings[19];
        this.rlShop = (android.widget.RelativeLayout) bindings[12];
        this.rlSignIn = (android.widget.RelativeLayout) bindings[8];
        this.svScrollView = (android.widget.ScrollView) bindings[2];
        this.tvAboutUs = (android.widget.TextView) bindings[52];
        this.tvAboutUsPage = (android.widget.TextView) bindings[53];
        this.tvCard = (android.widget.TextView) bindings[49];
        this.tvCardTxt = (android.widget.TextView) bindings[48];
        this.tvCarveSpace = (android.widget.TextView) bindings[25];
        this.tvClearCache = (android.widget.TextView) bindings[60];
        this.tvClearCachePage = (android.widget.TextView) bindings[61];
        this.tvDealerInfo = (android.widget.TextView) bindings[33];
        this.tvDealerName = (android.widget.TextView) bindings[34];
        this.tvDesignScheme = (android.widget.TextView) bindings[22];
        this.tvFeedback = (android.widget.TextView) bindings[56];
        this.tvFeedbackPage = (android.widget.TextView) bindings[57];
        this.tvGotoShopHome = (android.widget.TextView) bindings[16];
        this.tvGuider = (android.widget.TextView) bindings[44];
        this.tvGuiderSetting = (android.widget.TextView) bindings[45];
        this.tvLoginPwd = (android.widget.TextView) bindings[29];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvPhone = (android.widget.TextView) bindings[6];
        this.tvRecommendFriends = (android.widget.TextView) bindings[36];
        this.tvRecommendFriendsPage = (android.widget.TextView) bindings[37];
        this.tvReviewApp = (android.widget.TextView) bindings[40];
        this.tvReviewAppPage = (android.widget.TextView) bindings[41];
        this.tvRoomMaster = (android.widget.TextView) bindings[21];
        this.tvScore = (android.widget.TextView) bindings[15];
        this.tvScoreShopDesc = (android.widget.TextView) bindings[14];
        this.tvSignScoreDesc = (android.widget.TextView) bindings[9];
        this.tvSignStatus = (android.widget.TextSwitcher) bindings[10];
        this.tvSoundSetting = (android.widget.TextView) bindings[65];
        this.tvSoundSettingTag = (android.widget.TextView) bindings[64];
        this.tvStoreMarketingTools = (android.widget.TextView) bindings[26];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvUpdateLoginPwd = (android.widget.TextView) bindings[30];
        this.waveView = (com.view.waveview.DoubleWaveView) bindings[11];
        // Attaches this binding to the root view so the data binding library can later find it
        // from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The library schedules executeBindings for later instead of
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
