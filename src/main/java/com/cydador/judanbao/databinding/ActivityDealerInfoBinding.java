/*
 * Gives typed access to the id-bearing views of the activity_dealer_info layout, and creates the
 * binding from an inflater or from an existing root view. The constructor lets the base class
 * collect the tagged root and every listed view into a 23-slot array, then casts each slot into
 * its public field. Nothing is bound: setVariable and onFieldChange do no work, and
 * executeBindings only resets the dirty flag that invalidateAll sets. Callers fill the views
 * themselves after obtaining the binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.textview.AlignTextView;

public class ActivityDealerInfoBinding extends ViewDataBinding {
    /**
     * A null value means mapBindings looks for no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 22 belong to views with ids. Slot 0 is the root, located by its layout tag, so
     * the array size passed to mapBindings is 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_shop, 4);
        sViewsWithIds.put(R.id.tv_shop_txt, 5);
        sViewsWithIds.put(R.id.tv_shop, 6);
        sViewsWithIds.put(R.id.iv_shop_line, 7);
        sViewsWithIds.put(R.id.ll_dealer, 8);
        sViewsWithIds.put(R.id.tv_dealer_txt, 9);
        sViewsWithIds.put(R.id.tv_dealer, 10);
        sViewsWithIds.put(R.id.iv_age_line, 11);
        sViewsWithIds.put(R.id.ll_factory, 12);
        sViewsWithIds.put(R.id.tv_factory_txt, 13);
        sViewsWithIds.put(R.id.tv_factory, 14);
        sViewsWithIds.put(R.id.iv_factory_line, 15);
        sViewsWithIds.put(R.id.ll_contact, 16);
        sViewsWithIds.put(R.id.tv_contact_txt, 17);
        sViewsWithIds.put(R.id.tv_contact, 18);
        sViewsWithIds.put(R.id.iv_contact_line, 19);
        sViewsWithIds.put(R.id.ll_phone, 20);
        sViewsWithIds.put(R.id.tv_phone_txt, 21);
        sViewsWithIds.put(R.id.tv_phone, 22);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivAgeLine;
    @NonNull
    public final ImageView ivContactLine;
    @NonNull
    public final ImageView ivFactoryLine;
    @NonNull
    public final ImageView ivShopLine;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout llDealer;
    @NonNull
    public final LinearLayout llFactory;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llShop;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final AlignTextView tvContactTxt;
    @NonNull
    public final TextView tvDealer;
    @NonNull
    public final AlignTextView tvDealerTxt;
    @NonNull
    public final TextView tvFactory;
    @NonNull
    public final AlignTextView tvFactoryTxt;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final AlignTextView tvPhoneTxt;
    @NonNull
    public final TextView tvShop;
    @NonNull
    public final AlignTextView tvShopTxt;
    @NonNull
    public final TextView tvTitle;

    /**
     * The value -1 sets every bit, so bindings count as pending until executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityDealerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 23 covers slots 0 to 22. An id added with a higher slot requires raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        // Fields are assigned by slot number, not in table order; for example, this field takes
        // slot 11, which the table gives to iv_age_line.
        this.ivAgeLine = (ImageView) bindings[11];
        this.ivContactLine = (ImageView) bindings[19];
        this.ivFactoryLine = (ImageView) bindings[15];
        this.ivShopLine = (ImageView) bindings[7];
        this.llContact = (LinearLayout) bindings[16];
        this.llDealer = (LinearLayout) bindings[8];
        this.llFactory = (LinearLayout) bindings[12];
        this.llPhone = (LinearLayout) bindings[20];
        this.llShop = (LinearLayout) bindings[4];
        // The root's tag is cleared once it is mapped, so calling the static bind on this same
        // view again throws.
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvContact = (TextView) bindings[18];
        this.tvContactTxt = (AlignTextView) bindings[17];
        this.tvDealer = (TextView) bindings[10];
        this.tvDealerTxt = (AlignTextView) bindings[9];
        this.tvFactory = (TextView) bindings[14];
        this.tvFactoryTxt = (AlignTextView) bindings[13];
        this.tvPhone = (TextView) bindings[22];
        this.tvPhoneTxt = (AlignTextView) bindings[21];
        this.tvShop = (TextView) bindings[6];
        this.tvShopTxt = (AlignTextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are nonzero only from construction or invalidateAll (0x1) up to the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock pairs with invalidateAll, so a concurrent invalidation is not
        // lost. The copied flags feed no view updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityDealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and uses the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the parent, attaching when attachToRoot is true, and
        // returns the binding for the root.
        return (ActivityDealerInfoBinding)DataBindingUtil.<ActivityDealerInfoBinding>inflate(inflater, R.layout.activity_dealer_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDealerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached; bind then validates its
        // tag.
        return bind(inflater.inflate(R.layout.activity_dealer_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDealerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a root already bound
        // here, and reports the tag found.
        if (!"layout/activity_dealer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDealerInfoBinding(bindingComponent, view);
    }
}
