/*
 * Binds one Order to the item_order card. The constructor resolves the card's views into an array,
 * hands them to ItemOrderBinding and marks everything dirty. setItem stores the order and raises a
 * dirty bit, and the library later runs executeBindings. That method reads and clears the bits
 * under a lock, then copies the order's property address, order id and date into three text views.
 * Bit 0x1 stands for a new item and bit 0x2 for a full invalidation, and the views are written
 * when either bit is set.
 */
package com.calsatro.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsatro.purchase.BR;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.orders.orderdata.Order;

/**
 * The class ItemOrderBindingImpl.
 *
 * <p>Finds the views of item_order by id and shows the item's texts in them. It will be
 * auto-generated using dataBinding.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. The constructor's
        // casts read those same slots, so a slot number changed here must also be changed in the
        // cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.closing_date, 1);
        sViewsWithIds.put(R.id.closing_date_header, 2);
        sViewsWithIds.put(R.id.order_id, 4);
        sViewsWithIds.put(R.id.order_id_header, 5);
        sViewsWithIds.put(R.id.property_address, 6);
        sViewsWithIds.put(R.id.propery_header, 7);
    }

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 slots, with the root in slot 0
        // and each id-mapped view at its slot, then passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field of the item is watched. The slots
        // are cast in the order ItemOrderBinding's constructor takes them, so bindings[0] must be
        // the CardView root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags the root view with this binding, so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Schedules the first pass even if setItem is never called, and overwrites the all-ones
        // value the dirty field starts with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: an invalidation replaces any pending bits with
                // 0x2, which executeBindings' 0x3 mask still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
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
            // Null or any Order reaches setItem. A value of another type makes the cast throw
            // ClassCastException.
            setItem((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Order Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of writing the views now, so several setItem calls
        // made before the pass lead to one write.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setItem that arrives during the pass
            // sets a fresh bit and gets its own pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order item = mItem;
        java.lang.String itemPropertyAddress = null;
        java.lang.String itemOrderId = null;
        java.lang.String itemDate = null;

        // Example: after construction and one setItem the flags are 0x2 | 0x1 = 0x3, so the
        // getters run. With a null item the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemPropertyAddress = item.getPropertyAddress();
                    itemOrderId = item.getOrderId();
                    itemDate = item.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the three views are given null text, which a TextView shows as
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyAddress, itemPropertyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, itemOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closingDate, itemDate);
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
