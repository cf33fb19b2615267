/*
 * Gives typed access to the views of the dealer info layout: a toolbar with a title and five
 * label-and-value rows. Every factory route reaches the constructor, which has mapBindings collect
 * the root plus 22 id-tagged views into a 23-slot array and casts each slot to its field. Nothing
 * is bound to the views; the dirty flag is set on construction or invalidateAll and cleared by
 * executeBindings without writing any view.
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

public class ActivityZptDealerInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id gets a fixed slot the constructor reads back. Rows take consecutive slots, e.g.
     * ll_factory 8, tv_factory_txt 9, tv_factory 10, iv_factory 11, while the last row, ll_phone,
     * ends at tv_phone 22 with no image.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_dealer, 4);
        sViewsWithIds.put(R.id.tv_dealer_txt, 5);
        sViewsWithIds.put(R.id.tv_dealer, 6);
        sViewsWithIds.put(R.id.iv_age_line, 7);
        sViewsWithIds.put(R.id.ll_factory, 8);
        sViewsWithIds.put(R.id.tv_factory_txt, 9);
        sViewsWithIds.put(R.id.tv_factory, 10);
        sViewsWithIds.put(R.id.iv_factory, 11);
        sViewsWithIds.put(R.id.ll_end_time, 12);
        sViewsWithIds.put(R.id.tv_end_time_txt, 13);
        sViewsWithIds.put(R.id.tv_end_time, 14);
        sViewsWithIds.put(R.id.iv_end_time, 15);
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
    public final ImageView ivEndTime;
    @NonNull
    public final ImageView ivFactory;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout llDealer;
    @NonNull
    public final LinearLayout llEndTime;
    @NonNull
    public final LinearLayout llFactory;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContact;
    /**
     * Label fields are typed as AlignTextView. If the layout declares another view class at that
     * id, the constructor's cast throws ClassCastException, and the same holds for every field.
     */
    @NonNull
    public final AlignTextView tvContactTxt;
    @NonNull
    public final TextView tvDealer;
    @NonNull
    public final AlignTextView tvDealerTxt;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final AlignTextView tvEndTimeTxt;
    @NonNull
    public final TextView tvFactory;
    @NonNull
    public final AlignTextView tvFactoryTxt;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final AlignTextView tvPhoneTxt;
    @NonNull
    public final TextView tvTitle;

    public ActivityZptDealerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots come from ids 1 to 22 plus the root at 0. Passing a smaller size would leave no
        // room for the higher ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivAgeLine = (ImageView) bindings[7];
        this.ivContactLine = (ImageView) bindings[19];
        this.ivEndTime = (ImageView) bindings[15];
        this.ivFactory = (ImageView) bindings[11];
        this.llContact = (LinearLayout) bindings[16];
        this.llDealer = (LinearLayout) bindings[4];
        this.llEndTime = (LinearLayout) bindings[12];
        this.llFactory = (LinearLayout) bindings[8];
        this.llPhone = (LinearLayout) bindings[20];
        // Slot 0 is the layout root, found by its layout tag rather than by an id in
        // sViewsWithIds.
        this.mainContent = (LinearLayout) bindings[0];
        // Removing the marker tag means calling bind again on this view throws instead of building
        // a second binding.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvContact = (TextView) bindings[18];
        this.tvContactTxt = (AlignTextView) bindings[17];
        this.tvDealer = (TextView) bindings[6];
        this.tvDealerTxt = (AlignTextView) bindings[5];
        this.tvEndTime = (TextView) bindings[14];
        this.tvEndTimeTxt = (AlignTextView) bindings[13];
        this.tvFactory = (TextView) bindings[10];
        this.tvFactoryTxt = (AlignTextView) bindings[9];
        this.tvPhone = (TextView) bindings[22];
        this.tvPhoneTxt = (AlignTextView) bindings[21];
        this.tvTitle = (TextView) bindings[3];
        // Attaches the binding to the root so the runtime can find it from the view.
        setRootTag(root);
        // Runs after every field is assigned, so a scheduled rebind never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with the single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock executeBindings holds while clearing, so a read never
        // interleaves with the reset.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id even though no variable is held.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime no tracked field changed, because none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The captured flags are not used; clearing them is the whole pass, so
            // hasPendingBindings turns false afterwards.
            final long dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityZptDealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptDealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot go straight to DataBindingUtil, which creates the binding
        // from the inflated root's tag.
        return (ActivityZptDealerInfoBinding) DataBindingUtil.<ActivityZptDealerInfoBinding>inflate(inflater, R.layout.activity_zpt_dealer_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptDealerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptDealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_zpt_dealer_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptDealerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptDealerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing the literal against the tag also rejects a null tag, so an untagged view
        // throws here.
        if (!"layout/activity_zpt_dealer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptDealerInfoBinding(bindingComponent, view);
    }
}
