/*
 * Binds the feedback screen's layout to typed, final fields covering its root LinearLayout and
 * twenty-four inner views, among them two EditTexts, a RecyclerView, a ScrollView and a Button.
 * Callers get an instance from the static inflate or bind methods. bind rejects any root view not
 * tagged for this layout, while the constructor calls mapBindings with sViewsWithIds to collect
 * every view into one array in a single traversal and then casts each slot. The dirty flag, read
 * and written under the instance lock, is the only state that changes after construction, and
 * executeBindings only clears it.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final EditText etAdvice;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final ImageView ivAdviceLine;
    @NonNull
    public final ImageView ivPerformanceLine;
    @NonNull
    public final ImageView ivPicsLine;
    @NonNull
    public final RecyclerView lRVRecyclerView;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Non-zero while a rebind is pending; it is accessed only under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlAdvice;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlPic;
    @NonNull
    public final ScrollView svScrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAdviceTxt;
    @NonNull
    public final TextView tvContactTxt;
    @NonNull
    public final TextView tvFunction;
    @NonNull
    public final TextView tvImgNums;
    @NonNull
    public final TextView tvInputLength;
    @NonNull
    public final TextView tvPerformance;
    @NonNull
    public final TextView tvPicTxt;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeTxt;

    static {
        // Slots run from 1 to 24. For example, R.id.bt_confirm maps to 24, so bindings[24] is cast
        // to the Button btConfirm, and R.id.lRV_recyclerView maps to 18, which becomes the
        // RecyclerView field. A changed slot needs the matching cast changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sv_scrollView, 4);
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.ll_type, 6);
        sViewsWithIds.put(R.id.tv_type_txt, 7);
        sViewsWithIds.put(R.id.tv_function, 8);
        sViewsWithIds.put(R.id.tv_performance, 9);
        sViewsWithIds.put(R.id.iv_performance_line, 10);
        sViewsWithIds.put(R.id.rl_advice, 11);
        sViewsWithIds.put(R.id.tv_advice_txt, 12);
        sViewsWithIds.put(R.id.et_advice, 13);
        sViewsWithIds.put(R.id.tv_inputLength, 14);
        sViewsWithIds.put(R.id.iv_advice_line, 15);
        sViewsWithIds.put(R.id.rl_pic, 16);
        sViewsWithIds.put(R.id.tv_pic_txt, 17);
        sViewsWithIds.put(R.id.lRV_recyclerView, 18);
        sViewsWithIds.put(R.id.tv_imgNums, 19);
        sViewsWithIds.put(R.id.iv_pics_line, 20);
        sViewsWithIds.put(R.id.ll_contact, 21);
        sViewsWithIds.put(R.id.tv_contact_txt, 22);
        sViewsWithIds.put(R.id.et_contact, 23);
        sViewsWithIds.put(R.id.bt_confirm, 24);
    }

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // -1 sets every bit; invalidateAll replaces it with 1 before the constructor returns.
        this.mDirtyFlags = -1;
        // 25 is the root plus the 24 mapped slots; adding a view at slot 25 would need a larger
        // length.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[24];
        this.etAdvice = (EditText) bindings[13];
        this.etContact = (EditText) bindings[23];
        this.ivAdviceLine = (ImageView) bindings[15];
        this.ivPerformanceLine = (ImageView) bindings[10];
        this.ivPicsLine = (ImageView) bindings[20];
        this.lRVRecyclerView = (RecyclerView) bindings[18];
        this.llContact = (LinearLayout) bindings[21];
        this.llType = (LinearLayout) bindings[6];
        this.mainContent = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping, so bind on this same view would then
        // throw.
        this.mainContent.setTag(null);
        this.rlAdvice = (RelativeLayout) bindings[11];
        this.rlContent = (RelativeLayout) bindings[5];
        this.rlPic = (RelativeLayout) bindings[16];
        this.svScrollView = (ScrollView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAdviceTxt = (TextView) bindings[12];
        this.tvContactTxt = (TextView) bindings[22];
        this.tvFunction = (TextView) bindings[8];
        this.tvImgNums = (TextView) bindings[19];
        this.tvInputLength = (TextView) bindings[14];
        this.tvPerformance = (TextView) bindings[9];
        this.tvPicTxt = (TextView) bindings[17];
        this.tvTitle = (TextView) bindings[3];
        this.tvTypeTxt = (TextView) bindings[7];
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings returns true until executeBindings first
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and the value is not kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false: no observed field change ever schedules a rebind.
        return false;
    }

    protected void executeBindings() {
        // Resets the pending flag under the lock without touching any view.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if attachToRoot is true, and
        // returns its binding.
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout params from XML are not applied; bind still
        // enforces the tag.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws, and the message includes the actual tag.
        if ("layout/activity_feedback_0".equals(view.getTag())) {
            return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
