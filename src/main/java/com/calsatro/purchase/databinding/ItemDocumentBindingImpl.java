/*
 * Writes a Document's name and date into the title and date texts of the document card. setItem
 * stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the
 * flags under the lock, then reads both fields once and sets both texts. The constructor's
 * invalidateAll sets bit 0x2 so that the first pass runs even with no item. The image view is kept
 * only for direct access.
 */
package com.calsatro.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsatro.purchase.BR;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.documents.documentdata.Document;

/**
 * The class ItemDocumentBindingImpl.
 *
 * <p>This class defines the default governing items for the item document. It will be
 * auto-generated using dataBinding.
 */
public class ItemDocumentBindingImpl extends ItemDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // document_image gets slot 3 because it has an id but no binding expression; slots 0 to 2
        // hold the tagged card, title and date.
        sViewsWithIds.put(R.id.document_image, 3);
    }

    public ItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the three tagged views plus the image at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: card at 0, date at 2, image at
        // 3, title at 1. A view of another class at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views found through binding tags have their tags cleared; the image was found
        // by its id.
        this.documentCard.setTag(null);
        this.documentDate.setTag(null);
        this.documentTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits. 0x2 alone still passes the 0x3 mask, so both texts
                // are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero covers the all-ones start value as well as the two mapped bits.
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
            setItem((Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Document Item) {
        // mItem is written before the flag is raised, so the pass that the flag triggers sees this
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.item are told first, and requestRebind then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 inside the lock keeps the bit from a concurrent setItem for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Document item = mItem;
        java.lang.String javaLangStringItemName = null;
        java.lang.String javaLangStringItemDate = null;
        java.lang.String itemName = null;
        java.lang.String itemDate = null;

        // Example: after construction the flags are 0x2, and setItem makes them 0x3. 0x3 & 0x3 is
        // non-zero, so both fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both fields null, and "" + null gives the text "null" in both
                // views.
                if (item != null) {
                    // read Item.name
                    itemName = item.getName();
                    // read Item.date
                    itemDate = item.getDate();
                }


                // read "" + Item.name
                javaLangStringItemName = "" + itemName;
                // read "" + Item.date
                javaLangStringItemDate = "" + itemDate;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows getName() and the date shows getDate(). Both writes share the mask
            // of the reads, so they always use the freshly built strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDate, javaLangStringItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTitle, javaLangStringItemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
