/*
 * Shows an OrdersHeader's title text in the item_ordersheader layout. The constructor finds the
 * title view, passes it with the root to ItemOrdersheaderBinding and invalidates everything.
 * setItem stores the header and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings reads and clears both bits under a lock and writes getOrdersheader's value into
 * the title whenever either bit was set.
 */
package com.calsatro.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsatro.purchase.BR;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.orders.orderdata.OrdersHeader;

/**
 * The class ItemOrdersheaderBindingImpl.
 *
 * <p>Finds the views of item_ordersheader by id and shows the item's texts in them. It will be
 * auto-generated using dataBinding.
 */
public class ItemOrdersheaderBindingImpl extends ItemOrdersheaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title needs an id, because the root always takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.orders_header_title, 2);
    }

    public ItemOrdersheaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated. The root fills slot 0 and the title fills slot 2, the slot
        // named in the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrdersheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields are registered. bindings[2] must line up with the
        // slot given to orders_header_title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still
                // covers.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.item is accepted. Other ids return false.
        if (BR.item == variableId) {
            setItem((OrdersHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrdersHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is raised under the lock that executeBindings also takes.
            // notifyPropertyChanged then informs listeners on BR.item, and requestRebind schedules
            // the write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change that arrives after this locked copy sets a new bit and is bound in a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrdersHeader item = mItem;
        java.lang.String itemOrdersheader = null;

        // Example: after construction and one setItem the flags are 0x3. With a null header the
        // text stays null, so the title is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemOrdersheader = item.getOrdersheader();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordersHeaderTitle, itemOrdersheader);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always declines.
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
