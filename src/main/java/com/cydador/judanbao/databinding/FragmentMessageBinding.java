/*
 * Gives typed access to the views of the fragment_message layout through one binding object. Each
 * static inflate and bind method reaches the constructor. The constructor has mapBindings fill a
 * 27-slot array, with the LinearLayout root in slot 0 and every id from sViewsWithIds in slots 1
 * to 26, then casts each slot into a public final field. No variables or observables are bound, so
 * the only state is a dirty flag that invalidateAll sets and executeBindings clears.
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

public class FragmentMessageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot that mapBindings fills for that id. Slot 0 is reserved for the root,
    // so the table starts at 1. For example, tv_dealer_msg_number goes to 25, and the constructor
    // reads bindings[25] into tvDealerMsgNumber.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.ll_reserve_message, 2);
    sViewsWithIds.put(R.id.iv_reserve_message, 3);
    sViewsWithIds.put(R.id.rl_reserve_message, 4);
    sViewsWithIds.put(R.id.tv_reserve_message_txt, 5);
    sViewsWithIds.put(R.id.tv_reserve_msg_number, 6);
    sViewsWithIds.put(R.id.icon_reserve_message, 7);
    sViewsWithIds.put(R.id.ll_factory_message, 8);
    sViewsWithIds.put(R.id.iv_factory_message, 9);
    sViewsWithIds.put(R.id.rl_factory_message, 10);
    sViewsWithIds.put(R.id.tv_factory_message_txt, 11);
    sViewsWithIds.put(R.id.tv_factory_message_content, 12);
    sViewsWithIds.put(R.id.tv_factory_msg_number, 13);
    sViewsWithIds.put(R.id.icon_factory_message, 14);
    sViewsWithIds.put(R.id.ll_government_message, 15);
    sViewsWithIds.put(R.id.iv_government_message, 16);
    sViewsWithIds.put(R.id.rl_government_message, 17);
    sViewsWithIds.put(R.id.tv_government_message_txt, 18);
    sViewsWithIds.put(R.id.tv_government_msg_number, 19);
    sViewsWithIds.put(R.id.icon_government_message, 20);
    sViewsWithIds.put(R.id.ll_dealer_message, 21);
    sViewsWithIds.put(R.id.iv_dealer_message, 22);
    sViewsWithIds.put(R.id.rl_dealer_message, 23);
    sViewsWithIds.put(R.id.tv_dealer_message_txt, 24);
    sViewsWithIds.put(R.id.tv_dealer_msg_number, 25);
    sViewsWithIds.put(R.id.icon_dealer_message, 26);
  }
  // views
  @NonNull
  public final ImageView iconDealerMessage;
  @NonNull
  public final ImageView iconFactoryMessage;
  @NonNull
  public final ImageView iconGovernmentMessage;
  @NonNull
  public final ImageView iconReserveMessage;
  @NonNull
  public final ImageView ivDealerMessage;
  @NonNull
  public final ImageView ivFactoryMessage;
  @NonNull
  public final ImageView ivGovernmentMessage;
  @NonNull
  public final ImageView ivReserveMessage;
  @NonNull
  public final LinearLayout llDealerMessage;
  @NonNull
  public final LinearLayout llFactoryMessage;
  @NonNull
  public final LinearLayout llGovernmentMessage;
  @NonNull
  public final LinearLayout llReserveMessage;
  @NonNull
  public final LinearLayout mainContent;
  @NonNull
  public final RelativeLayout rlDealerMessage;
  @NonNull
  public final RelativeLayout rlFactoryMessage;
  @NonNull
  public final RelativeLayout rlGovernmentMessage;
  @NonNull
  public final RelativeLayout rlReserveMessage;
  @NonNull
  public final TextView tvDealerMessageTxt;
  @NonNull
  public final TextView tvDealerMsgNumber;
  @NonNull
  public final TextView tvFactoryMessageContent;
  @NonNull
  public final TextView tvFactoryMessageTxt;
  @NonNull
  public final TextView tvFactoryMsgNumber;
  @NonNull
  public final TextView tvGovernmentMessageTxt;
  @NonNull
  public final TextView tvGovernmentMsgNumber;
  @NonNull
  public final TextView tvReserveMessageTxt;
  @NonNull
  public final TextView tvReserveMsgNumber;
  @NonNull
  public final TextView tvTitle;

  /**
   * Starts at -1, so the binding reports pending work before its first executeBindings. All access
   * happens under synchronized(this).
   */
  private long mDirtyFlags = -1;

  public FragmentMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // The count of 27 must be one more than the largest slot in sViewsWithIds (26), or that slot
    // has no room. Each cast below throws ClassCastException when the XML holds a different view
    // type at that id.
    final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
    this.iconDealerMessage = (ImageView) bindings[26];
    this.iconFactoryMessage = (ImageView) bindings[14];
    this.iconGovernmentMessage = (ImageView) bindings[20];
    this.iconReserveMessage = (ImageView) bindings[7];
    this.ivDealerMessage = (ImageView) bindings[22];
    this.ivFactoryMessage = (ImageView) bindings[9];
    this.ivGovernmentMessage = (ImageView) bindings[16];
    this.ivReserveMessage = (ImageView) bindings[3];
    this.llDealerMessage = (LinearLayout) bindings[21];
    this.llFactoryMessage = (LinearLayout) bindings[8];
    this.llGovernmentMessage = (LinearLayout) bindings[15];
    this.llReserveMessage = (LinearLayout) bindings[2];
    // Slot 0 is the layout's root, which has no entry in sViewsWithIds.
    this.mainContent = (LinearLayout) bindings[0];
    // Clears the root's layout marker tag. After this, bind on the same view fails its tag check
    // and throws.
    this.mainContent.setTag(null);
    this.rlDealerMessage = (RelativeLayout) bindings[23];
    this.rlFactoryMessage = (RelativeLayout) bindings[10];
    this.rlGovernmentMessage = (RelativeLayout) bindings[17];
    this.rlReserveMessage = (RelativeLayout) bindings[4];
    this.tvDealerMessageTxt = (TextView) bindings[24];
    this.tvDealerMsgNumber = (TextView) bindings[25];
    this.tvFactoryMessageContent = (TextView) bindings[12];
    this.tvFactoryMessageTxt = (TextView) bindings[11];
    this.tvFactoryMsgNumber = (TextView) bindings[13];
    this.tvGovernmentMessageTxt = (TextView) bindings[18];
    this.tvGovernmentMsgNumber = (TextView) bindings[19];
    this.tvReserveMessageTxt = (TextView) bindings[5];
    this.tvReserveMsgNumber = (TextView) bindings[6];
    this.tvTitle = (TextView) bindings[1];
    // Attaches this binding to the root view so it can be found from the view later.
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, which here only resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The whole layout has one flag, so setting it to 1 invalidates everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Both -1 and 1 count as pending; only 0 means there is nothing to rebind.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is matched, so the call returns true and the argument is not kept.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and zeroes the flags in one locked step. hasPendingBindings then returns false
        // until the next invalidateAll.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates the matching binding. With attachToRoot
    // true, the tree is added to root.
    return (FragmentMessageBinding)DataBindingUtil.<FragmentMessageBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_message, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attach, so the root's layout_ attributes do not become
    // layout params. The view then passes through bind and its tag check.
    return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_message, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root of this layout carries this tag. A child view, a view from another layout, a
    // null tag, or a root whose tag an earlier bind cleared all lead to the exception.
    if (!"layout/fragment_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMessageBinding(bindingComponent, view);
  }
}
