/*
 * Binds the activity_zpt_chat_people layout, including its SwitchView and RecyclerView, to public
 * final fields. inflate and bind verify the root's layout tag, and the constructor collects views
 * into slots through sViewsWithIds and casts each one. Because the layout has no variables or
 * observed fields, mDirtyFlags only tracks one pending empty pass: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class ActivityZptChatPeopleBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is reserved for the root, so six ids give
   * a size of 7.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_shopName, 4);
    sViewsWithIds.put(R.id.averageSwitchView, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final ch.ielse.view.SwitchView averageSwitchView;
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.support.v7.widget.RecyclerView rv;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvShopName;
  @NonNull
  public final android.widget.TextView tvTitle;

  public ActivityZptChatPeopleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing 0 means no fields are observed, which is why onFieldChange handles nothing.
    super(bindingComponent, root, 0);
    // As a worked case, R.id.averageSwitchView maps to 5, so bindings[5] holds the SwitchView, and
    // R.id.rv maps to 6 for the RecyclerView. The _0 root tag puts the root at bindings[0].
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.averageSwitchView = (ch.ielse.view.SwitchView) bindings[5];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once the views are collected. A second bind on the same view
    // then fails the tag check.
    this.mainContent.setTag(null);
    this.rv = (android.support.v7.widget.RecyclerView) bindings[6];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.tvShopName = (android.widget.TextView) bindings[4];
    this.tvTitle = (android.widget.TextView) bindings[3];
    // Stores this binding on the root view so it can be found from that view.
    setRootTag(root);
    // Sets the pending bit to 0x1 and requests a rebind, so hasPendingBindings stays true until
    // the pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Uses the same lock as hasPendingBindings and executeBindings, keeping the set and the clear
    // of mDirtyFlags from interleaving.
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

  /**
   * Keeps nothing and always returns true for any id, as the layout has no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change notification returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and zeroes the flags under the lock. No view is updated by this pass; it only
        // ends the pending state.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityZptChatPeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptChatPeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Delegates to DataBindingUtil, which inflates under root, attaches only when attachToRoot
      // is true, and returns the binding.
      return android.databinding.DataBindingUtil.<ActivityZptChatPeopleBinding>inflate(inflater, R.layout.activity_zpt_chat_people, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityZptChatPeopleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptChatPeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // The parentless inflate leaves the root's layout_ attributes unresolved, then bind still
      // performs the tag check.
      return bind(inflater.inflate(R.layout.activity_zpt_chat_people, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityZptChatPeopleBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZptChatPeopleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Rejects any view whose tag is not this layout's root tag, including a view already bound,
      // whose tag is now null.
      if (!"layout/activity_zpt_chat_people_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityZptChatPeopleBinding(bindingComponent, view);
  }
}
