/*
 * Binds a Contact item to the contact card layout: the header, the name and four contact-detail
 * texts are filled from the item's getters. The icons, labels and row containers are held only for
 * direct access. Setting the item stores it, raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads the item once and pushes
 * six strings into the text views. invalidateAll, run at the end of construction, forces that
 * first pass even before any item is set.
 */
package com.calsatro.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsatro.purchase.BR;
import com.calsatro.purchase.R;

public class ItemContactBindingImpl extends ItemContactBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 19 of the bindings
        // array; slots 0 to 6 are filled from the views tagged for binding in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsed_layout, 7);
        sViewsWithIds.put(R.id.home_layout, 8);
        sViewsWithIds.put(R.id.home_icon, 9);
        sViewsWithIds.put(R.id.home_label, 10);
        sViewsWithIds.put(R.id.mobile_layout, 11);
        sViewsWithIds.put(R.id.mobile_icon, 12);
        sViewsWithIds.put(R.id.mobile_label, 13);
        sViewsWithIds.put(R.id.work_layout, 14);
        sViewsWithIds.put(R.id.work_icon, 15);
        sViewsWithIds.put(R.id.work_label, 16);
        sViewsWithIds.put(R.id.email_layout, 17);
        sViewsWithIds.put(R.id.email_icon, 18);
        sViewsWithIds.put(R.id.email_label, 19);
    }

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one past the highest index 19 used in sViewsWithIds; mapBindings
        // fills an array of that size, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable field is watched. Each cast must match the
        // view class at its slot or a ClassCastException is thrown here; for example, slot 7
        // (collapsed_layout) must be a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find the tagged views, slots 0 to 6.
        // setRootTag then links the root back to this binding.
        this.contactCard.setTag(null);
        this.contactHeader.setTag(null);
        this.contactName.setTag(null);
        this.emailText.setTag(null);
        this.homeText.setTag(null);
        this.mobileText.setTag(null);
        this.workText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x2 bit alone still passes the 0x3 mask in
                // executeBindings, so every text is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false so the caller knows this layout
        // does not declare it.
        if (BR.item == variableId) {
            setItem((com.calsatro.purchase.ui.contacts.contactdata.Contact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calsatro.purchase.ui.contacts.contactdata.Contact Item) {
        // Only the flag update is synchronized. mItem is written first, so the pass that the flag
        // triggers reads this item.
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
            // Reading and zeroing the flags under one lock means a setItem that races with this
            // pass sets the bit again and gets a later pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calsatro.purchase.ui.contacts.contactdata.Contact item = mItem;
        java.lang.String javaLangStringItemHome = null;
        java.lang.String javaLangStringItemWork = null;
        java.lang.String javaLangStringItemName = null;
        java.lang.String javaLangStringItemEmail = null;
        java.lang.String javaLangStringItemHeader = null;
        java.lang.String javaLangStringItemMobile = null;
        java.lang.String itemHome = null;
        java.lang.String itemWork = null;
        java.lang.String itemName = null;
        java.lang.String itemEmail = null;
        java.lang.String itemHeader = null;
        java.lang.String itemMobile = null;

        // 0x3 covers both the item bit and the invalidate bit, so any dirty pass reads all six
        // fields. For example, flags 0x1 after setItem give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every field stays null, and each concatenation below gives the
                // text "null".
                if (item != null) {
                    // read Item.home
                    itemHome = item.getHome();
                    // read Item.work
                    itemWork = item.getWork();
                    // read Item.name
                    itemName = item.getName();
                    // read Item.email
                    itemEmail = item.getEmail();
                    // read Item.header
                    itemHeader = item.getHeader();
                    // read Item.mobile
                    itemMobile = item.getMobile();
                }


                // read "" + Item.home
                javaLangStringItemHome = "" + itemHome;
                // read "" + Item.work
                javaLangStringItemWork = "" + itemWork;
                // read "" + Item.name
                javaLangStringItemName = "" + itemName;
                // read "" + Item.email
                javaLangStringItemEmail = "" + itemEmail;
                // read "" + Item.header
                javaLangStringItemHeader = "" + itemHeader;
                // read "" + Item.mobile
                javaLangStringItemMobile = "" + itemMobile;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same 0x3 test as the reads above, so the strings written here are
            // always the ones just computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactHeader, javaLangStringItemHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, javaLangStringItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, javaLangStringItemEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeText, javaLangStringItemHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, javaLangStringItemMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workText, javaLangStringItemWork);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so no
        // field change can trigger a rebind.
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
