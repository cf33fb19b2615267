/*
 * Gives typed access to the views of the activity_zpt_maker_manager layout, whose root view is a
 * DrawerLayout. The static id table assigns slots, and the constructor's single mapBindings pass
 * fills them, after which each slot is cast into its field. The layout binds no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 * Instances come from the inflate overloads, or from bind on a view inflated from this layout.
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

public class ActivityZptMakerManagerBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The twelve ids take slots 1 to 12 and the root takes slot 0, which is why mapBindings is
     * asked for 13 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 1, so a pass is
     * pending from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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

    public ActivityZptMakerManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // Each id's slot decides its field: R.id.viewpager is in slot 10, so viewpager reads
        // bindings[10].
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        this.appbar = ((AppBarLayout) bindings[3]);
        this.drawerLayout = ((DrawerLayout) bindings[0]);
        // The DrawerLayout is the root in slot 0; clearing its layout tag makes a second bind on
        // the same view fail the check in bind.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = ((ImageView) bindings[6]);
        this.ivLine1 = ((ImageView) bindings[9]);
        this.ivSearchBtn = ((ImageView) bindings[7]);
        this.mainContent = ((LinearLayout) bindings[2]);
        this.mainRoot = ((FrameLayout) bindings[1]);
        this.navView = ((LinearLayout) bindings[12]);
        this.searchView = ((SearchView) bindings[11]);
        this.tabs = ((TabLayout) bindings[8]);
        this.toolbar = ((Toolbar) bindings[4]);
        this.tvTitle = ((TextView) bindings[5]);
        this.viewpager = ((ViewPager) bindings[10]);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag against a pass running at the same moment; requestRebind then posts the
        // pass instead of running it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has reset the flag.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // The only work in a pass is resetting the flag under the lock, because no view takes a
        // value from a binding expression.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptMakerManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true.
        return DataBindingUtil
                .<ActivityZptMakerManagerBinding>inflate(inflater, R.layout.activity_zpt_maker_manager, root,
                        attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, parent-dependent layout parameters are left unapplied; the layout tag
        // survives inflation, so bind accepts the view.
        return bind(inflater.inflate(R.layout.activity_zpt_maker_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerManagerBinding bind(@NonNull View view,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts, and views whose tag an earlier bind has cleared,
        // naming the tag that was found.
        if (!"layout/activity_zpt_maker_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMakerManagerBinding(bindingComponent, view);
    }
}
