/*
 * Connects the activity_zpt_lebibuy layout to one final field per view. The static inflate and
 * bind entry points all reach the constructor. The constructor runs mapBindings once over the view
 * tree and casts each array slot into its field. A one-bit dirty flag records that a rebind is
 * pending. No variables or observed fields are bound, so a rebind clears the flag and changes no
 * view. The slots in sViewsWithIds must match the indices read in the constructor.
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

public class ActivityZptLebibuyBinding extends ViewDataBinding  {

    /**
     * Null since this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 15 to view ids in the order listed; slot 0 is the root. Each value
     * TextView sits one slot above its _tag TextView, for example balance_tv_tag at 13 and
     * balance_tv at 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.product_tv_tag, 4);
        sViewsWithIds.put(R.id.product_tv, 5);
        sViewsWithIds.put(R.id.rl_select_setMeal, 6);
        sViewsWithIds.put(R.id.setMeal_tv_tag, 7);
        sViewsWithIds.put(R.id.setMeal_tv, 8);
        sViewsWithIds.put(R.id.expire_tv_tag, 9);
        sViewsWithIds.put(R.id.expire_tv, 10);
        sViewsWithIds.put(R.id.should_pay_tv_tag, 11);
        sViewsWithIds.put(R.id.should_pay_tv, 12);
        sViewsWithIds.put(R.id.balance_tv_tag, 13);
        sViewsWithIds.put(R.id.balance_tv, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.TextView balanceTv;
    @NonNull
    public final android.widget.TextView balanceTvTag;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView expireTv;
    @NonNull
    public final android.widget.TextView expireTvTag;
    /**
     * The root of the layout, taken from slot 0 instead of by id.
     */
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final android.widget.TextView productTv;
    @NonNull
    public final android.widget.TextView productTvTag;
    @NonNull
    public final android.widget.RelativeLayout rlSelectSetMeal;
    @NonNull
    public final android.widget.TextView setMealTv;
    @NonNull
    public final android.widget.TextView setMealTvTag;
    @NonNull
    public final android.widget.TextView shouldPayTv;
    @NonNull
    public final android.widget.TextView shouldPayTvTag;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityZptLebibuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 declares no observable local fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        // 16 slots are the root plus the fifteen ids above; an id the layout does not contain
        // leaves both its slot and its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.balanceTv = (android.widget.TextView) bindings[14];
        this.balanceTvTag = (android.widget.TextView) bindings[13];
        this.btnConfirm = (android.widget.Button) bindings[15];
        this.expireTv = (android.widget.TextView) bindings[10];
        this.expireTvTag = (android.widget.TextView) bindings[9];
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag, so bind cannot be called on this view again without
        // throwing.
        this.mainContent.setTag(null);
        this.productTv = (android.widget.TextView) bindings[5];
        this.productTvTag = (android.widget.TextView) bindings[4];
        // Slot 6 holds a RelativeLayout, unlike the TextView slots around it, so its cast type
        // differs from theirs.
        this.rlSelectSetMeal = (android.widget.RelativeLayout) bindings[6];
        this.setMealTv = (android.widget.TextView) bindings[8];
        this.setMealTvTag = (android.widget.TextView) bindings[7];
        this.shouldPayTv = (android.widget.TextView) bindings[12];
        this.shouldPayTvTag = (android.widget.TextView) bindings[11];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Stores the binding on the root so code holding only the view can reach it.
        setRootTag(root);
        // Must come after every assignment, because it schedules a rebind of the completed object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized on the binding so this write cannot interleave with executeBindings
        // swapping the flags out.
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, the only bit this binding
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending. Trace: construction leaves 0x1, so this returns true;
            // executeBindings stores 0, so it returns false; invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored anywhere, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false tells the library that no rebind is needed.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; there is nothing to apply to the views
        // afterwards, so the net result is that hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptLebibuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which stays null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptLebibuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating, optionally attaching to the parent, and returns the
        // binding for this layout.
        return DataBindingUtil.<ActivityZptLebibuyBinding>inflate(inflater, R.layout.activity_zpt_lebibuy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptLebibuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptLebibuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root is detached and takes no container
        // layout params; bind then validates its tag.
        return bind(inflater.inflate(R.layout.activity_zpt_lebibuy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptLebibuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptLebibuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The freshly inflated root has this tag; a view with any other tag, or with none after an
        // earlier bind, is rejected with a RuntimeException.
        if (!"layout/activity_zpt_lebibuy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptLebibuyBinding(bindingComponent, view);
    }
}
