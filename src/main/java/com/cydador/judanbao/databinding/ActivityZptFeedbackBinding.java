/*
 * Exposes the views of the feedback form layout, where the form has type choices, an advice input
 * with a length label, a picture list with a count, a contact input and a confirm button, all
 * under a scroll view. The factories inflate or accept a root, check its layout tag and construct
 * the binding, whose constructor uses mapBindings to fill a 25-slot array and casts each slot to a
 * field. No text, listeners or adapters are set here: executeBindings only clears the dirty flag
 * that invalidateAll sets.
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

public class ActivityZptFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each id its slot; the constructor reads each id back from the slot listed here, e.g.
     * et_advice 13 becomes etAdvice and bt_confirm 24 becomes btConfirm.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    // views
    @NonNull
    public final AppBarLayout appbar;
    /**
     * The button gets no click handler from this binding; any handler is attached by code that
     * holds the field.
     */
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
    /**
     * The field name keeps the id's odd casing: lRV_recyclerView becomes lRVRecyclerView. No
     * adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView lRVRecyclerView;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout mainContent;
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

    public ActivityZptFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 slots cover ids 1 through 24 plus the root at 0. Adding a view id means raising this
        // count to keep its slot in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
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
        // Slot 0 is the tagged layout root, not any id in sViewsWithIds.
        this.mainContent = (LinearLayout) bindings[0];
        // With the marker tag gone, a repeated bind on this root fails the tag check.
        this.mainContent.setTag(null);
        this.rlAdvice = (RelativeLayout) bindings[11];
        this.rlContent = (RelativeLayout) bindings[5];
        this.rlPic = (RelativeLayout) bindings[16];
        // The scroll view sits at slot 4 and the content container at 5, matching their order in
        // the id table.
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
        // Records the binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the new binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and discarded, and the call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the runtime is never asked to rebind for a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The copy is taken under the lock and then dropped; the pass writes nothing to the
            // input or label views.
            final long dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityZptFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaching to a parent goes through DataBindingUtil, which picks the binding from the
        // inflated root's tag.
        return (ActivityZptFeedbackBinding) DataBindingUtil.<ActivityZptFeedbackBinding>inflate(inflater, R.layout.activity_zpt_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no parent layout params, then runs the same
        // tag check as a direct bind.
        return bind(inflater.inflate(R.layout.activity_zpt_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptFeedbackBinding bind(@NonNull View view) {
        // Uses the default component when none is given.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, an untagged one or one already bound here throws with the
        // tag in the message.
        if (!"layout/activity_zpt_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptFeedbackBinding(bindingComponent, view);
    }
}
