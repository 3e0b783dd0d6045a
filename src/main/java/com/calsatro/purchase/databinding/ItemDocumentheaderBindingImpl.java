/*
 * Fills the date and header texts of a document header row from a DocumentHeader's getDocumentdate
 * and getDocumentheader. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads both fields once and writes
 * both texts. The days card and the related-task text are exposed only for direct access and are
 * not written here. The root LinearLayout is kept privately as mboundView0.
 */
package com.calsatro.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsatro.purchase.BR;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.documents.documentdata.DocumentHeader;

/**
 * The class ItemDocumentheaderBindingImpl.
 *
 * <p>This class defines the default governing items for the item doucment header. It will be
 * auto-generated using dataBinding.
 */
public class ItemDocumentheaderBindingImpl extends ItemDocumentheaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // days and related_task have ids but no binding expression, so they get fixed slots 3 and
        // 4, after the tagged root, header and date at 0 to 2.
        sViewsWithIds.put(R.id.days, 3);
        sViewsWithIds.put(R.id.related_task, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDocumentheaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, one past the highest index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDocumentheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: days at 3, date at 2, header at 1, related
        // task at 4. A mismatched view class throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears tags only on the views found through binding tags; days and relatedTask were
        // found by their ids.
        this.documentDate.setTag(null);
        this.documentHeader.setTag(null);
        // The root LinearLayout has no public field in the base class, so it is held here. Its tag
        // is cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so that the first pass writes both texts even while mItem is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item, the header item, is accepted. Anything else returns false.
        if (BR.item == variableId) {
            setItem((DocumentHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DocumentHeader Item) {
        // The item is stored before the flag is raised, so the pass that the flag triggers reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.item are told first, and requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one lock keeps the bit from any concurrent setItem
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentHeader item = mItem;
        java.lang.String javaLangStringItemDocumentdate = null;
        java.lang.String javaLangStringItemDocumentheader = null;
        java.lang.String itemDocumentdate = null;
        java.lang.String itemDocumentheader = null;

        // Either bit triggers the reads. For example, 0x1 from setItem gives 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both fields stay null, and each view shows the text "null".
                if (item != null) {
                    // read Item.documentdate
                    itemDocumentdate = item.getDocumentdate();
                    // read Item.documentheader
                    itemDocumentheader = item.getDocumentheader();
                }


                // read "" + Item.documentdate
                javaLangStringItemDocumentdate = "" + itemDocumentdate;
                // read "" + Item.documentheader
                javaLangStringItemDocumentheader = "" + itemDocumentheader;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The date view receives getDocumentdate() and the header view receives
            // getDocumentheader().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDate, javaLangStringItemDocumentdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentHeader, javaLangStringItemDocumentheader);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing here triggers a rebind.
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
