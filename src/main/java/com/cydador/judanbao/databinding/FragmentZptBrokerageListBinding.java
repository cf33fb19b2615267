/*
 * Binds the views of the fragment_zpt_brokerage_list layout: a swipe recycler list with a no-data
 * image, and a bottom bar with a select-all check box, a button and a total-money text, all under
 * a relative-layout root. Each inflate or bind factory leads to the constructor, where mapBindings
 * fills a seven-slot array from the view tree that is then cast into public fields. With nothing
 * bound from data, the dirty flag only marks a pending rebind, and executeBindings resets it.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class FragmentZptBrokerageListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final Button checkBtn;
    @NonNull
    public final CheckBox ckSelectAll;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final RelativeLayout mainContent;
    /**
     * Starting at all bits set keeps hasPendingBindings true before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvTotalMoney;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lRV_recyclerView, 1);
        viewsWithIds.put(R.id.iv_noData, 2);
        viewsWithIds.put(R.id.bottom, 3);
        viewsWithIds.put(R.id.ck_select_all, 4);
        viewsWithIds.put(R.id.check_btn, 5);
        viewsWithIds.put(R.id.tv_total_money, 6);
    }

    public FragmentZptBrokerageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots, one for the root and six for the mapped ids, so
        // tv_total_money sits in bindings[6] and lRV_recyclerView in bindings[1].
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.bottom = (RelativeLayout) bindings[3];
        this.checkBtn = (Button) bindings[5];
        this.ckSelectAll = (CheckBox) bindings[4];
        this.ivNoData = (ImageView) bindings[2];
        this.lRVRecyclerView = (LRecyclerView) bindings[1];
        this.mainContent = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root now that mapping is done.
        this.mainContent.setTag(null);
        this.tvTotalMoney = (TextView) bindings[6];
        // Ties this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock and then asks for a rebind, which runs
            // executeBindings later.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value is accepted with a true result, and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag here is the only step that turns hasPendingBindings back to false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentZptBrokerageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentZptBrokerageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentZptBrokerageListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_brokerage_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentZptBrokerageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentZptBrokerageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds immediately, so the view is returned detached.
        return bind(inflater.inflate(R.layout.fragment_zpt_brokerage_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentZptBrokerageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentZptBrokerageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged by this layout; any other tag or null raises the exception
        // below, which reports the tag.
        if ("layout/fragment_zpt_brokerage_list_0".equals(view.getTag())) {
            return new FragmentZptBrokerageListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
