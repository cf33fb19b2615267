/*
 * Holds typed references to the views of the activity_zpt_user_account layout, so callers reach
 * them as fields instead of looking each one up by id. The static inflate and bind methods either
 * inflate the layout or accept an already inflated root, and they end in the constructor. The
 * constructor has mapBindings walk the tree once and fill a 46-slot array through the id-to-slot
 * table, then casts each slot into its field. No variables or expressions are bound, so the dirty
 * flag only records that a rebind was asked for, and executeBindings clears it without touching
 * any view.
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
import com.view.clip.CircleImageView;

/**
 * The root RelativeLayout is kept privately in mboundView0, and every other mapped view is a
 * public final field assigned once in the constructor.
 */
public class ActivityZptUserAccountBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array from mapBindings. Indices 1 to 45 are listed and
     * slot 0 holds the root, which gives the 46 slots requested in the constructor. A new entry
     * needs a matching field assignment, and the count passed to mapBindings must stay above the
     * highest index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_rl, 1);
        sViewsWithIds.put(R.id.top_rl, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_user_info, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_role, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_use_day_tag, 10);
        sViewsWithIds.put(R.id.tv_use_day, 11);
        sViewsWithIds.put(R.id.tv_validity_day_tag, 12);
        sViewsWithIds.put(R.id.tv_validity_day, 13);
        sViewsWithIds.put(R.id.bottom_v, 14);
        sViewsWithIds.put(R.id.ll_user_account_state, 15);
        sViewsWithIds.put(R.id.rl_user_account_state, 16);
        sViewsWithIds.put(R.id.tv_account_tag, 17);
        sViewsWithIds.put(R.id.iv_account_status, 18);
        sViewsWithIds.put(R.id.rl_surplus_all, 19);
        sViewsWithIds.put(R.id.tv_surplus_tag, 20);
        sViewsWithIds.put(R.id.iv_surplus_all, 21);
        sViewsWithIds.put(R.id.ll_shopowner_state, 22);
        sViewsWithIds.put(R.id.rl_shop_name, 23);
        sViewsWithIds.put(R.id.tv_shop_name_tag, 24);
        sViewsWithIds.put(R.id.iv_shop_name, 25);
        sViewsWithIds.put(R.id.rl_seller_name, 26);
        sViewsWithIds.put(R.id.tv_seller_tag, 27);
        sViewsWithIds.put(R.id.iv_seller_all, 28);
        sViewsWithIds.put(R.id.rl_dealer_name, 29);
        sViewsWithIds.put(R.id.tv_dealer_tag, 30);
        sViewsWithIds.put(R.id.iv_dealer_all, 31);
        sViewsWithIds.put(R.id.rl_phone, 32);
        sViewsWithIds.put(R.id.tv_phone_tag, 33);
        sViewsWithIds.put(R.id.iv_phone_all, 34);
        sViewsWithIds.put(R.id.ll_dealer_state, 35);
        sViewsWithIds.put(R.id.rl_dealer_seller_name, 36);
        sViewsWithIds.put(R.id.tv_dealer_seller_tag, 37);
        sViewsWithIds.put(R.id.iv_dealer_seller_all, 38);
        sViewsWithIds.put(R.id.rl_factory, 39);
        sViewsWithIds.put(R.id.tv_factory_tag, 40);
        sViewsWithIds.put(R.id.iv_factory_all, 41);
        sViewsWithIds.put(R.id.rl_shop_list, 42);
        sViewsWithIds.put(R.id.tv_shop_list_tag, 43);
        sViewsWithIds.put(R.id.iv_shop_list_all, 44);
        sViewsWithIds.put(R.id.iv_arrow, 45);
    }
    /**
     * Starts with every bit set (-1), so hasPendingBindings is already true before invalidateAll
     * runs. invalidateAll narrows it to 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final View bottomV;
    /**
     * Despite their iv prefix, ivAccountStatus and all the iv...All and ivShopName fields are
     * TextViews; only ivArrow and ivHead are image views. Each declared type must match the view
     * in its slot, or the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final TextView ivAccountStatus;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView ivDealerAll;
    @NonNull
    public final TextView ivDealerSellerAll;
    @NonNull
    public final TextView ivFactoryAll;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final TextView ivPhoneAll;
    @NonNull
    public final TextView ivSellerAll;
    @NonNull
    public final TextView ivShopListAll;
    @NonNull
    public final TextView ivShopName;
    @NonNull
    public final TextView ivSurplusAll;
    @NonNull
    public final LinearLayout llDealerState;
    @NonNull
    public final LinearLayout llShopownerState;
    @NonNull
    public final LinearLayout llUserAccountState;
    /**
     * Slot 0 is the root itself; callers reach it through getRoot() rather than this private
     * field.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlDealerName;
    @NonNull
    public final RelativeLayout rlDealerSellerName;
    @NonNull
    public final RelativeLayout rlFactory;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlSellerName;
    @NonNull
    public final RelativeLayout rlShopList;
    @NonNull
    public final RelativeLayout rlShopName;
    @NonNull
    public final RelativeLayout rlSurplusAll;
    @NonNull
    public final RelativeLayout rlUserAccountState;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final RelativeLayout topRl;
    @NonNull
    public final TextView tvAccountTag;
    @NonNull
    public final TextView tvDealerSellerTag;
    @NonNull
    public final TextView tvDealerTag;
    @NonNull
    public final TextView tvFactoryTag;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneTag;
    @NonNull
    public final TextView tvRole;
    @NonNull
    public final TextView tvSellerTag;
    @NonNull
    public final TextView tvShopListTag;
    @NonNull
    public final TextView tvShopNameTag;
    @NonNull
    public final TextView tvSurplusTag;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUseDay;
    @NonNull
    public final TextView tvUseDayTag;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvValidityDay;
    @NonNull
    public final TextView tvValidityDayTag;

    public ActivityZptUserAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable local fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Every view whose id appears in sViewsWithIds lands at its mapped index, so the casts
        // below read fixed positions, for example tv_phone at 9 and iv_arrow at 45.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.backIv = (ImageView) bindings[3];
        this.bottomV = (View) bindings[14];
        this.ivAccountStatus = (TextView) bindings[18];
        this.ivArrow = (ImageView) bindings[45];
        this.ivDealerAll = (TextView) bindings[31];
        this.ivDealerSellerAll = (TextView) bindings[38];
        this.ivFactoryAll = (TextView) bindings[41];
        this.ivHead = (CircleImageView) bindings[6];
        this.ivPhoneAll = (TextView) bindings[34];
        this.ivSellerAll = (TextView) bindings[28];
        this.ivShopListAll = (TextView) bindings[44];
        this.ivShopName = (TextView) bindings[25];
        this.ivSurplusAll = (TextView) bindings[21];
        this.llDealerState = (LinearLayout) bindings[35];
        this.llShopownerState = (LinearLayout) bindings[22];
        this.llUserAccountState = (LinearLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker string that bind() compared against the root's tag.
        this.mboundView0.setTag(null);
        this.rlDealerName = (RelativeLayout) bindings[29];
        this.rlDealerSellerName = (RelativeLayout) bindings[36];
        this.rlFactory = (RelativeLayout) bindings[39];
        this.rlPhone = (RelativeLayout) bindings[32];
        this.rlSellerName = (RelativeLayout) bindings[26];
        this.rlShopList = (RelativeLayout) bindings[42];
        this.rlShopName = (RelativeLayout) bindings[23];
        this.rlSurplusAll = (RelativeLayout) bindings[19];
        this.rlUserAccountState = (RelativeLayout) bindings[16];
        this.rlUserInfo = (RelativeLayout) bindings[5];
        this.titleRl = (RelativeLayout) bindings[1];
        this.topRl = (RelativeLayout) bindings[2];
        this.tvAccountTag = (TextView) bindings[17];
        this.tvDealerSellerTag = (TextView) bindings[37];
        this.tvDealerTag = (TextView) bindings[30];
        this.tvFactoryTag = (TextView) bindings[40];
        this.tvPhone = (TextView) bindings[9];
        this.tvPhoneTag = (TextView) bindings[33];
        this.tvRole = (TextView) bindings[8];
        this.tvSellerTag = (TextView) bindings[27];
        this.tvShopListTag = (TextView) bindings[43];
        this.tvShopNameTag = (TextView) bindings[24];
        this.tvSurplusTag = (TextView) bindings[20];
        this.tvTitle = (TextView) bindings[4];
        this.tvUseDay = (TextView) bindings[11];
        this.tvUseDayTag = (TextView) bindings[10];
        this.tvUserName = (TextView) bindings[7];
        this.tvValidityDay = (TextView) bindings[13];
        this.tvValidityDayTag = (TextView) bindings[12];
        // Attaches this binding to the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules a pass that, with no expressions here, only clears it
        // again.
        invalidateAll();
    }

    /**
     * Writes the flag under the same monitor that executeBindings locks, then asks the base class
     * to schedule a binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings; this binding has no
     * child bindings whose state would also count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so nothing is stored; it returns true for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    /**
     * With no observed fields registered, no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the flag inside one lock keeps an invalidateAll from landing between the
     * two steps. The copied value drives nothing, because no view depends on bound data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the process-wide default component from DataBindingUtil and delegates.
     */
    @NonNull
    public static ActivityZptUserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is true,
     * and returns the binding; the cast narrows its generic result.
     */
    @NonNull
    public static ActivityZptUserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptUserAccountBinding)DataBindingUtil.<ActivityZptUserAccountBinding>inflate(inflater, R.layout.activity_zpt_user_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so no container supplies layout params, then checks the tag and
     * builds the binding through bind().
     */
    @NonNull
    public static ActivityZptUserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zpt_user_account, null, false), bindingComponent);
    }
    /**
     * Uses the default component, so views keep whatever the plain constructor path gives them.
     */
    @NonNull
    public static ActivityZptUserAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptUserAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other plain tag on view, including null, throws a RuntimeException that carries the
        // tag found. For example, a root inflated from activity_zpt_user_info carries
        // "layout/activity_zpt_user_info_0" and fails here.
        if (!"layout/activity_zpt_user_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptUserAccountBinding(bindingComponent, view);
    }
}
