/*
 * Gives typed access to the activity_guide layout's skip TextView, its com.view.GuideFrameLayout
 * container and the root LinearLayout. inflate() either goes through DataBindingUtil or inflates
 * detached and calls bind(). bind() checks the root's layout tag before the constructor runs. The
 * constructor reads views from the mapBindings array, clears the root tag and marks the binding
 * dirty. A lock-guarded dirty flag then tells hasPendingBindings() whether executeBindings() has
 * run since the last invalidateAll().
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

/**
 * The three view fields are final and set only in the constructor.
 */
@SuppressWarnings("unchecked")
public class ActivityGuideBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_skip, 1);
    // tv_skip takes slot 1 and content_frame_layout slot 2; with the root at 0, the array needs 3
    // entries.
    sViewsWithIds.put(R.id.content_frame_layout, 2);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final com.view.GuideFrameLayout contentFrameLayout;
  @NonNull
  public final android.widget.LinearLayout mainContent;
  @NonNull
  public final android.widget.TextView tvSkip;

  public ActivityGuideBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 3 covers slots 0 to 2; a smaller count would make the reads of bindings[2] go out of range.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // The container must be a com.view.GuideFrameLayout, or this cast throws ClassCastException.
    this.contentFrameLayout = (com.view.GuideFrameLayout) bindings[2];
    this.mainContent = (android.widget.LinearLayout) bindings[0];
    // Once bind() has matched the root's tag, it is removed here, so bind() on the same root again
    // throws.
    this.mainContent.setTag(null);
    this.tvSkip = (android.widget.TextView) bindings[1];
    setRootTag(root);
    // Leaves the flag at 1 and schedules the first executeBindings() pass.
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
        // Stays true after construction until executeBindings() sets the flag to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id and ignores the value.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field ids are handled; every notification returns false.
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
        // The locked read and reset keep a concurrent invalidateAll() from being lost between the
        // two steps.
        mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<ActivityGuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // The detached inflate goes through bind(), so a layout whose root tag differs fails there.
      return bind(inflater.inflate(R.layout.activity_guide, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGuideBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuideBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // A null tag never equals the expected string, so untagged views also throw, with "null" at
      // the end of the message.
      if (!"layout/activity_guide_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityGuideBinding(bindingComponent, view);
  }
}
