/*
 * Holds typed references to the views of the activity_test_login layout, including two
 * LineEditText inputs and the root LinearLayout as mainContent. The static factories either
 * inflate the layout or accept an inflated tree after a tag check. The constructor lets the data
 * binding library collect the views into a thirteen-slot array keyed by the id table, then casts
 * each slot. The layout has no bound variables, so the binding cycle only flips the dirty flag
 * between set and cleared.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.LineEditText;

public class ActivityTestLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LineEditText etCode;
    @NonNull
    public final LineEditText etPhoneNum;
    @NonNull
    public final LinearLayout llRegister;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAgreeDetail;
    @NonNull
    public final TextView tvCodeLaber;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDoConfirmCode;
    @NonNull
    public final TextView tvPhoneLaber;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTitle;
    /**
     * No include table, because the layout embeds no separately bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table of twelve entries, slots 1 to 12; the root takes slot 0 without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits: -1 during construction, 1 after invalidateAll, 0 after a binding pass.
     */
    private long mDirtyFlags;

    static {
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.appbar, 1);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.toolbar, 2);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_title, 3);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.ll_register, 4);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_phone_laber, 5);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.et_phoneNum, 6);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_sendCode, 7);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_code_laber, 8);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.et_code, 9);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_agreeDetail, 10);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_doConfirmCode, 11);
        ActivityTestLoginBinding.sViewsWithIds.put(R.id.tv_content, 12);
    }

    public ActivityTestLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Thirteen slots, the root plus twelve ids; R.id.et_phoneNum maps to 6, so bindings[6] is
        // cast to LineEditText and stored in etPhoneNum.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ActivityTestLoginBinding.sIncludes, ActivityTestLoginBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)bindings[1];
        this.etCode = (LineEditText)bindings[9];
        this.etPhoneNum = (LineEditText)bindings[6];
        this.llRegister = (LinearLayout)bindings[4];
        this.mainContent = (LinearLayout)bindings[0];
        // mainContent is the root in slot 0; clearing its tag removes the layout marker that bind
        // matched on.
        this.mainContent.setTag((Object)null);
        this.toolbar = (Toolbar)bindings[2];
        this.tvAgreeDetail = (TextView)bindings[10];
        this.tvCodeLaber = (TextView)bindings[8];
        this.tvContent = (TextView)bindings[12];
        this.tvDoConfirmCode = (TextView)bindings[11];
        this.tvPhoneLaber = (TextView)bindings[5];
        this.tvSendCode = (TextView)bindings[7];
        this.tvTitle = (TextView)bindings[3];
        this.setRootTag(root);
        // Replaces the -1 set during construction with 1 and schedules the first pass, which only
        // clears it.
        this.invalidateAll();
    }

    /**
     * Each call sets the flag to 1 and asks for another pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Ignores every variable id and value and returns true, as no variables are declared.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Clears the pending state under the lock; no expression writes to a view, so the views keep
     * whatever the layout or callers set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static ActivityTestLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil both inflates the layout and creates the binding, attaching to root when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityTestLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return (ActivityTestLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_test_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTestLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent, so the returned view is the layout root that bind expects.
     */
    @NonNull
    public static ActivityTestLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_test_login, (ViewGroup)null, false), component);
    }

    /**
     * Same as the two-argument bind, using the default component.
     */
    @NonNull
    public static ActivityTestLoginBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestLoginBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view tagged layout/activity_test_login_0 is accepted; otherwise the
        // RuntimeException reports the actual tag, which may be null.
        if ("layout/activity_test_login_0".equals(view.getTag())) {
            return new ActivityTestLoginBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
