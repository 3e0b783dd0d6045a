/*
 * Concrete binding for the divider layout, whose only entry is the root view at slot 0. The
 * constructor clears that view's tag, links the root and runs invalidateAll. After that,
 * executeBindings only clears the dirty flags, because no view takes data.
 */
package com.calsatro.purchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The class ItemDividerBindingImpl.
 *
 * <p>This class defines the default governing items for the item divider. It will be
 * auto-generated using dataBinding.
 */
public class ItemDividerBindingImpl extends ItemDividerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views get ids, so mapBindings needs only the single slot for the root.
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;

  public ItemDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the slot count: only bindings[0], the root, is filled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    mboundView0 = (View) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only mapped flag. It stays set until executeBindings clears it, so
      // hasPendingBindings reports true in between.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variableId as accepted and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on data, so a pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
