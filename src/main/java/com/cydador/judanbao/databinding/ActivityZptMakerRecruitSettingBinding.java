/*
 * Gives typed access to the views of the activity_zpt_maker_recruit_setting layout: a toolbar,
 * several title rows with image views and text inputs, a content input and a confirm button. The
 * static table gives the 20 ids slots 1 to 20. The constructor has mapBindings fill a 21-slot
 * array, with the root in slot 0, and casts each slot into its field. The layout binds no
 * variables, so a rebind pass only clears the dirty flag. Reading the input fields and reacting to
 * taps is left to whoever holds the binding.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptMakerRecruitSettingBinding extends ViewDataBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is left for the root, so mapBindings is asked for 21 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView cbFixedPeriod;
    @NonNull
    public final ImageView ckCustomSecondTitle;
    @NonNull
    public final ImageView ckNormalSecondTitle;
    @NonNull
    public final ImageView ckNormalTitle;
    @NonNull
    public final EditText edtContent;
    @NonNull
    public final EditText edtCustomSecondTitle;
    @NonNull
    public final EditText edtCustomerTitle;
    @NonNull
    public final View line1;
    @NonNull
    public final RelativeLayout rlCustomSecondTitle;
    @NonNull
    public final RelativeLayout rlCustomerTitle;
    @NonNull
    public final RelativeLayout rlNormalSecondTitle;
    @NonNull
    public final RelativeLayout rlNormalTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMonitor;
    @NonNull
    public final TextView tvSecondTitleNormal;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleNormal;
    /**
     * Root RelativeLayout, taken from slot 0 rather than through the id table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Every bit is set at first, so a pass counts as pending even before invalidateAll sets the
     * value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.rl_normal_title, 6);
        sViewsWithIds.put(R.id.tv_title_normal, 7);
        sViewsWithIds.put(R.id.ck_normal_title, 8);
        sViewsWithIds.put(R.id.cb_fixed_period, 9);
        sViewsWithIds.put(R.id.rl_customer_title, 10);
        sViewsWithIds.put(R.id.edt_customer_title, 11);
        sViewsWithIds.put(R.id.rl_normal_second_title, 12);
        sViewsWithIds.put(R.id.tv_second_title_normal, 13);
        sViewsWithIds.put(R.id.ck_normal_second_title, 14);
        sViewsWithIds.put(R.id.ck_custom_second_title, 15);
        sViewsWithIds.put(R.id.rl_custom_second_title, 16);
        sViewsWithIds.put(R.id.edt_custom_second_title, 17);
        sViewsWithIds.put(R.id.edt_content, 18);
        sViewsWithIds.put(R.id.tv_monitor, 19);
        sViewsWithIds.put(R.id.btn_confirm, 20);
    }

    public ActivityZptMakerRecruitSettingBinding(@NonNull DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // The 0 means no observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        // One walk of the tree fills the slots: R.id.edt_content, for example, is in slot 18 and
        // becomes edtContent below.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);

        this.appbar = ((AppBarLayout) bindings[1]);
        this.btnConfirm = ((Button) bindings[20]);
        this.cbFixedPeriod = ((ImageView) bindings[9]);
        this.ckCustomSecondTitle = ((ImageView) bindings[15]);
        this.ckNormalSecondTitle = ((ImageView) bindings[14]);
        this.ckNormalTitle = ((ImageView) bindings[8]);
        this.edtContent = ((EditText) bindings[18]);
        this.edtCustomSecondTitle = ((EditText) bindings[17]);
        this.edtCustomerTitle = ((EditText) bindings[11]);
        // line1 is kept as a plain View, so only View methods are available on it without a cast.
        this.line1 = ((View) bindings[5]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // Clearing the layout tag on the root makes a later bind on the same view fail its tag
        // check.
        this.mboundView0.setTag(null);
        this.rlCustomSecondTitle = ((RelativeLayout) bindings[16]);
        this.rlCustomerTitle = ((RelativeLayout) bindings[10]);
        this.rlNormalSecondTitle = ((RelativeLayout) bindings[12]);
        this.rlNormalTitle = ((RelativeLayout) bindings[6]);
        this.title = ((TextView) bindings[4]);
        this.toolbar = ((Toolbar) bindings[2]);
        this.tvMonitor = ((TextView) bindings[19]);
        this.tvSecondTitleNormal = ((TextView) bindings[13]);
        this.tvTitle = ((TextView) bindings[3]);
        this.tvTitleNormal = ((TextView) bindings[7]);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Schedules the first pass instead of binding synchronously.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings, which resets the same flag.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Posts the pass rather than running executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass has reset the flag, and true again after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is ignored and the call still reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flag under the lock is the whole pass; no view takes its value from a
        // binding expression.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptMakerRecruitSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerRecruitSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // made for that layout.
        return DataBindingUtil
                .<ActivityZptMakerRecruitSettingBinding>inflate(inflater, R.layout.activity_zpt_maker_recruit_setting,
                        root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerRecruitSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerRecruitSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent-dependent layout parameters stay unapplied until the
        // view is added to one; its layout tag passes the check in bind.
        return bind(inflater.inflate(R.layout.activity_zpt_maker_recruit_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerRecruitSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerRecruitSettingBinding bind(@NonNull View view,
                                                             @Nullable DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's slot-0 tag is accepted; a view from another
        // layout, or one already bound, throws with the tag it carried.
        if (!"layout/activity_zpt_maker_recruit_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMakerRecruitSettingBinding(bindingComponent, view);
    }
}
