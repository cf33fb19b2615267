/*
 * Holds typed references to the nine views of one layout, eight of them public, so screen code
 * reaches them without repeated lookups. The static factories either inflate the layout or take an
 * existing view, check its layout tag in bind, and pass the root to the constructor. The
 * constructor has the base class walk the view tree once into an array indexed by sViewsWithIds,
 * then casts each slot into a final field. No variables or observables are bound, so the
 * dirty-flag cycle only sets and clears one bit.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.view.ObservableScrollView;

public class ActivityTestScrollViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
     * root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.lv_header, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.spite_line, 8);
    }
    // views
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final LinearLayout lvHeader;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final View spiteLine;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    // status bit flags
    private long mDirtyFlags = -1;
    /**
     * The 0 given to the base class is the count of tracked observable fields, which is why
     * onFieldChange always returns false.
     */
    public ActivityTestScrollViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 must cover every slot read below, 0 for the root through 8 for the highest
        // mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[1];
        this.ivHeader = (ImageView) bindings[4];
        this.lvHeader = (LinearLayout) bindings[3];
        this.mainContent = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker that bind checked; setRootTag then attaches this binding to the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.scrollView = (ObservableScrollView) bindings[2];
        this.spiteLine = (View) bindings[8];
        this.toolbar = (Toolbar) bindings[6];
        this.tvTitle = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; with nothing to apply, the clear is the
        // whole effect and makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTestScrollViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestScrollViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTestScrollViewBinding>inflate(inflater, R.layout.activity_test_scroll_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestScrollViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_test_scroll_view, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTestScrollViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestScrollViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails equals, giving the message "view tag isn't correct on view:null".
        if (!"layout/activity_test_scroll_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestScrollViewBinding(bindingComponent, view);
    }
}
