/*
 * Holds typed references to the twelve views of one layout: toolbar, a nickname text field with
 * its delete icon, labels, a divider image and a confirm button. Factories either inflate the
 * layout or accept an already inflated root; bind checks the root's layout marker before the
 * constructor runs. The constructor maps the tree once, casts each slot into a final field, and
 * invalidates so a first rebind is scheduled. With no variables or observables, the rebind cycle
 * only clears a single dirty bit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityUpdateNickBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 11; slot 0 is left for the root, which mapBindings places there.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.et_nick, 7);
        sViewsWithIds.put(R.id.iv_nick_del, 8);
        sViewsWithIds.put(R.id.iv_old_code_line, 9);
        sViewsWithIds.put(R.id.tv_nickRules, 10);
        sViewsWithIds.put(R.id.bt_confirm, 11);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final EditText etNick;
    @NonNull
    public final ImageView ivNickDel;
    @NonNull
    public final ImageView ivOldCodeLine;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llPhone;
    /**
     * The root view, taken from slot 0 rather than from a mapped id.
     */
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvNickRules;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTitle;
    // status bit flags
    private long mDirtyFlags = -1;
    public ActivityUpdateNickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, matching onFieldChange, which never reports a
        // change.
        super(bindingComponent, root, 0);
        // 12 covers slot 0 for the root plus the eleven mapped ids, 1 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[11];
        this.etNick = (EditText) bindings[7];
        this.ivNickDel = (ImageView) bindings[8];
        this.ivOldCodeLine = (ImageView) bindings[9];
        this.llContent = (LinearLayout) bindings[4];
        this.llPhone = (LinearLayout) bindings[5];
        this.mainContent = (LinearLayout) bindings[0];
        // Removes the marker bind just checked; setRootTag then records this binding on the root
        // so it can be found from the view.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvNickRules = (TextView) bindings[10];
        this.tvPhone = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Flags start at -1; this call sets them to 0x1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the read-and-clear in executeBindings.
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
        // Accepts any id and discards the value; nothing here stores a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen together under the lock; the copy is unused as there is
        // nothing to bind, and the zero makes hasPendingBindings false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil with this layout's id, respecting the given
        // parent and attach flag.
        return DataBindingUtil.<ActivityUpdateNickBinding>inflate(inflater, R.layout.activity_update_nick, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds, so the marker check below
        // runs.
        return bind(inflater.inflate(R.layout.activity_update_nick, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateNickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateNickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag equals "layout/activity_update_nick_0"; an untagged root fails
        // too, since equals with null is false.
        if (!"layout/activity_update_nick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateNickBinding(bindingComponent, view);
    }
}
