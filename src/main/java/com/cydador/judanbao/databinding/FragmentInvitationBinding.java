/*
 * Gives typed access to the views of the fragment_invitation layout. Each static inflate and bind
 * method ends in the constructor. The constructor fills a 13-slot array through mapBindings and
 * casts each slot into a field, with the ScrollView root in slot 0. No variables are bound, so the
 * dirty flag only tracks whether a rebind is pending.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class FragmentInvitationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values 1 to 12 are slot indexes in the array from mapBindings, and 0 is left for the root.
    // For example, iv_QRcode goes to slot 9, and the constructor reads bindings[9] into ivQRcode.
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.rl_content, 2);
    sViewsWithIds.put(R.id.rl_card, 3);
    sViewsWithIds.put(R.id.tv_card_txt, 4);
    sViewsWithIds.put(R.id.iv_diamond, 5);
    sViewsWithIds.put(R.id.iv_right, 6);
    sViewsWithIds.put(R.id.iv_left, 7);
    sViewsWithIds.put(R.id.tv_head_title, 8);
    sViewsWithIds.put(R.id.iv_QRcode, 9);
    sViewsWithIds.put(R.id.tv_distinguish_QR_code, 10);
    sViewsWithIds.put(R.id.tv_share, 11);
    sViewsWithIds.put(R.id.tv_msg, 12);
  }
  // views
  @NonNull
  public final ImageView ivDiamond;
  @NonNull
  public final ImageView ivLeft;
  @NonNull
  public final ImageView ivQRcode;
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final RelativeLayout rlCard;
  @NonNull
  public final RelativeLayout rlContent;
  @NonNull
  public final ScrollView svScrollView;
  @NonNull
  public final TextView tvCardTxt;
  @NonNull
  public final TextView tvDistinguishQRCode;
  @NonNull
  public final TextView tvHeadTitle;
  @NonNull
  public final TextView tvMsg;
  @NonNull
  public final TextView tvShare;

  /**
   * The value -1 makes the binding count as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentInvitationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // The count of 13 is the largest slot (12) plus one. Each cast below throws ClassCastException
    // if the view type in the XML differs.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.ivDiamond = (ImageView) bindings[5];
    this.ivLeft = (ImageView) bindings[7];
    this.ivQRcode = (ImageView) bindings[9];
    this.ivRight = (ImageView) bindings[6];
    this.llContent = (LinearLayout) bindings[1];
    this.rlCard = (RelativeLayout) bindings[3];
    this.rlContent = (RelativeLayout) bindings[2];
    // Slot 0 is the root ScrollView itself.
    this.svScrollView = (ScrollView) bindings[0];
    // Removes the layout marker tag from the root, so calling bind on this view again throws.
    this.svScrollView.setTag(null);
    this.tvCardTxt = (TextView) bindings[4];
    this.tvDistinguishQRCode = (TextView) bindings[10];
    this.tvHeadTitle = (TextView) bindings[8];
    this.tvMsg = (TextView) bindings[12];
    this.tvShare = (TextView) bindings[11];
    // Attaches this binding to the root view for later lookup.
    setRootTag(root);
    // Schedules the first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag stands for the whole layout.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The initial -1 also counts as pending, not just 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored.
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
    synchronized(this) {
        // Zeroing under the lock ends the pending state that hasPendingBindings reports.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root.
    return (FragmentInvitationBinding)DataBindingUtil.<FragmentInvitationBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_invitation, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the root's layout_ attributes are dropped. The view still goes
    // through bind's tag check.
    return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_invitation, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a null tag, any view that is not this layout's root, and a root whose tag an earlier
    // bind already cleared.
    if (!"layout/fragment_invitation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentInvitationBinding(bindingComponent, view);
  }
}
