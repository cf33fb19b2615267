/*
 * Holds typed references to the views of the activity_message_detail layout so callers reach them
 * without repeated lookups. The static table pairs each view id with a slot number. The
 * constructor has mapBindings walk the inflated hierarchy once, fill a 26-slot array and cast each
 * slot into a public final field. Every inflate and bind factory ends in that constructor, bind
 * first checking that the view carries this layout's root tag. No variables or expressions are
 * bound, so the dirty-flag methods only record and clear a pending rebind and never touch a view.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityMessageDetailBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings; null means no included sub-layout gets a binding object of its own
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array mapBindings returns. For example,
     * R.id.bt_customerDetail maps to 25, which the constructor reads back as btCustomerDetail.
     * Slot 0 is not listed because the root is found by its layout tag, whose trailing _0 is its
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_head_title, 3);
        sViewsWithIds.put(R.id.ll_source_type, 4);
        sViewsWithIds.put(R.id.tv_source_type_txt, 5);
        sViewsWithIds.put(R.id.tv_source_type, 6);
        sViewsWithIds.put(R.id.iv_source_type_line, 7);
        sViewsWithIds.put(R.id.ll_create_time, 8);
        sViewsWithIds.put(R.id.tv_create_time_txt, 9);
        sViewsWithIds.put(R.id.tv_create_time, 10);
        sViewsWithIds.put(R.id.iv_create_time_line, 11);
        sViewsWithIds.put(R.id.ll_real_name, 12);
        sViewsWithIds.put(R.id.tv_real_name_txt, 13);
        sViewsWithIds.put(R.id.tv_real_name, 14);
        sViewsWithIds.put(R.id.iv_real_name_line, 15);
        sViewsWithIds.put(R.id.ll_mobile_time, 16);
        sViewsWithIds.put(R.id.tv_mobile_txt, 17);
        sViewsWithIds.put(R.id.tv_mobile, 18);
        sViewsWithIds.put(R.id.iv_mobile, 19);
        sViewsWithIds.put(R.id.iv_mobile_line, 20);
        sViewsWithIds.put(R.id.ll_content, 21);
        sViewsWithIds.put(R.id.tv_content_txt, 22);
        sViewsWithIds.put(R.id.tv_content, 23);
        sViewsWithIds.put(R.id.iv_content_line, 24);
        sViewsWithIds.put(R.id.bt_customerDetail, 25);
    }
    /**
     * Any nonzero value means a rebind is pending. Starting at -1 (all bits set) keeps
     * hasPendingBindings true from construction until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btCustomerDetail;
    @NonNull
    public final android.widget.ImageView ivContentLine;
    @NonNull
    public final android.widget.ImageView ivCreateTimeLine;
    @NonNull
    public final android.widget.ImageView ivMobile;
    @NonNull
    public final android.widget.ImageView ivMobileLine;
    @NonNull
    public final android.widget.ImageView ivRealNameLine;
    @NonNull
    public final android.widget.ImageView ivSourceTypeLine;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llCreateTime;
    @NonNull
    public final android.widget.LinearLayout llMobileTime;
    @NonNull
    public final android.widget.LinearLayout llRealName;
    @NonNull
    public final android.widget.LinearLayout llSourceType;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.view.textview.AlignTextView tvContentTxt;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvCreateTimeTxt;
    @NonNull
    public final android.widget.TextView tvHeadTitle;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final com.view.textview.AlignTextView tvMobileTxt;
    @NonNull
    public final android.widget.TextView tvRealName;
    @NonNull
    public final com.view.textview.AlignTextView tvRealNameTxt;
    @NonNull
    public final android.widget.TextView tvSourceType;
    @NonNull
    public final com.view.textview.AlignTextView tvSourceTypeTxt;

    /**
     * The 0 given to super is the count of observable fields, which matches onFieldChange handling
     * none.
     */
    public ActivityMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 26 must exceed the largest slot in sViewsWithIds (25), or that slot would fall
        // outside the array. Each cast below must match the view's actual class in the layout, or
        // a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btCustomerDetail = (android.widget.Button) bindings[25];
        this.ivContentLine = (android.widget.ImageView) bindings[24];
        this.ivCreateTimeLine = (android.widget.ImageView) bindings[11];
        this.ivMobile = (android.widget.ImageView) bindings[19];
        this.ivMobileLine = (android.widget.ImageView) bindings[20];
        this.ivRealNameLine = (android.widget.ImageView) bindings[15];
        this.ivSourceTypeLine = (android.widget.ImageView) bindings[7];
        this.llContent = (android.widget.LinearLayout) bindings[21];
        this.llCreateTime = (android.widget.LinearLayout) bindings[8];
        this.llMobileTime = (android.widget.LinearLayout) bindings[16];
        this.llRealName = (android.widget.LinearLayout) bindings[12];
        this.llSourceType = (android.widget.LinearLayout) bindings[4];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that bind checked. Calling bind again on the
        // same view therefore fails its tag check and throws, instead of building a second
        // binding.
        this.mainContent.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvContent = (android.widget.TextView) bindings[23];
        this.tvContentTxt = (com.view.textview.AlignTextView) bindings[22];
        this.tvCreateTime = (android.widget.TextView) bindings[10];
        this.tvCreateTimeTxt = (android.widget.TextView) bindings[9];
        this.tvHeadTitle = (android.widget.TextView) bindings[3];
        this.tvMobile = (android.widget.TextView) bindings[18];
        this.tvMobileTxt = (com.view.textview.AlignTextView) bindings[17];
        this.tvRealName = (android.widget.TextView) bindings[14];
        this.tvRealNameTxt = (com.view.textview.AlignTextView) bindings[13];
        this.tvSourceType = (android.widget.TextView) bindings[6];
        this.tvSourceTypeTxt = (com.view.textview.AlignTextView) bindings[5];
        // Records this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the flags on another
        // thread. requestRebind runs outside the lock and schedules the next executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers; the initial -1 and the 1 set by invalidateAll
        // both count as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id is accepted, its value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    /**
     * Returning false tells the base class that no observed field change calls for a rebind; none
     * are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step so a concurrent invalidateAll is not lost.
     * With no expressions to evaluate, the only effect is that hasPendingBindings turns false.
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
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding. It uses root for layout
     * parameters and attaches the view only when attachToRoot is true.
     */
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageDetailBinding)DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters from a container, then passes
     * through bind and its tag check.
     */
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_message_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws for any view whose tag is not this layout's root marker, for example a view from
     * another layout or one already bound here. The message includes the tag that was found.
     */
    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
    }
}
