/*
 * Holds typed references to the views of the activity_zpt_user_info layout, so callers use fields
 * instead of id lookups. The static inflate and bind methods reach the constructor, which has
 * mapBindings fill a 33-slot array in one pass over the tree and then casts each slot into its
 * field. No variables or expressions are bound, so the dirty flag only marks a requested rebind,
 * and executeBindings clears it without changing any view.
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

public class ActivityZptUserInfoBinding extends ViewDataBinding {

    /**
     * Null, so no nested bindings are built for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 32 of the mapBindings array, and the root takes slot 0. The
     * constructor's count of 33 must stay above the highest index when entries are added.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sv_scrollView, 4);
        sViewsWithIds.put(R.id.ll_account, 5);
        sViewsWithIds.put(R.id.tv_account_txt, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.iv_nickname_line, 8);
        sViewsWithIds.put(R.id.ll_headImg, 9);
        sViewsWithIds.put(R.id.tv_headImg_txt, 10);
        sViewsWithIds.put(R.id.iv_empty, 11);
        sViewsWithIds.put(R.id.iv_headImg, 12);
        sViewsWithIds.put(R.id.tv_headImg, 13);
        sViewsWithIds.put(R.id.iv_headImg_line, 14);
        sViewsWithIds.put(R.id.ll_nickname, 15);
        sViewsWithIds.put(R.id.tv_nickname_txt, 16);
        sViewsWithIds.put(R.id.tv_nickname, 17);
        sViewsWithIds.put(R.id.iv_nickName_line, 18);
        sViewsWithIds.put(R.id.ll_phone, 19);
        sViewsWithIds.put(R.id.tv_phone_txt, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.iv_weachat_line, 22);
        sViewsWithIds.put(R.id.ll_weachat, 23);
        sViewsWithIds.put(R.id.tv_weachat_txt, 24);
        sViewsWithIds.put(R.id.tv_weachat, 25);
        sViewsWithIds.put(R.id.iv_phone_line, 26);
        sViewsWithIds.put(R.id.ll_loginPwd, 27);
        sViewsWithIds.put(R.id.tv_loginPwd_txt, 28);
        sViewsWithIds.put(R.id.tv_loginPwd, 29);
        sViewsWithIds.put(R.id.iv_loginPwd_line, 30);
        sViewsWithIds.put(R.id.bt_loginOff, 31);
        sViewsWithIds.put(R.id.bt_loginZhuxiao, 32);
    }
    /**
     * Starts at -1 (all bits set), so a rebind reads as pending from the start. invalidateAll sets
     * it to 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btLoginOff;
    @NonNull
    public final Button btLoginZhuxiao;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final CircleImageView ivHeadImg;
    @NonNull
    public final ImageView ivHeadImgLine;
    @NonNull
    public final ImageView ivLoginPwdLine;
    /**
     * ivNickNameLine (slot 18) and ivNicknameLine (slot 8) are separate views whose ids differ
     * only in letter case, so check which one a change is meant for.
     */
    @NonNull
    public final ImageView ivNickNameLine;
    @NonNull
    public final ImageView ivNicknameLine;
    @NonNull
    public final ImageView ivPhoneLine;
    @NonNull
    public final ImageView ivWeachatLine;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llHeadImg;
    @NonNull
    public final LinearLayout llLoginPwd;
    @NonNull
    public final LinearLayout llNickname;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llWeachat;
    /**
     * Unlike the account screen's private root field, the root LinearLayout here is exposed
     * publicly as mainContent.
     */
    @NonNull
    public final LinearLayout mainContent;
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
    public final TextView tvNickname;
    @NonNull
    public final TextView tvNicknameTxt;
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

    public ActivityZptUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable local fields, consistent with onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // Each view whose id is in sViewsWithIds lands at its mapped index, for example
        // bt_loginOff at 31 and bt_loginZhuxiao at 32.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btLoginOff = (Button) bindings[31];
        this.btLoginZhuxiao = (Button) bindings[32];
        this.ivEmpty = (ImageView) bindings[11];
        this.ivHeadImg = (CircleImageView) bindings[12];
        this.ivHeadImgLine = (ImageView) bindings[14];
        this.ivLoginPwdLine = (ImageView) bindings[30];
        this.ivNickNameLine = (ImageView) bindings[18];
        this.ivNicknameLine = (ImageView) bindings[8];
        this.ivPhoneLine = (ImageView) bindings[26];
        this.ivWeachatLine = (ImageView) bindings[22];
        this.llAccount = (LinearLayout) bindings[5];
        this.llHeadImg = (LinearLayout) bindings[9];
        this.llLoginPwd = (LinearLayout) bindings[27];
        this.llNickname = (LinearLayout) bindings[15];
        this.llPhone = (LinearLayout) bindings[19];
        this.llWeachat = (LinearLayout) bindings[23];
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the layout marker string that bind() checked on the root.
        this.mainContent.setTag(null);
        this.svScrollView = (ScrollView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAccount = (TextView) bindings[7];
        this.tvAccountTxt = (TextView) bindings[6];
        this.tvHeadImg = (TextView) bindings[13];
        this.tvHeadImgTxt = (TextView) bindings[10];
        this.tvLoginPwd = (TextView) bindings[29];
        this.tvLoginPwdTxt = (TextView) bindings[28];
        this.tvNickname = (TextView) bindings[17];
        this.tvNicknameTxt = (TextView) bindings[16];
        this.tvPhone = (TextView) bindings[21];
        this.tvPhoneTxt = (TextView) bindings[20];
        this.tvTitle = (TextView) bindings[3];
        this.tvWeachat = (TextView) bindings[25];
        this.tvWeachatTxt = (TextView) bindings[24];
        // Attaches this binding to the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass that only clears the flag again.
        invalidateAll();
    }

    /**
     * Writes the flag under the same monitor as executeBindings, then requests a binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs; no child bindings are
     * consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so nothing is stored, and it returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    /**
     * No observed fields are registered, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flag under one lock so an invalidateAll cannot fall between the two
     * steps. The value read is unused because no view depends on bound data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityZptUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is true,
     * and the cast narrows its generic result.
     */
    @NonNull
    public static ActivityZptUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptUserInfoBinding)DataBindingUtil.<ActivityZptUserInfoBinding>inflate(inflater, R.layout.activity_zpt_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then validates and binds the result through
     * bind().
     */
    @NonNull
    public static ActivityZptUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zpt_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose plain tag is not this layout's marker, null included, with a
     * RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityZptUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_zpt_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptUserInfoBinding(bindingComponent, view);
    }
}
