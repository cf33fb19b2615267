/*
 * Gives the account-details screen's layout typed references to its 34 views, including a
 * CircleImageView from com.view.clip and a ScrollView that holds the rows. The static table
 * assigns slot numbers to ids, and the constructor turns a single mapBindings pass over the root
 * into the public fields. The inflate overloads either delegate to DataBindingUtil.inflate or
 * inflate directly and pass through bind, which accepts only a root tagged for activity_user_info.
 * Rebind bookkeeping is one synchronized long that invalidateAll sets and executeBindings clears,
 * without writing anything to the views.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.clip.CircleImageView;

public class ActivityUserInfoBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts whose views would need separate slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes from 1 to 33; slot 0 is kept for the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btLoginOff;
    @NonNull
    public final Button btLoginZhuxiao;
    @NonNull
    public final ImageView ivDealerLine;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final CircleImageView ivHeadImg;
    @NonNull
    public final ImageView ivHeadImgLine;
    @NonNull
    public final ImageView ivLoginPwdLine;
    @NonNull
    public final ImageView ivNickNameLine;
    @NonNull
    public final ImageView ivPhoneLine;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llHeadImg;
    @NonNull
    public final LinearLayout llLoginPwd;
    @NonNull
    public final LinearLayout llNickName;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llWeachat;
    @NonNull
    public final LinearLayout llYin;
    @NonNull
    public final LinearLayout llYong;
    /**
     * Filled from slot 0 and used as the root; its layout tag is what bind checks before
     * construction.
     */
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; hasPendingBindings reports only
     * whether it is non-zero.
     */
    private long mDirtyFlags;
    @NonNull
    public final ScrollView svScrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAccountTxt;
    @NonNull
    public final TextView tvHeadImg;
    @NonNull
    public final TextView tvHeadImgTxt;
    @NonNull
    public final TextView tvLoginPwd;
    @NonNull
    public final TextView tvLoginPwdTxt;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvNickNameTxt;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneTxt;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWeachat;
    @NonNull
    public final TextView tvWeachatTxt;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Requires the root of activity_user_info; the static bind methods check its tag before
     * calling here.
     */
    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are registered, so no change notifications arrive through
        // onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 34 requested slots cover the root plus the 33 table entries. For example,
        // R.id.iv_headImg maps to 12, so bindings[12] must really be a CircleImageView for the
        // cast below to pass.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btLoginOff = (Button) bindings[32];
        this.btLoginZhuxiao = (Button) bindings[33];
        this.ivDealerLine = (ImageView) bindings[8];
        this.ivEmpty = (ImageView) bindings[11];
        // This slot's cast is to CircleImageView, not to ImageView, so the layout must declare
        // that class at this id.
        this.ivHeadImg = (CircleImageView) bindings[12];
        this.ivHeadImgLine = (ImageView) bindings[14];
        this.ivLoginPwdLine = (ImageView) bindings[26];
        this.ivNickNameLine = (ImageView) bindings[18];
        this.ivPhoneLine = (ImageView) bindings[22];
        this.llAccount = (LinearLayout) bindings[5];
        this.llHeadImg = (LinearLayout) bindings[9];
        this.llLoginPwd = (LinearLayout) bindings[23];
        this.llNickName = (LinearLayout) bindings[15];
        this.llPhone = (LinearLayout) bindings[19];
        this.llWeachat = (LinearLayout) bindings[27];
        this.llYin = (LinearLayout) bindings[31];
        this.llYong = (LinearLayout) bindings[30];
        this.mainContent = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been captured; the binding itself is
        // attached to the view next.
        this.mainContent.setTag(null);
        this.svScrollView = (ScrollView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAccount = (TextView) bindings[7];
        // Each row comes in pairs: the Txt field and the plain field take neighbouring slots, here
        // 6 and 7, in the same order as in the static table.
        this.tvAccountTxt = (TextView) bindings[6];
        this.tvHeadImg = (TextView) bindings[13];
        this.tvHeadImgTxt = (TextView) bindings[10];
        this.tvLoginPwd = (TextView) bindings[25];
        this.tvLoginPwdTxt = (TextView) bindings[24];
        this.tvNickName = (TextView) bindings[17];
        this.tvNickNameTxt = (TextView) bindings[16];
        this.tvPhone = (TextView) bindings[21];
        this.tvPhoneTxt = (TextView) bindings[20];
        this.tvTitle = (TextView) bindings[3];
        this.tvWeachat = (TextView) bindings[29];
        this.tvWeachatTxt = (TextView) bindings[28];
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with the flag set, so the first pass runs and hasPendingBindings stays true until
        // then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_user_info_0".equals(view.getTag())) {
            return new ActivityUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Entries must stay in step with the constructor's indexes; renumbering one side alone
        // puts the wrong view into a field or makes a cast fail.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sv_scrollView, 4);
        sViewsWithIds.put(R.id.ll_account, 5);
        sViewsWithIds.put(R.id.tv_account_txt, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.iv_dealer_line, 8);
        sViewsWithIds.put(R.id.ll_headImg, 9);
        sViewsWithIds.put(R.id.tv_headImg_txt, 10);
        sViewsWithIds.put(R.id.iv_empty, 11);
        sViewsWithIds.put(R.id.iv_headImg, 12);
        sViewsWithIds.put(R.id.tv_headImg, 13);
        sViewsWithIds.put(R.id.iv_headImg_line, 14);
        sViewsWithIds.put(R.id.ll_nickName, 15);
        sViewsWithIds.put(R.id.tv_nickName_txt, 16);
        sViewsWithIds.put(R.id.tv_nickName, 17);
        sViewsWithIds.put(R.id.iv_nickName_line, 18);
        sViewsWithIds.put(R.id.ll_phone, 19);
        sViewsWithIds.put(R.id.tv_phone_txt, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.iv_phone_line, 22);
        sViewsWithIds.put(R.id.ll_loginPwd, 23);
        sViewsWithIds.put(R.id.tv_loginPwd_txt, 24);
        sViewsWithIds.put(R.id.tv_loginPwd, 25);
        sViewsWithIds.put(R.id.iv_loginPwd_line, 26);
        sViewsWithIds.put(R.id.ll_weachat, 27);
        sViewsWithIds.put(R.id.tv_weachat_txt, 28);
        sViewsWithIds.put(R.id.tv_weachat, 29);
        sViewsWithIds.put(R.id.ll_yong, 30);
        sViewsWithIds.put(R.id.ll_yin, 31);
        sViewsWithIds.put(R.id.bt_loginOff, 32);
        sViewsWithIds.put(R.id.bt_loginZhuxiao, 33);
    }
}
