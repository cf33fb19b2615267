/*
 * Gives typed access to the views of the activity_reserve layout. The static inflate and bind
 * factories either create the view tree or accept one, and the constructor has the data binding
 * library walk it once into an eleven-slot array laid out by the id table. Each public field is
 * then cast from its slot. The layout declares no variables or observable fields, so the dirty
 * flag only marks that a binding pass is pending, and that pass clears it without updating any
 * view.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.search.SearchView;

public class ActivityReserveBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final ImageView ivMoreBtn;
    @NonNull
    public final ImageView ivSearchBtn;
    @NonNull
    public final LinearLayout mainContent;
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
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        ActivityReserveBinding.sViewsWithIds.put(R.id.main_content, 1);
        ActivityReserveBinding.sViewsWithIds.put(R.id.appbar, 2);
        ActivityReserveBinding.sViewsWithIds.put(R.id.toolbar, 3);
        ActivityReserveBinding.sViewsWithIds.put(R.id.tv_title, 4);
        ActivityReserveBinding.sViewsWithIds.put(R.id.iv_more_btn, 5);
        ActivityReserveBinding.sViewsWithIds.put(R.id.iv_search_btn, 6);
        ActivityReserveBinding.sViewsWithIds.put(R.id.tabs, 7);
        ActivityReserveBinding.sViewsWithIds.put(R.id.iv_line, 8);
        ActivityReserveBinding.sViewsWithIds.put(R.id.viewpager, 9);
        ActivityReserveBinding.sViewsWithIds.put(R.id.searchView, 10);
    }

    public ActivityReserveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 11 covers the root in slot 0 plus the ten ids above; for example R.id.viewpager
        // maps to 9, so bindings[9] becomes viewpager below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActivityReserveBinding.sIncludes, ActivityReserveBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)bindings[2];
        this.ivLine = (ImageView)bindings[8];
        this.ivMoreBtn = (ImageView)bindings[5];
        this.ivSearchBtn = (ImageView)bindings[6];
        this.mainContent = (LinearLayout)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the layout tag on the root, the tag that bind checked before constructing this
        // object.
        this.mboundView0.setTag((Object)null);
        this.searchView = (SearchView)bindings[10];
        this.tabs = (TabLayout)bindings[7];
        this.toolbar = (Toolbar)bindings[3];
        this.tvTitle = (TextView)bindings[4];
        this.viewpager = (ViewPager)bindings[9];
        this.setRootTag(root);
        // Turns the all-ones flag set at the start of the constructor into the single bit 1 and
        // schedules the first binding pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction or any invalidateAll call until executeBindings has run and zeroed
     * the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout has no variables, so any id and value are ignored and the call still reports
     * true.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * No observable fields were registered (the 0 passed to super), so no change can require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flag under the lock; with no binding expressions, no view is
     * written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityReserveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReserveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return (ActivityReserveBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reserve, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReserveBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root, which
     * bind then tag-checks.
     */
    @NonNull
    public static ActivityReserveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_reserve, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityReserveBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReserveBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Accepts only a root whose tag names this layout; any other view, including one with no
        // tag, reaches the exception below with the tag it carried.
        if ("layout/activity_reserve_0".equals(view.getTag())) {
            return new ActivityReserveBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
