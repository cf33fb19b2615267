/*
 * Exposes the views of the fragment_shop layout: a SwipeRefreshLayout root that holds a WebView
 * and an error panel with an image. Creation always ends in the constructor, either through
 * DataBindingUtil.inflate or through bind after its tag check. The constructor maps the views into
 * final fields and marks the binding dirty. With no variables or observed fields, executeBindings
 * only resets the dirty flag that invalidateAll sets, and hasPendingBindings reads that flag.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

@SuppressWarnings("unchecked")
public class FragmentShopBinding extends ViewDataBinding {
  /**
   * Kept null since the layout includes no other layouts.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns the WebView to slot 1, the error panel to slot 2 and its image to slot 3; slot 0 is
   * the root.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.webview, 1);
    sViewsWithIds.put(R.id.rl_error, 2);
    sViewsWithIds.put(R.id.iv_error, 3);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.ImageView ivError;
  @NonNull
  public final android.widget.RelativeLayout rlError;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
  @NonNull
  public final android.webkit.WebView webview;

  public FragmentShopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root SwipeRefreshLayout plus the three views with ids. The casts below
    // follow that order, so changing a view's type in the layout means changing its cast.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ivError = (android.widget.ImageView) bindings[3];
    this.rlError = (android.widget.RelativeLayout) bindings[2];
    // Here the root is the swipe layout itself, so its tag is the one that is cleared next.
    this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
    // Clearing the layout tag after mapping makes a repeated bind on this root fail its tag check.
    this.swipeLayout.setTag(null);
    this.webview = (android.webkit.WebView) bindings[1];
    // Records this binding on the root for later lookup through the library.
    setRootTag(root);
    // Leaves a pending bit set so a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value, including this 0x1, means work is pending; the all-ones start value
        // is overwritten here.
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
   * Always true with nothing stored, because the layout declares no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false for every id, as no observable fields are tracked.
   */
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
        // Reading and zeroing under one lock keeps this consistent with invalidateAll, so
        // hasPendingBindings becomes false only after a completed pass.
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Lets DataBindingUtil inflate into the given parent, attaching it if asked.
      return android.databinding.DataBindingUtil.<FragmentShopBinding>inflate(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Passing a null parent and false means the root is not attached and its XML layout params
      // are ignored; bind then checks the tag.
      return bind(inflater.inflate(R.layout.fragment_shop, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentShopBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentShopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // The tag string must match exactly. A null tag, for example on a root that is already
      // bound, fails the check and throws.
      if (!"layout/fragment_shop_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragmentShopBinding(bindingComponent, view);
  }
}
