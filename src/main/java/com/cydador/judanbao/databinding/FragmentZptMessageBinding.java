/*
 * Gives typed access to the views of the fragment_zpt_message layout: a title followed by four
 * message rows. Each row has a container, an icon, a count text and a message text. The static
 * table places the title at slot 1 and gives each row four consecutive slots: 2 to 5, 6 to 9, 10
 * to 13 and 14 to 17. The root LinearLayout sits at slot 0 and is exposed as mainContent. The
 * constructor reads each field from its slot. The inflate overloads either go through
 * DataBindingUtil or inflate without a parent and pass the view to bind, which rejects views
 * lacking this layout's root tag. No variables or observables are bound, so the dirty flag only
 * records whether a pass is due.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class FragmentZptMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivDealerMessage;
    public final ImageView ivFactoryMessage;
    public final ImageView ivGovernmentMessage;
    public final ImageView ivReserveMessage;
    public final LinearLayout mainContent;
    public final RelativeLayout rlDealerMessage;
    public final RelativeLayout rlFactoryMessage;
    public final RelativeLayout rlGovernmentMessage;
    public final RelativeLayout rlReserveMessage;
    public final TextView tvDealerMessageTxt;
    public final TextView tvDealerMsgNumber;
    public final TextView tvFactoryMessageTxt;
    public final TextView tvFactoryMsgNumber;
    public final TextView tvGovernmentMessageTxt;
    public final TextView tvGovernmentMsgNumber;
    public final TextView tvReserveMessageTxt;
    public final TextView tvReserveMsgNumber;
    public final TextView tvTitle;
    /**
     * All bits are set at first, so hasPendingBindings stays true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rl_reserve_message, 2);
        sViewsWithIds.put(R.id.iv_reserve_message, 3);
        sViewsWithIds.put(R.id.tv_reserve_msg_number, 4);
        sViewsWithIds.put(R.id.tv_reserve_message_txt, 5);
        sViewsWithIds.put(R.id.rl_factory_message, 6);
        sViewsWithIds.put(R.id.iv_factory_message, 7);
        sViewsWithIds.put(R.id.tv_factory_msg_number, 8);
        sViewsWithIds.put(R.id.tv_factory_message_txt, 9);
        sViewsWithIds.put(R.id.rl_government_message, 10);
        sViewsWithIds.put(R.id.iv_government_message, 11);
        sViewsWithIds.put(R.id.tv_government_msg_number, 12);
        sViewsWithIds.put(R.id.tv_government_message_txt, 13);
        sViewsWithIds.put(R.id.rl_dealer_message, 14);
        sViewsWithIds.put(R.id.iv_dealer_message, 15);
        sViewsWithIds.put(R.id.tv_dealer_msg_number, 16);
        sViewsWithIds.put(R.id.tv_dealer_message_txt, 17);
    }

    public FragmentZptMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots are needed: the root at 0 plus the seventeen ids above. Because sIncludes
        // is null, no included layouts are expected.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivDealerMessage = (ImageView) bindings[15];
        this.ivFactoryMessage = (ImageView) bindings[7];
        this.ivGovernmentMessage = (ImageView) bindings[11];
        this.ivReserveMessage = (ImageView) bindings[3];
        // Slot 0 is the root view itself, so mainContent is the same view that was passed in as
        // root.
        this.mainContent = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping. A later bind call on this
        // view then fails its tag check.
        this.mainContent.setTag(null);
        this.rlDealerMessage = (RelativeLayout) bindings[14];
        this.rlFactoryMessage = (RelativeLayout) bindings[6];
        this.rlGovernmentMessage = (RelativeLayout) bindings[10];
        this.rlReserveMessage = (RelativeLayout) bindings[2];
        this.tvDealerMessageTxt = (TextView) bindings[17];
        this.tvDealerMsgNumber = (TextView) bindings[16];
        this.tvFactoryMessageTxt = (TextView) bindings[9];
        this.tvFactoryMsgNumber = (TextView) bindings[8];
        this.tvGovernmentMessageTxt = (TextView) bindings[13];
        this.tvGovernmentMsgNumber = (TextView) bindings[12];
        this.tvReserveMessageTxt = (TextView) bindings[5];
        this.tvReserveMsgNumber = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Schedules an initial pass, which only clears the flags because nothing is bound.
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets the flag under the lock shared with executeBindings and hasPendingBindings before
        // requesting a rebind.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so every id returns true and the value is
     * dropped.
     */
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
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock. With no expressions to run, resetting them is
        // all the pass does, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentZptMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into root when attachToRoot is
        // set and then builds the binding from the inflated view.
        return (FragmentZptMessageBinding)DataBindingUtil.<FragmentZptMessageBinding>inflate(inflater, R.layout.fragment_zpt_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(R.layout.fragment_zpt_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag string passes. Any other tag, including null
        // after a prior construction cleared it, raises a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_zpt_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptMessageBinding(bindingComponent, view);
    }
}
