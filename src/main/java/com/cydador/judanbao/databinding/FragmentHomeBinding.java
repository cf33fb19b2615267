/*
 * Exposes the fragment_home layout's views as typed public fields: two TextViews, two ImageViews
 * and an LRecyclerView under a RelativeLayout root. Whichever inflate or bind overload is used,
 * the constructor receives the root, resolves each id in sViewsWithIds to an array slot, and casts
 * each slot to its field type. The layout has no variables or observable fields. The dirty flag is
 * the only mutable state: invalidateAll sets it and executeBindings clears it.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class FragmentHomeBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The slots here are fixed, and the constructor reads them back by the same numbers: tvTitle
    // from 1, tvChangeRole from 2, ivScan from 3, lRVRecyclerView from 4 and ivAd from 5.
    // Renumbering one side means changing the other as well.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_changeRole, 2);
    sViewsWithIds.put(R.id.iv_scan, 3);
    sViewsWithIds.put(R.id.lRV_recyclerView, 4);
    sViewsWithIds.put(R.id.iv_ad, 5);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.ImageView ivAd;
  @NonNull
  public final android.widget.ImageView ivScan;
  @NonNull
  public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.TextView tvChangeRole;
  @NonNull
  public final android.widget.TextView tvTitle;

  public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: the five mapped ids plus slot 0, which holds the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivAd = (android.widget.ImageView) bindings[5];
    this.ivScan = (android.widget.ImageView) bindings[3];
    this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[4];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The layout tag has already been consumed by mapBindings at this point. After it is cleared,
    // passing this root to bind again throws, because a null tag no longer matches.
    this.mboundView0.setTag(null);
    this.tvChangeRole = (android.widget.TextView) bindings[2];
    this.tvTitle = (android.widget.TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag starts as all ones and is narrowed to 1 here. Either value is nonzero, so
        // hasPendingBindings reports true until the next executeBindings.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing the flag under the lock pairs with invalidateAll. After this pass,
        // hasPendingBindings returns false until the next invalidation.
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // The parent and the attach flag go through to inflation. A non-null root therefore lets the
      // root element's layout_* attributes be resolved against it.
      return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // No parent is supplied, so the caller must add the returned root to a container itself.
      return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // A view not inflated from fragment_home fails here, as does one whose tag was already
      // cleared by an earlier binding. The offending tag is put in the message.
      if (!"layout/fragment_home_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragmentHomeBinding(bindingComponent, view);
  }
}
