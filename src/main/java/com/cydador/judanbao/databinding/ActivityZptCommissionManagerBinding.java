/*
 * Gives typed access to the views of layout activity_zpt_commission_manager, so an activity can
 * reach them without calling findViewById. Each static inflate overload either inflates through
 * DataBindingUtil, or inflates the layout itself and passes the root to bind. bind checks the
 * root's tag before it calls the constructor. The constructor walks the view tree once into a
 * 13-slot array, casts each slot into its field, and marks the binding dirty. No variables or
 * expressions are bound, so a rebind only clears that dirty flag.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.search.SearchView;

public class ActivityZptCommissionManagerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_filter_btn, 6);
        sViewsWithIds.put(R.id.iv_search_btn, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.iv_line_1, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.searchView, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
    }
    /**
     * Holds the pending-rebind bits and is guarded by this object's lock. It starts at -1, with
     * every bit set, so the binding already reports pending work before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivFilterBtn;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivSearchBtn;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final FrameLayout mainRoot;
    @NonNull
    public final LinearLayout navView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;

    public ActivityZptCommissionManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 13 slots: slot 0 is the root DrawerLayout and slots 1 to 12 follow
        // sViewsWithIds. If the layout puts a view of another type at a slot, the matching cast
        // below throws ClassCastException inside this constructor.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the layout tag that bind checked on the root. setRootTag then records this
        // binding on the root view so it can be looked up from that view.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (ImageView) bindings[6];
        this.ivLine1 = (ImageView) bindings[9];
        this.ivSearchBtn = (ImageView) bindings[7];
        this.mainContent = (LinearLayout) bindings[2];
        this.mainRoot = (FrameLayout) bindings[1];
        this.navView = (LinearLayout) bindings[12];
        this.searchView = (SearchView) bindings[11];
        this.tabs = (TabLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.viewpager = (ViewPager) bindings[10];
        setRootTag(root);
        // Schedules the first executeBindings, so the dirty state is settled by the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses, under the same lock that
                // executeBindings takes. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings runs, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are ignored and true is still
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so hasPendingBindings turns false. No
        // view depends on the flags, so nothing else follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptCommissionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCommissionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns this binding for it.
        return DataBindingUtil.<ActivityZptCommissionManagerBinding>inflate(inflater, R.layout.activity_zpt_commission_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptCommissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCommissionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the result through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_zpt_commission_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptCommissionManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCommissionManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag "layout/activity_zpt_commission_manager_0". A view
        // from another layout, or one with no tag, fails here; a null tag gives the message "view
        // tag isn't correct on view:null".
        if (!"layout/activity_zpt_commission_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptCommissionManagerBinding(bindingComponent, view);
    }
}
