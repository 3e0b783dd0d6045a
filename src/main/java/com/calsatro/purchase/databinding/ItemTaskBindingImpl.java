/*
 * Writes a Task's name, date prefix and date into the item_task card. The constructor resolves
 * three text views by id, hands them and the CardView root to ItemTaskBinding, and invalidates.
 * setItem stores the task and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * takes and clears both bits under a lock, reads the three getters once and writes the title, day
 * and date views.
 */
package com.calsatro.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsatro.purchase.BR;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.tasks.data.Task;

/**
 * The class ItemTaskBindingImpl.
 *
 * <p>Finds the views of item_task by id and shows the item's texts in them. It will be
 * auto-generated using dataBinding.
 */
public class ItemTaskBindingImpl extends ItemTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 2 to 4 of the bindings array, and the constructor's casts read
        // exactly those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.task_date, 2);
        sViewsWithIds.put(R.id.task_day, 3);
        sViewsWithIds.put(R.id.task_title, 4);
    }

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated: slot 0 holds the root and slots 2 to 4 hold the id-mapped text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields are tracked. The slots are cast in the parameter
        // order of ItemTaskBinding's constructor, so the date, day and title views must stay at
        // slots 2, 3 and 4.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Ensures a pass is scheduled even without setItem, and replaces the dirty field's
        // all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, which loses nothing because the 0x3 mask
                // covers both bits.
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
            // Null or any Task is passed on. A value of another type fails the cast with
            // ClassCastException.
            setItem((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Task Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is set under the lock that executeBindings takes. The views are written
            // later by the scheduled pass, not by this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setItem arriving mid-pass sets a new bit and
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Task item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemDatePrefix = null;
        java.lang.String itemDate = null;

        // Example: with flags 0x3 and a task present, all three getters run once. With a null task
        // all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                    itemDatePrefix = item.getDatePrefix();
                    itemDate = item.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // getName feeds the title, getDatePrefix feeds the day view and getDate feeds the date
            // view. Null strings leave a view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDay, itemDatePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDate, itemDate);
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
